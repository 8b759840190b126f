package com.obrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrotia.app.offlinestudentportal.OfflineCertificateWebViewActivity;
import com.obrotia.app.offlinestudentportal.OfflineCourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The student portal after log-in, and the portal screens started only by an intent. */
@RunWith(RobolectricTestRunner.class)
public class PortalJobsTest {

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
    public void j22_onlineCourseDetail() {
        api.on("get_course_details.php", "{\"status\":\"success\",\"course\":{\"course_infull\":\"Diploma in Computers\","
                + "\"course_inshort\":\"DCA\",\"code\":\"D1\",\"online_course_category_name\":\"IT\",\"level\":\"Basic\","
                + "\"language\":\"Hindi\",\"lesson\":\"24\",\"discounted_fees\":\"4500\",\"duration\":\"6 Months\","
                + "\"about_course\":\"Learn office work\",\"photo\":\"\"},"
                + "\"description\":[{\"description_details_value\":\"MS Office\"},{\"description_details_value\":\"Internet\"}],"
                + "\"certification\":[{\"certification_details_value\":\"Recognised certificate\"}],"
                + "\"outcomes\":[{\"outcomes_details_value\":\"Typing\"}]}");
        Activity a = Robolectric.buildActivity(OfflineCourseDetailActivity.class,
                new Intent().putExtra("onlinecourse_id", "77")).setup().get();
        LinearLayout outcomes = a.findViewById(R.id.layoutOutcomes);
        MockApi.await(() -> outcomes.getChildCount() == 1);
        assertTrue(api.body("get_course_details.php").startsWith("onlinecourse_id=77"));
        assertEquals("Diploma in Computers", text(a, R.id.txtCourseName));
        assertEquals("Fees: ₹4500", text(a, R.id.txtFees));
        assertEquals("Recognised certificate", text(a, R.id.txtCertificationContent));
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.layoutDescription)).getChildCount());
        assertEquals("• Typing", ((TextView) outcomes.getChildAt(0)).getText().toString());

        Activity noId = Robolectric.buildActivity(OfflineCourseDetailActivity.class).setup().get();
        assertEquals("Course ID not found", ShadowToast.getTextOfLatestToast());
        assertTrue(noId.isFinishing());
    }

    @Test
    public void j23_certificateWebViewUrl() throws Exception {
        Intent intent = new Intent().putExtra("admission_id", "A 1").putExtra("exam_id", "E2").putExtra("stu_id", "S3")
                .putExtra("examresults_id", "R4").putExtra("course_id", "C5").putExtra("batch_id", "B6")
                .putExtra("institute_id", "I7");
        Activity a = Robolectric.buildActivity(OfflineCertificateWebViewActivity.class, intent).setup().get();
        String pdf = "https://www.learning-portal.example/api/v1/get_certificate_for_android.php?admission_id=A+1"
                + "&exam_id=E2&stu_id=S3&examresults_id=R4&course_id=C5&batch_id=B6&institute_id=I7";
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdf, "UTF-8"),
                shadowOf((WebView) a.findViewById(R.id.webViewCertificate)).getLastLoadedUrl());

        intent.removeExtra("batch_id");
        Robolectric.buildActivity(OfflineCertificateWebViewActivity.class, intent).setup();
        assertEquals("Error opening certificate", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
