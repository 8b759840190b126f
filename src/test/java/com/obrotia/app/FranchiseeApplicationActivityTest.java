/*
 * Robolectric tests of the franchisee application form against MockApi, which setUp starts before
 * building the activity and tearDown shuts down. One test fills the required fields and picks a
 * photo and a logo through the shadowed content picker. It then submits and checks the multipart
 * fields, the fixed upload filenames and the server's toast. The other test checks that a missing
 * email or photo stops the form before any request.
 */
package com.obrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class FranchiseeApplicationActivityTest {

    private MockApi api;
    private FranchiseeApplicationActivity form;

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
        // MockApi is started first because it sets the api.server property that the app's requests
        // are sent to.
        form = Robolectric.buildActivity(FranchiseeApplicationActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    // Fills the required fields; the two "line 2" fields stay empty.
    private void fillRequired(String email) {
        ((EditText) form.findViewById(R.id.faInstituteName1)).setText("Sunrise Computer Centre");
        ((EditText) form.findViewById(R.id.faDirectorName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.faQualification)).setText("MCA");
        ((EditText) form.findViewById(R.id.faContact)).setText("9876543210");
        ((EditText) form.findViewById(R.id.faEmail)).setText(email);
        ((EditText) form.findViewById(R.id.faAddress1)).setText("12 Station Road");
    }

    /**
     * Registers a three-byte stream for the uri so the form can read the picked file, then taps
     * the picker button. It checks that an ACTION_GET_CONTENT intent was started for a result and
     * delivers the uri back as RESULT_OK, as a system picker would.
     */
    private void pick(int button, String uri) {
        shadowOf(form.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(new byte[]{1, 2, 3}));
        form.findViewById(button).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void j9_franchiseeFormSendsFieldsAndFilesAndFinishes() {
        api.on("submit_franchisee_application.php", "{\"status\":\"success\",\"message\":\"Application received.\"}");
        fillRequired("asha@example.com");
        pick(R.id.faPhotoButton, "content://media/picked/director.jpg");
        pick(R.id.faLogoButton, "content://media/picked/logo.png");
        // The shown names are the last path segments of the picked uris.
        assertEquals("director.jpg", ((TextView) form.findViewById(R.id.faPhotoName)).getText().toString());
        assertEquals("logo.png", ((TextView) form.findViewById(R.id.faLogoName)).getText().toString());

        form.findViewById(R.id.faSubmit).performClick();
        // Submission is asynchronous, so the main looper runs until the form finishes after the
        // success answer.
        MockApi.await(form::isFinishing);

        String body = api.body("submit_franchisee_application.php");
        assertTrue(body.contains("name=\"director_name\"\r\n\r\nAsha Rao\r\n"));
        assertTrue(body.contains("name=\"institute_name1\"\r\n\r\nSunrise Computer Centre\r\n"));
        // An empty optional field is still sent as a part with an empty value.
        assertTrue(body.contains("name=\"institute_name2\"\r\n\r\n\r\n"));
        assertTrue(body.contains("name=\"qualification\"\r\n\r\nMCA\r\n"));
        // The upload filenames are fixed at photo.jpg and logo.jpg, whatever the picked file was
        // called, as the logo.png pick shows.
        assertTrue(body.contains("name=\"photo\"; filename=\"photo.jpg\""));
        assertTrue(body.contains("name=\"logo\"; filename=\"logo.jpg\""));
        assertEquals("Application received.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j9_missingRequiredFieldOrPhotoIsRefusedWithoutRequest() throws Exception {
        fillRequired("");
        form.findViewById(R.id.faSubmit).performClick();
        assertEquals("Email is required", ((EditText) form.findViewById(R.id.faEmail)).getError().toString());

        fillRequired("asha@example.com");
        form.findViewById(R.id.faSubmit).performClick();
        assertEquals("Please select the director's photo", ShadowToast.getTextOfLatestToast());
        // Waits so that a request sent by mistake would have reached the server before body
        // reports that none came.
        Thread.sleep(500);
        assertNull(api.body("submit_franchisee_application.php"));
    }
}
