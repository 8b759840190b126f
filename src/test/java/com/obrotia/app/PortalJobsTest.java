/*
 * Robolectric tests of the student portal: the dashboard, its fragments and cards, and the screens
 * reached only by intent. Each runs against MockApi with a saved log-in of student 7 at institute
 * 3. A test stubs the server files it needs, builds OfflineDashboardActivity through dashboard(),
 * taps cards or drawer items, and waits with MockApi.await, row or statusButton until the
 * asynchronous answers are shown. Screens the app starts are rebuilt from the intent Robolectric
 * captured. The string builders at the end produce the JSON the stubs return, with fixed fees and
 * ids that the assertions rely on.
 */
package com.obrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obrotia.app.offlinestudentportal.OfflineCertificateWebViewActivity;
import com.obrotia.app.offlinestudentportal.OfflineCourseDetailActivity;
import com.obrotia.app.offlinestudentportal.OfflineDashboardActivity;
import com.obrotia.app.offlinestudentportal.OfflineMyCertificationFragment;
import com.obrotia.app.offlinestudentportal.OfflineMyExamFragment;
import com.obrotia.app.offlinestudentportal.OfflinePayNowActivity;
import com.obrotia.app.offlinestudentportal.OfflineSyllabusActivity;
import com.obrotia.app.offlinestudentportal.PaymentSuccessActivity;
import com.obrotia.app.offlinestudentportal.PdfFullScreenViewerActivity;
import com.obrotia.app.offlinestudentportal.SubjectAdapter;
import com.obrotia.app.offlinestudentportal.SubjectModel;
import com.obrotia.app.offlinestudentportal.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The student portal after log-in, and the portal screens started only by an intent. */
@RunWith(RobolectricTestRunner.class)
public class PortalJobsTest {

    private MockApi api;

