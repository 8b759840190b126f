/*
 * Robolectric tests of student log-in and forgot password against MockApi. A successful log-in
 * must post the form fields, copy six keys of the answer into the student_data preferences, start
 * OfflineDashboardActivity and finish. An empty field or an error answer must leave the
 * preferences and the screen unchanged.
 */
package com.obrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.obrotia.app.offlinestudentportal.OfflineDashboardActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private MockApi api;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /**
     * Fills both fields, then taps log-in. The fields keep their text between calls, so each call
     * overwrites both.
     */
    private void submit(String username, String password) {
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(username);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /**
     * The preferences file that log-in writes and that MockApi.logIn fills in other tests.
     */
    private SharedPreferences studentData() {
        return login.getSharedPreferences("student_data", Context.MODE_PRIVATE);
    }

    @Test
    public void j10_loginSavesStudentAndOpensDashboard_forgotPasswordPostsEmail() throws Exception {
        api.on("forgot_password.php", "{\"status\":\"success\",\"message\":\"Reset link sent to rahul@example.com\"}");
        login.findViewById(R.id.forgotPassword).performClick();
        // Robolectric records started activities instead of launching them, so the forgot-password
        // screen is built from the captured intent.
        Intent forgotIntent = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, forgotIntent).setup().get();
        ((EditText) forgot.findViewById(R.id.etResetEmail)).setText("rahul@example.com");
        forgot.findViewById(R.id.btnSendResetLink).performClick();
        MockApi.await(() -> "Reset link sent to rahul@example.com".equals(ShadowToast.getTextOfLatestToast()));
        // The email is sent form-encoded, so its @ appears as %40.
        assertTrue(api.body("forgot_password.php").contains("email=rahul%40example.com"));

        JSONObject answer = new JSONObject("{\"status\":\"success\",\"stu_id\":\"11\",\"stu_name\":\"Rahul\","
                + "\"stu_profile_id\":\"STU-11\",\"institute_id\":\"1\",\"institute_name\":\"City Institute\","
                + "\"institute_logo\":\"https://www.learning-portal.example/logo.png\"}");
        api.on("student_login.php", answer.toString());
        submit("rahul", "rahul123");
        // Waiting for the activity to finish gives the asynchronous answer time to be handled
        // before the checks below.
        MockApi.await(login::isFinishing);

        assertTrue(api.body("student_login.php").contains("username=rahul"));
        assertTrue(api.body("student_login.php").contains("password=rahul123"));
        // Each of the six keys must match the answer's value exactly, so a dropped or renamed key
        // fails here.
        for (String key : new String[]{"stu_id", "stu_name", "stu_profile_id", "institute_id", "institute_name", "institute_logo"}) {
            assertEquals(answer.getString(key), studentData().getString(key, null));
        }
        assertEquals(OfflineDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j10_emptyFieldIsRefusedWithoutRequest() throws Exception {
        submit("", "rahul123");
        // An empty field is marked with an error on that EditText rather than with a toast.
        assertEquals("Username is required", ((EditText) login.findViewById(R.id.editTextUsername)).getError().toString());
        submit("rahul", "");
        assertEquals("Password is required", ((EditText) login.findViewById(R.id.editTextPassword)).getError().toString());
        // The pause gives any request sent by mistake time to reach the server before checking
        // that none was recorded.
        Thread.sleep(500);
        assertNull(api.body("student_login.php"));
    }

    @Test
    public void j10_wrongPasswordShowsServerMessageAndSavesNothing() {
        api.on("student_login.php", "{\"status\":\"error\",\"message\":\"Invalid username or password.\"}");
        submit("rahul", "wrong");
        // With status error, the server's message is shown as it came.
        MockApi.await(() -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is saved, the screen stays open and no activity is started.
        assertFalse(studentData().contains("stu_id"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
