package com.obrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrotia.app.ui.offline.EnrollSuccessActivity;
import com.obrotia.app.ui.offline.OfflineCourseDetailActivity;
import com.obrotia.app.ui.offline.OfflineEnrollRequestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** The public part: bottom tabs, course catalogue, enrolment request, content pages. */
@RunWith(RobolectricTestRunner.class)
public class PublicJobsTest {

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void j4_courseDetailFeeCardsEnroll() {
        api.on("get_offline_course_details.php", "{\"course_name\":\"Tally\",\"course_code\":\"T1\","
                + "\"course_eligibility\":\"10th\",\"photo\":\"\",\"institute_id\":\"7\",\"institute_name\":\"City\","
                + "\"details\":[{\"duration\":\"6 Months\",\"session\":\"2025\",\"fees\":\"5000\"},"
                + "{\"semester\":\"1\",\"session\":\"2025\",\"fees\":\"3000\"}]}");
        Activity a = Robolectric.buildActivity(OfflineCourseDetailActivity.class,
                new Intent().putExtra("course_id", "12")).setup().get();
        LinearLayout cards = a.findViewById(R.id.detailLayout);
        MockApi.await(() -> cards.getChildCount() == 2);
        assertTrue(api.path("get_offline_course_details.php").endsWith("?course_id=12"));
        assertEquals("Tally", text(a, R.id.courseName));
        assertEquals("Duration: 6 Months\nSession: 2025\nFees: ₹5000", ((TextView) cards.getChildAt(0)).getText().toString());
        assertEquals("Semester: 1\nSession: 2025\nFees: ₹3000", ((TextView) cards.getChildAt(1)).getText().toString());

        a.findViewById(R.id.btnEnrollNow).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OfflineEnrollRequestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("course_id"));
        assertEquals("Tally", next.getStringExtra("course_name"));
        assertEquals("7", next.getStringExtra("institute_id"));
        assertEquals("City", next.getStringExtra("institute_name"));
    }

    @Test
    public void j5_enrolRequestStatesDistrictsPhotoSubmit() {
        api.on("submit_enroll_request.php", "{\"status\":\"success\",\"message\":\"Received\",\"request_number\":\"REQ-42\"}");
        OfflineEnrollRequestActivity a = openEnrolForm();
        Spinner district = chooseState(a);
        assertTrue(api.body("get_districts.php").contains("id=5"));
        district.setSelection(1, false);
        fillForm(a, "9876543210", "123412341234", "800001", "asha@example.com");
        // optional photo from the gallery
        a.findViewById(R.id.btnSelectPhoto).performClick();
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));

        a.findViewById(R.id.btnSubmitRequest).performClick();
        MockApi.await(a::isFinishing);
        String body = api.body("submit_enroll_request.php");
        String[] parts = {"institute_id", "7", "course_id", "12", "stu_name", "Asha", "stu_gender", "Male",
                "stu_state_id", "5", "stu_district_id", "51", "stu_pincode", "800001"};
        for (int i = 0; i < parts.length; i += 2) {
            assertTrue(parts[i], body.contains("name=\"" + parts[i] + "\"\r\n\r\n" + parts[i + 1] + "\r\n"));
        }
        assertTrue(body.contains("name=\"photo\"; filename=\"student.jpg\""));
        assertEquals("Received", ShadowToast.getTextOfLatestToast());
        Activity done = Robolectric.buildActivity(EnrollSuccessActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(text(done, R.id.successMsg).contains("REQ-42"));
    }

    @Test
    public void j5_enrolFormRefusals() {
        OfflineEnrollRequestActivity a = openEnrolForm();
        fillForm(a, "9876543210", "123412341234", "800001", "asha@example.com");
        submitRefused(a, "Please select a state");
        Spinner district = chooseState(a);
        submitRefused(a, "Please select a district");
        district.setSelection(1, false);
        fillForm(a, "9876543210", "123412341234", "800001", "asha@");
        submitRefused(a, "Please enter a valid email address");
        fillForm(a, "987654321", "123412341234", "800001", "asha@example.com");
        submitRefused(a, "Mobile number must be 10 digits");
        fillForm(a, "9876543210", "12341234123", "800001", "asha@example.com");
        submitRefused(a, "Aadhar number must be 12 digits");
        fillForm(a, "9876543210", "123412341234", "80000", "asha@example.com");
        submitRefused(a, "Pincode must be 6 digits");
        assertNull(api.body("submit_enroll_request.php"));
    }

    private OfflineEnrollRequestActivity openEnrolForm() {
        api.on("get_states.php", "[{\"state_id\":\"5\",\"state_name\":\"Bihar\"}]")
                .on("get_districts.php", "<option value=\"51\">Patna</option>");
        OfflineEnrollRequestActivity a = Robolectric.buildActivity(OfflineEnrollRequestActivity.class, new Intent()
                .putExtra("course_id", "12").putExtra("course_name", "Tally")
                .putExtra("institute_id", "7").putExtra("institute_name", "City")).setup().get();
        Spinner state = a.findViewById(R.id.spinnerState);
        MockApi.await(() -> state.getCount() == 2);
        return a;
    }

    /** Picks the first state (the two-argument setSelection fires the listener once, as a tap does). */
    private static Spinner chooseState(Activity a) {
        ((Spinner) a.findViewById(R.id.spinnerState)).setSelection(1, false);
        Spinner district = a.findViewById(R.id.spinnerDistrict);
        MockApi.await(() -> district.getCount() == 2);
        return district;
    }

    private static void fillForm(Activity a, String mobile, String aadhar, String pincode, String email) {
        int[] ids = {R.id.inputStuName, R.id.inputFather, R.id.inputMother, R.id.inputDob, R.id.inputQualification,
                R.id.inputQualifyingYear, R.id.inputSubDistrict, R.id.inputPostOffice, R.id.inputArea,
                R.id.inputContact, R.id.inputAadhar, R.id.inputPincode, R.id.inputEmail};
        String[] values = {"Asha", "Ram", "Sita", "2005-01-05", "12th", "2023", "Sadar", "GPO", "Main Road",
                mobile, aadhar, pincode, email};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        ((Spinner) a.findViewById(R.id.spinnerGender)).setSelection(1, false);
    }

    private static void submitRefused(Activity a, String toast) {
        a.findViewById(R.id.btnSubmitRequest).performClick();
        MockApi.await(() -> true);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