    /**
     * Every test starts logged in. Without the saved student the dashboard sends the user to
     * LoginActivity and finishes, as the second j11 test shows.
     */
    @Before
    public void setUp() throws Exception {
        api = new MockApi();
        MockApi.logIn();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void j11_dashboardWelcomeMarqueeDrawerCardsBackLogout() {
        // Both dashboard requests are stubbed; the slider answer carries no images.
        api.on("fetch_notifications.php", "{\"status\":true,\"notifications\":[{\"title\":\"Holiday\",\"statement\":\"Closed on Monday\"}]}")
                .on("get_institute_sliders.php", "{\"status\":true,\"slider_images\":[]}");
        OfflineDashboardActivity d = dashboard(null).get();
        assertEquals("Dear Asha Rao", text(d, R.id.txtStudentName));
        assertEquals("Sunrise Institute", text(d, R.id.txtInstituteName));
        // The two requests finish independently, so the wait covers both the marquee, built as
        // title: statement, and the slider request having arrived.
        MockApi.await(() -> text(d, R.id.txtMarquee).contains("Holiday: Closed on Monday")
                && api.body("get_institute_sliders.php") != null);
        // Both requests post only the institute id taken from the saved log-in.
        assertEquals("institute_id=3", api.body("fetch_notifications.php"));
        assertEquals("institute_id=3", api.body("get_institute_sliders.php"));

        // Opening a fragment hides the dashboard scroll view and shows the fragment's title. Back
        // from the fragment shows the dashboard again, titled Dashboard.
        drawer(d, R.id.nav_exams);
        assertShows(d, OfflineMyExamFragment.class, "My Exam(s)");
        d.onBackPressed();
        assertEquals(View.VISIBLE, d.findViewById(R.id.dashboardScrollView).getVisibility());
        assertEquals("Dashboard", d.getSupportActionBar().getTitle());
        open(d, R.id.card_feature_certificates);
        assertShows(d, OfflineMyCertificationFragment.class, "My Certification");
        d.onBackPressed();

        // The previous back press already popped the fragment, so this one acts on the dashboard
        // itself and asks whether to log out.
        d.onBackPressed();
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to logout?", ((TextView) logout.findViewById(android.R.id.message)).getText().toString());
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run on the main looper before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(d).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Logging out from the dialog starts MainActivity on a cleared task and empties
        // student_data.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void j11_openFragmentExtraDrawerLogoutAndNoLogin() {
        // The open_fragment extra opens the exam fragment at start and checks its drawer item.
        OfflineDashboardActivity d = dashboard("my_exams").get();
        assertShows(d, OfflineMyExamFragment.class, "My Exam(s)");
        assertTrue(((NavigationView) d.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_exams).isChecked());

        // The drawer's logout goes to LoginActivity, not to MainActivity as the back-press dialog
        // does, and it also empties the preferences.
        drawer(d, R.id.nav_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        // without a saved log-in the dashboard sends the student to log in
        OfflineDashboardActivity again = Robolectric.buildActivity(OfflineDashboardActivity.class).create().get();
        // create() alone is enough here: the redirect and the finish can already be seen before
        // start and resume.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void j12_myCoursesSyllabusLessonVideoPdfPages() {
        // Page image URLs point back at the mock server under a pages path, so the image loads are
        // answered there and recorded by file name, for example 2.png.
        String server = System.getProperty("api.server") + "/www.portal.example/pages/";
        // One course with one subject, whose video URL carries an extra t parameter and whose file
        // is word.pdf.
        api.on("get_mycourses.php", "{\"status\":\"success\",\"courses\":[{\"course_id\":1,\"course_name\":\"DCA\","
                + "\"course_code\":\"D1\",\"course_exam_type\":\"oneExam\",\"batch_name\":\"Morning\","
                + "\"batch_start_date\":\"2025-01-01\",\"batch_end_date\":\"2025-06-30\",\"subjects\":[{\"subject_id\":11,"
                + "\"subject_name\":\"MS Word\",\"course_details\":\"<p>Lesson one</p>\","
                + "\"course_video_url\":\"https://www.youtube.com/watch?v=abc123&t=5\",\"course_file\":\"word.pdf\"}]}]}")
                .on("get_pdf_images.php", "{\"status\":\"success\",\"images\":[\"" + server + "1.png\",\""
                        + server + "2.png\",\"" + server + "3.png\"]}");
        OfflineDashboardActivity d = dashboard(null).get();
        open(d, R.id.card_feature_my_courses);
        View course = row(d.findViewById(R.id.recyclerViewMyCourses), 0);
        // The courses request posts the saved stu_id.
        assertTrue(api.body("get_mycourses.php").contains("stu_id=7"));
        assertEquals("Batch: Morning", text(course, R.id.courseBatch));
        assertEquals("MS Word", text(course, R.id.txtSubjectName));
        // The syllabus button starts OfflineSyllabusActivity, which is built here from the
        // captured intent.
        course.findViewById(R.id.btnSubjectSyllabus).performClick();

        OfflineSyllabusActivity s = Robolectric.buildActivity(OfflineSyllabusActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("Course: DCA", text(s, R.id.txtCourseTitle));
        View subject = row(s.findViewById(R.id.recyclerViewSyllabus), 0);
        WebView lesson = subject.findViewById(R.id.webLessonDetails);
        // The lesson HTML goes into the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(lesson).getLastLoadDataWithBaseURL().data.contains("<p>Lesson one</p>"));

        subject.findViewById(R.id.btnStartLearning).performClick();
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        // The player loads a page whose embed URL takes abc123, the v value of the watch URL,
        // followed by fixed player options.
        assertTrue(shadowOf((WebView) video.findViewById(R.id.webViewVideo)).getLastLoadData().data
                .contains("https://www.youtube.com/embed/abc123?modestbranding=1&rel=0&autoplay=1"));

        // Pages are requested with a GET query pdf_file naming the subject's file. The strip's
        // second row is page 2.
        View page2 = row(subject.findViewById(R.id.recyclerPdfImages), 1);
        assertTrue(api.path("get_pdf_images.php").endsWith("?pdf_file=word.pdf"));
        page2.findViewById(R.id.imgPdfIcon).performClick();
        Intent viewer = shadowOf(s).getNextStartedActivity();
        // Tapping any page hands the viewer all three URLs. The title numbers the tapped position
        // from one, so position 1 reads PDF Page 2.
        assertEquals(3, viewer.getStringArrayListExtra("imageUrls").size());
        PdfFullScreenViewerActivity full = Robolectric.buildActivity(PdfFullScreenViewerActivity.class, viewer).setup().get();
        assertEquals("PDF Page 2", text(full, R.id.fullscreenTitle));
        // The full-screen viewer sets FLAG_SECURE on its window, which keeps its content out of
        // screenshots.
        assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        MockApi.await(() -> ((ImageView) full.findViewById(R.id.photoViewPdfImage)).getDrawable() != null);
        // MockApi records requests by their last path segment, so the loaded image is looked up as
        // 2.png.
        assertTrue(api.path("2.png").endsWith("/pages/2.png"));
        // "Open PDF" hands the viewer every page, from the first
        subject.findViewById(R.id.btnOpenPdf).performClick();
        Intent whole = shadowOf(s).getNextStartedActivity();
        assertEquals(viewer.getStringArrayListExtra("imageUrls"), whole.getStringArrayListExtra("imageUrls"));
        // startPosition 0 makes the viewer open on the first page.
        assertEquals(0, whole.getIntExtra("startPosition", -1));

        // A recycled card shows no pages of its earlier subject: not on a failed answer, nor from a late one.
        SubjectAdapter subjects = new SubjectAdapter(s, Arrays.asList(new SubjectModel("21", "Excel", "", "", "excel.pdf"),
                new SubjectModel("22", "Notes", "", "", ""), new SubjectModel("23", "Access", "", "", "access.pdf")));
        // The adapter holds three subjects: Excel and Access carry a pdf name in the last field,
        // and Notes has it empty. This holder is created and bound directly, outside any
        // RecyclerView layout, so one card can be rebound to different subjects.
        SubjectAdapter.ViewHolder card = subjects.createViewHolder(s.findViewById(R.id.recyclerViewSyllabus), 0);
        View strip = card.itemView.findViewById(R.id.recyclerPdfImages);
        subjects.bindViewHolder(card, 0);
        // The first bind, to Excel, loads the three pages from the earlier stub, so the strip
        // becomes visible.
        MockApi.await(() -> strip.getVisibility() == View.VISIBLE);
        // The next answer is an error and is held at the server, so the rebind to Access happens
        // while Excel's strip is still showing.
        api.on("get_pdf_images.php", "{\"status\":\"error\"}").hold("get_pdf_images.php");
        subjects.bindViewHolder(card, 2);
        // release waits until the app has ended one request to that file. After the failed answer
        // the strip must be hidden.
        api.release("get_pdf_images.php", 1);
        assertEquals(View.GONE, strip.getVisibility());
        // This time a successful answer is held while the card is bound to Excel and then, before
        // the answer arrives, to Notes, which has no file. The late Excel pages must not appear.
        api.on("get_pdf_images.php", "{\"status\":\"success\",\"images\":[\"" + server + "1.png\"]}").hold("get_pdf_images.php");
        subjects.bindViewHolder(card, 0);
        subjects.bindViewHolder(card, 1);
        api.release("get_pdf_images.php", 1);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void j12_j13_answersAfterLeavingTheScreenAreDropped() {
        // A null stub answers HTTP 500. The courses request is held so the dashboard can be
        // destroyed before its answer arrives.
        api.on("get_mycourses.php", null)
                .on("get_enrolled_courses.php", "{\"enrolled_course_ids\":[]}")
                .on("get_available_courses.php", "{\"courses\":[" + course("12", "Tally", "0") + "]}");
        api.hold("get_mycourses.php");
        ActivityController<OfflineDashboardActivity> c = dashboard(null);
        open(c.get(), R.id.card_feature_my_courses);
        c.pause().stop().destroy();
        // release runs the main looper while the answer is delivered, so the error handler runs
        // after the screen was destroyed and must not fail.
        api.release("get_mycourses.php", 1);

        // Here the enrolled-courses answer is held and the screen is destroyed first. The
        // available-courses request, which follows that answer, must then never be sent.
        api.hold("get_enrolled_courses.php");
        dashboard("available_courses").pause().stop().destroy();
        api.release("get_enrolled_courses.php", 1);
        assertNull(api.path("get_available_courses.php"));
        // In the last case the screen lives until the available-courses request reaches the
        // server, where MockApi records its path before holding it. The screen is then destroyed
        // before the answer.
        api.hold("get_available_courses.php");
        c = dashboard("available_courses");
        MockApi.await(() -> api.path("get_available_courses.php") != null);
        c.pause().stop().destroy();
        api.release("get_available_courses.php", 1);
    }

    @Test
    public void j13_availableCoursesStateAndPayNow() {
        // Course 12 is enrolled. For course 13 the status stub returns request 0, fees 1 and
        // payment 0, which shows Pay Now.
        api.on("get_enrolled_courses.php", "{\"enrolled_course_ids\":[\"12\"]}")
                .on("get_available_courses.php", "{\"courses\":[" + course("12", "Tally", "0") + "," + course("13", "Java", "0") + "]}")
                .on("get_admission_request_status.php", status("0", "1", "0"))
                .on("get_institute_qrcode.php", "{\"status\":true,\"institute_brandname\":\"Sunrise Pay\","
                        + "\"institute_qrcode_image\":\"" + System.getProperty("api.server") + "/qr.png\"}")
                .on("pay_admission_fees.php", "Payment proof received");
        OfflineDashboardActivity d = dashboard(null).get();
        open(d, R.id.card_feature_available_courses);
        RecyclerView list = d.findViewById(R.id.recyclerAvailableCourses);
        assertFalse(statusButton(list, 0, "Enrolled").isEnabled());
        statusButton(list, 1, "Pay Now").performClick();
        // The last status request recorded is for course 13 and the saved student 7.
        String asked = api.body("get_admission_request_status.php");
        assertTrue(asked.contains("student_id=7") && asked.contains("course_id=13"));
        OfflinePayNowActivity pay = Robolectric.buildActivity(OfflinePayNowActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("Java", text(pay, R.id.txtCourseName));
        // The fee shown, ₹4500, matches fees_after_discount in the status stub.
        assertEquals("₹4500", text(pay, R.id.txtFeesAfterDiscount));
        MockApi.await(() -> "Sunrise Pay".equals(text(pay, R.id.txtBrandName))
                && ((ImageView) pay.findViewById(R.id.imgQrCode)).getDrawable() != null);
        // The QR image URL points at the mock server root, so its request is recorded as /qr.png.
        assertEquals("/qr.png", api.path("qr.png"));
        pay.findViewById(R.id.btnSubmitPaymentProof).performClick();
        // Submitting without a proof image is refused with a toast.
        assertEquals("Please select payment proof image.", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.btnSelectProof).performClick();
        Uri proof = Uri.parse("content://media/external/images/9");
        // The supplier gives a fresh stream each time the proof uri is opened. The result is then
        // delivered to the picker intent that the button started.
        shadowOf(pay.getContentResolver()).registerInputStreamSupplier(proof, () -> new ByteArrayInputStream(new byte[]{1, 2}));
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(proof));
        ((EditText) pay.findViewById(R.id.edtPaymentAmount)).setText("4500");
        ((EditText) pay.findViewById(R.id.edtUtrNo)).setText("UTR123");
        pay.findViewById(R.id.btnSubmitPaymentProof).performClick();
        MockApi.await(pay::isFinishing);
        assertEquals("Payment proof received", ShadowToast.getTextOfLatestToast());
        String body = api.body("pay_admission_fees.php");
        // admissionrequest_id 901 comes from the status stub, which sets it whenever
        // request_status is non-empty. The proof is uploaded under the fixed name proof.jpg.
        assertTrue(body.contains("name=\"admissionrequest_id\"\r\n\r\n901\r\n"));
        assertTrue(body.contains("name=\"payment_amount\"\r\n\r\n4500\r\n"));
        assertTrue(body.contains("name=\"payment_id\"\r\n\r\nUTR123\r\n"));
        assertTrue(body.contains("name=\"payment_proof\"; filename=\"proof.jpg\""));
        // After success the screen returns to the dashboard on the available-courses fragment and
        // asks it to refresh.
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(OfflineDashboardActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("available_courses", back.getStringExtra("open_fragment"));
        assertTrue(back.getBooleanExtra("refresh_courses", false));
    }

    @Test
    public void j13_listEmptiedOnResumeCanScrollBeforeItReloads() {
        // Twelve courses, ids 20 to 31, so the list is long enough to scroll and position 11 is
        // Course 31.
        StringBuilder courses = new StringBuilder(course("20", "Course 20", "0"));
        for (int i = 21; i < 32; i++) courses.append(",").append(course(String.valueOf(i), "Course " + i, "0"));
        api.on("get_enrolled_courses.php", "{\"enrolled_course_ids\":[]}")
                .on("get_available_courses.php", "{\"courses\":[" + courses + "]}");
        ActivityController<OfflineDashboardActivity> c = dashboard("available_courses");
        RecyclerView list = c.get().findViewById(R.id.recyclerAvailableCourses);
        // Waits for the first load to show its first row.
        row(list, 0);
        // The resume empties the list and reloads it. Scrolling 5000 px at once, before the reload
        // answer is handled, must not fail, and after the reload row 11 must read Course 31.
        c.pause().resume();
        list.scrollBy(0, 5000);
        assertEquals("Course 31", text(row(list, 11), R.id.txtCourseTitle));
    }

    @Test
    public void j13_admissionButtonStates() {
        // Course 12 is enrolled, course 13 has transfer status 2 and course 14 has none; their
        // rows are 0, 1 and 2.
        api.on("get_enrolled_courses.php", "{\"enrolled_course_ids\":[\"12\"]}")
                .on("get_available_courses.php", "{\"courses\":[" + course("12", "Tally", "0") + ","
                        + course("13", "Java", "2") + "," + course("14", "Excel", "0") + "]}");
        // request, fees and payment status -> button of a course without and with transfer status 2, note
        String[][] states = {
                {"", "", "", "Enroll Now", "Under Confirmation...", ""},
                {"0", "0", "0", "Request Sent", "Request Sent", ""},
                {"0", "1", "2", "Under Approval", "Under Approval", ""},
                {"0", "1", "1", "Fees Paid", "Fees Paid", "Wait few moments..."},
                {"0", "1", "3", "Pay Fees Again", "Pay Fees Again", ""},
                {"0", "0", "1", "Status Pending...", "Status Pending...", ""},
                {"1", "", "1", "Fees Paid", "Under Confirmation...", "Admission Will be Confirmed Soon"},
                {"1", "", "2", "Under Approval", "Under Confirmation...", ""},
                {"1", "", "3", "Pay Fees Again", "Under Confirmation...", ""},
                {"2", "", "0", "Checking...", "Under Confirmation...", ""}};
        ActivityController<OfflineDashboardActivity> c = dashboard("available_courses");
        RecyclerView list = c.get().findViewById(R.id.recyclerAvailableCourses);
        for (String[] st : states) {
            // Each state restubs the status answer and forces a reload; a new adapter instance
            // shows that the reload was applied. For example, request 1, no fees status and
            // payment 1 gives Excel Fees Paid with the note Admission Will be Confirmed Soon, and
            // gives Java Under Confirmation....
            api.on("get_admission_request_status.php", status(st[0], st[1], st[2]));
            Object before = list.getAdapter();
            c.pause().resume(); // the list reloads on every resume
            MockApi.await(() -> list.getAdapter() != before);
            statusButton(list, 2, st[3]);
            statusButton(list, 1, st[4]);
            statusButton(list, 0, "Enrolled");
            TextView note = row(list, 2).findViewById(R.id.txtFeesNote);
            // A hidden note counts as empty text. The expected Excel label serves as the assertion
            // message, so a failing state is named.
            assertEquals(st[3], st[5], note.getVisibility() == View.VISIBLE ? note.getText().toString() : "");
        }
    }

    @Test
    public void j14_examsListTimetableMarks() {
        // E1 has both statuses Published; E2 is Scheduled with no result status.
        api.on("get_my_exam_details.php", "{\"status\":true,\"data\":[" + exam("E1", "Published", "Published") + ","
                        + exam("E2", "Scheduled", "") + "]}")
                .on("get_exam_timetable.php", "{\"status\":true,\"exam_name\":\"Final Exam\",\"timetable\":[{\"subject\":\"Maths\","
                        + "\"paper_code\":\"M1\",\"the_max\":\"70\",\"pra_max\":\"30\",\"exam_date\":\"2025-03-01\","
                        + "\"start_time\":\"10:00\",\"end_time\":\"13:00\"}]}")
                .on("get_exam_marks.php", "{\"status\":true,\"marks\":[{\"subject\":\"Maths\",\"theory_obt\":\"45\","
                        + "\"theory_max\":\"70\",\"practical_obt\":\"25\",\"practical_max\":\"30\",\"percentage\":\"70\",\"grade\":\"A\"}]}");
        OfflineDashboardActivity d = dashboard(null).get();
        open(d, R.id.card_feature_exams);
        RecyclerView list = d.findViewById(R.id.recyclerExamList);
        View done = row(list, 0);
        View pending = row(list, 1);
        assertTrue(api.body("get_my_exam_details.php").startsWith("stu_id=7"));
        // A published exam reads Completed and published results read Announced. Scheduled reads
        // Pending and hides the marks button.
        assertEquals("Completed", text(done, R.id.txtExamStatus));
        assertEquals("Announced", text(done, R.id.txtResultStatus));
        assertEquals("Pending", text(pending, R.id.txtExamStatus));
        assertEquals(View.GONE, pending.findViewById(R.id.btnMarks).getVisibility());

        done.findViewById(R.id.btnTimeTable).performClick();
        // The dialog opens at the tap and is filled when the answer comes, so the wait is on its
        // single subject row.
        Dialog timetable = ShadowDialog.getLatestDialog();
        LinearLayout subjects = timetable.findViewById(R.id.layoutTimetable);
        MockApi.await(() -> subjects.getChildCount() == 1);
        assertTrue(api.body("get_exam_timetable.php").startsWith("exam_id=E1"));
        assertEquals("Final Exam", ((TextView) timetable.findViewById(R.id.txtExamName)).getText().toString());
        // Timing joins the start and end times with a dash.
        assertEquals("Timing : 10:00 - 13:00", text(subjects, R.id.txtTime));

        done.findViewById(R.id.btnMarks).performClick();
        Dialog marks = ShadowDialog.getLatestDialog();
        LinearLayout rows = marks.findViewById(R.id.marksContainer);
        MockApi.await(() -> rows.getChildCount() == 1);
        // Marks are requested by exam id and student id. Theory shows obtained/max, and the
        // percentage gets a % sign.
        String asked = api.body("get_exam_marks.php");
        assertTrue(asked.contains("exam_id=E1") && asked.contains("student_id=7"));
        assertEquals("Theory Marks (O/M) : 45/70", text(rows, R.id.txtTheory));
        assertEquals("Percentage : 70%", text(rows, R.id.txtPercent));
    }

    @Test
    public void j14_examListNetworkError() {
        // With HTTP 500 for the exam list, the empty text reads Network error and the progress bar
        // is hidden.
        api.on("get_my_exam_details.php", null);
        OfflineDashboardActivity d = dashboard("my_exams").get();
        MockApi.await(() -> "Network error".equals(text(d, R.id.txtExamEmpty)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.txtExamEmpty).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.progressBarExam).getVisibility());
    }

    @Test
    public void j15_certificationListAndPdfDownloads() throws Exception {
        // MockApi serves bodies starting with %PDF as application/pdf.
        api.on("get_my_certification_list.php", "{\"status\":\"success\",\"certification_list\":[" + cert("R1", "oneExam", "C1") + "]}")
                .on("get_certificate_for_android.php", "%PDF-1.4 certificate")
                .on("get_marksheet_for_android.php", "%PDF-1.4 marksheet");
        OfflineDashboardActivity d = dashboard(null).get();
        drawer(d, R.id.nav_cert);
        View cert = row(d.findViewById(R.id.recyclerViewCertification), 0);
        // The certification list is fetched with a GET carrying the saved stu_id as its query.
        assertTrue(api.path("get_my_certification_list.php").endsWith("?stu_id=7"));
        assertEquals("Final R1", text(cert, R.id.tvExamName));

        cert.findViewById(R.id.btnDownloadMarksheet).performClick();
        // Expects one view intent for Marksheet_R1.pdf and the file saved in the app's external
        // Downloads folder with the served bytes.
        assertPdfOpened(d, "Marksheet_R1.pdf", "%PDF-1.4 marksheet", 1);
        assertTrue(api.body("get_marksheet_for_android.php").contains("examresults_id=R1"));
        // Counting toasts before the certificate tap shows that one tap leads to exactly one
        // toast.
        int toasts = ShadowToast.shownToastCount();
        cert.findViewById(R.id.btnDownloadCertificate).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // one download starts
        assertPdfOpened(d, "Certificate_R1.pdf", "%PDF-1.4 certificate", 1);
        assertTrue(api.body("get_certificate_for_android.php").contains("course_exam_type=oneExam"));
    }

    @Test
    public void j15_certificateButtonPerExamTypeAndGroup() {
        // R2 and R3 are semesterExam rows of the same course C2. The expected labels offer a
        // download only on the oneExam row, the later semesterExam row and the yearlyExam row.
        api.on("get_my_certification_list.php", "{\"status\":\"success\",\"certification_list\":["
                + cert("R1", "oneExam", "C1") + "," + cert("R2", "semesterExam", "C2") + "," + cert("R3", "semesterExam", "C2")
                + "," + cert("R4", "yearlyExam", "C3") + "," + cert("R5", "practicalExam", "C4") + "]}");
        OfflineDashboardActivity d = dashboard(null).get();
        drawer(d, R.id.nav_cert);
        RecyclerView list = d.findViewById(R.id.recyclerViewCertification);
        String[] expected = {"Download Certificate", "Not Available", "Download Certificate", "Download Certificate", "Not Available"};
        for (int i = 0; i < expected.length; i++) {
            TextView button = row(list, i).findViewById(R.id.btnDownloadCertificate);
            assertEquals("R" + (i + 1), expected[i], button.getText().toString());
            // The button is enabled exactly when it offers a download.
            assertEquals(expected[i].startsWith("Download"), button.isEnabled());
        }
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
        // This screen reads the onlinecourse_id extra and posts it under the same name.
        Activity a = Robolectric.buildActivity(OfflineCourseDetailActivity.class,
                new Intent().putExtra("onlinecourse_id", "77")).setup().get();
        LinearLayout outcomes = a.findViewById(R.id.layoutOutcomes);
        // The outcomes layout is filled from the answer, so its one child shows that the answer
        // was loaded.
        MockApi.await(() -> outcomes.getChildCount() == 1);
        assertTrue(api.body("get_course_details.php").startsWith("onlinecourse_id=77"));
        assertEquals("Diploma in Computers", text(a, R.id.txtCourseName));
        // Fees come from discounted_fees. Each description and outcome value becomes a child view,
        // and outcomes get a bullet.
        assertEquals("Fees: ₹4500", text(a, R.id.txtFees));
        assertEquals("Recognised certificate", text(a, R.id.txtCertificationContent));
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.layoutDescription)).getChildCount());
        assertEquals("• Typing", ((TextView) outcomes.getChildAt(0)).getText().toString());

        // Without the extra the screen shows a toast and finishes.
        Activity noId = Robolectric.buildActivity(OfflineCourseDetailActivity.class).setup().get();
        assertEquals("Course ID not found", ShadowToast.getTextOfLatestToast());
        assertTrue(noId.isFinishing());
    }

    @Test
    public void j23_certificateWebViewUrl() throws Exception {
        // admission_id holds a space so that its encoding is checked.
        Intent intent = new Intent().putExtra("admission_id", "A 1").putExtra("exam_id", "E2").putExtra("stu_id", "S3")
                .putExtra("examresults_id", "R4").putExtra("course_id", "C5").putExtra("batch_id", "B6")
                .putExtra("institute_id", "I7");
        Activity a = Robolectric.buildActivity(OfflineCertificateWebViewActivity.class, intent).setup().get();
        // Each extra becomes a query parameter, with the space encoded as +. The whole URL is then
        // URL-encoded into the Google Docs viewer address.
        String pdf = "https://www.learning-portal.example/api/v1/get_certificate_for_android.php?admission_id=A+1"
                + "&exam_id=E2&stu_id=S3&examresults_id=R4&course_id=C5&batch_id=B6&institute_id=I7";
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdf, "UTF-8"),
                shadowOf((WebView) a.findViewById(R.id.webViewCertificate)).getLastLoadedUrl());

        // With one extra missing, the screen shows an error toast.
        intent.removeExtra("batch_id");
        Robolectric.buildActivity(OfflineCertificateWebViewActivity.class, intent).setup();
        assertEquals("Error opening certificate", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j24_paymentSuccessAndSuccessToLogin() {
        // Each extra appears in its text view behind a fixed label.
        PaymentSuccessActivity paid = Robolectric.buildActivity(PaymentSuccessActivity.class, new Intent()
                .putExtra("payment_id", "PAY-1").putExtra("amount", "4500").putExtra("date", "01-03-2025")).setup().get();
        assertEquals("🎉 Payment Successful!", text(paid, R.id.txtSuccessMessage));
        assertEquals("Payment ID: PAY-1", text(paid, R.id.txtPaymentId));
        assertEquals("Amount Paid: ₹4500", text(paid, R.id.txtAmount));
        assertEquals("Date: 01-03-2025", text(paid, R.id.txtDate));
        // Back from payment success returns to the dashboard on a cleared task.
        paid.onBackPressed();
        Intent dash = shadowOf(paid).getNextStartedActivity();
        assertEquals(OfflineDashboardActivity.class.getName(), dash.getComponent().getClassName());
        assertTrue((dash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Without extras, SuccessActivity falls back to N/A and ₹0.00. Its login button starts
        // LoginActivity and finishes.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        assertEquals("Payment ID: N/A", text(success, R.id.txtPaymentId));
        assertEquals("Amount Paid: ₹0.00", text(success, R.id.txtAmount));
        success.findViewById(R.id.btnLoginNow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    /**
     * Builds and fully sets up the dashboard, putting openFragment into the open_fragment extra.
     * Tests pass null for the plain dashboard.
     */
    private static ActivityController<OfflineDashboardActivity> dashboard(String openFragment) {
        return Robolectric.buildActivity(OfflineDashboardActivity.class,
                new Intent().putExtra("open_fragment", openFragment)).setup();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("student_data", Context.MODE_PRIVATE);
    }

    /** Taps a dashboard card. */
    private static void open(OfflineDashboardActivity d, int cardId) {
        d.findViewById(cardId).performClick();
        // Runs posted work, such as the fragment transaction, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the drawer item through the menu as a tap would, then runs the posted work.
     */
    private static void drawer(OfflineDashboardActivity d, int itemId) {
        ((NavigationView) d.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending transactions are committed. It then checks the content frame's
     * fragment type, the action bar title and that the dashboard is hidden.
     */
    private static void assertShows(OfflineDashboardActivity d, Class<?> fragment, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isInstance(d.getSupportFragmentManager().findFragmentById(R.id.content_frame_fragment)));
        assertEquals(title, d.getSupportActionBar().getTitle());
        assertEquals(View.GONE, d.findViewById(R.id.dashboardScrollView).getVisibility());
    }

    /** The row view at position, scrolled into sight once the list has it. */
    private static View row(RecyclerView list, int position) {
        // A one-element array lets the lambda hand the holder out, since a lambda cannot assign a
        // local.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        MockApi.await(() -> (found[0] = holder(list, position)) != null);
        return found[0].itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Returns null until the adapter is set and has more than position items, which keeps
        // await polling.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return null;
        // Scrolling first gets the row laid out; for a row that is not laid out,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets the list lay out
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The row's admission button once it reads label (the button as it is then, since the list reloads on resume). */
    private static TextView statusButton(RecyclerView list, int position, String label) {
        TextView[] button = new TextView[1];
        // The holder is looked up again on every poll, because a reload replaces the rows and an
        // old button would keep its old label.
        MockApi.await(() -> {
            RecyclerView.ViewHolder holder = holder(list, position);
            button[0] = holder == null ? null : holder.itemView.findViewById(R.id.btnEnrollStatus);
            return button[0] != null && label.equals(button[0].getText().toString());
        });
        return button[0];
    }

    private static void assertPdfOpened(Activity a, String file, String content, int opens) throws Exception {
        List<Intent> views = new ArrayList<>();
        MockApi.await(() -> {
            // Drains every intent started so far on each poll. The wait ends only when exactly
            // opens intents have arrived, so an extra one makes it fail after 10 s.
            for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) views.add(next);
            return views.size() == opens;
        });
        for (Intent view : views) {
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            // The view intent uses the app's provider URI for the file under downloads.
            assertEquals("content://com.obrotia.app.provider/downloads/" + file, view.getData().toString());
        }
        // The saved file must hold exactly the served body.
        File saved = new File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), file);
        assertEquals(content, new String(Files.readAllBytes(saved.toPath())));
    }

    private static String course(String id, String name, String transferStatus) {
        // Fees are fixed at 5000; only id, name and transfer_status vary between courses.
        return "{\"course_id\":\"" + id + "\",\"course_name\":\"" + name + "\",\"course_fees\":\"5000\","
                + "\"transfer_status\":\"" + transferStatus + "\"}";
    }

    private static String status(String request, String fees, String payment) {
        // admissionrequest_id is 901 whenever request is non-empty and empty otherwise. Fees of
        // 5000, a discount of 500 and 4500 after discount are fixed.
        return "{\"status\":true,\"admissionrequest_id\":\"" + (request.isEmpty() ? "" : "901") + "\",\"request_status\":\""
                + request + "\",\"fees_assign_status\":\"" + fees + "\",\"payment_status\":\"" + payment
                + "\",\"course_fees\":\"5000\",\"discount\":\"500\",\"fees_after_discount\":\"4500\"}";
    }

    private static String exam(String id, String examStatus, String resultStatus) {
        // Every exam is named Final for course DCA; only id and the two statuses vary.
        return "{\"exam_id\":\"" + id + "\",\"exam_name\":\"Final\",\"course_name\":\"DCA\",\"exam_status\":\""
                + examStatus + "\",\"exam_results_status\":\"" + resultStatus + "\"}";
    }

    private static String cert(String resultId, String type, String courseId) {
        // exam_name is Final followed by the result id, for example Final R1, which the list row
        // shows.
        return "{\"admission_id\":\"A1\",\"exam_id\":\"E1\",\"stu_id\":\"7\",\"examresults_id\":\"" + resultId
                + "\",\"course_id\":\"" + courseId + "\",\"coursesession_id\":\"S1\",\"batch_id\":\"B1\","
                + "\"institute_id\":\"3\",\"course_exam_type\":\"" + type + "\",\"exam_name\":\"Final " + resultId
                + "\",\"course_name\":\"DCA\",\"batch_name\":\"Morning\"}";
    }

    /**
     * Text of a TextView found under any view, such as a row or a layout.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
