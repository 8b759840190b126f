/*
 * Robolectric tests drive the student portal from its dashboard activity, the way a logged-in
 * student would. Each test starts from a fresh MockApi and a login. It registers a canned JSON
 * reply for each PHP endpoint it expects, then opens the dashboard and navigates there through a
 * drawer item, a feature card or the open_fragment extra. It waits for rows or text to appear and
 * then checks three things: what the screen shows, the intents it starts, and the form bodies the
 * app posted. A reply must be registered before the action that sends its request. That is why
 * reload replies are swapped in before each confirming click.
 */
package com.obrotia.app.offlinestudentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obrotia.app.MockApi;
import com.obrotia.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The student portal's screens, opened from the dashboard as a logged-in student would. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePortalTest {

    /**
     * Created anew for every test, so replies registered in one test never reach another.
     */
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        // The tests later expect posted bodies to carry stu_id=7 and institute_id=3, so both the
        // mock and the login are set up before any activity is built.
        api = new MockApi();
        MockApi.logIn();
    }

    @After
    public void tearDown() throws Exception {
        // Closed after every test, including failed ones, because JUnit runs @After methods
        // regardless of the test's outcome.
        api.close();
    }

    /**
     * Passing null still puts the extra, holding a null String; j18 instead passes "my_admit_card"
     * to land straight on that screen. setup() takes the activity through create, start and
     * resume.
     */
    private OfflineDashboardActivity dashboard(String openFragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineDashboardActivity.class);
        intent.putExtra("open_fragment", openFragment);
        return Robolectric.buildActivity(OfflineDashboardActivity.class, intent).setup().get();
    }

    /**
     * Runs the menu item's action as if it had been picked, without opening the drawer; flag 0
     * requests no special behaviour.
     */
    private static void drawerItem(OfflineDashboardActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Throws if the id is missing from root or is not a TextView, so a bad id fails the test at
     * once rather than comparing against empty text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getChildCount counts laid-out child views, not adapter items, so the wait ends only after
     * the rows are bound and laid out. A list that shows more rows than expected keeps the wait
     * going instead of passing.
     */
    private static RecyclerView awaitRows(OfflineDashboardActivity activity, int listId, int rows) {
        MockApi.await(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).getChildCount() == rows);
        return activity.findViewById(listId);
    }

    @Test
    public void j13_enrollNowFromAvailableCourses() {
        // An empty enrolled list together with a false admission status is the case in which the
        // row's button reads "Enroll Now".
        api.on("get_enrolled_courses.php", "{\"status\":\"success\",\"enrolled_course_ids\":[]}");
        api.on("get_available_courses.php", "{\"status\":\"success\",\"courses\":[{\"course_id\":\"12\","
                + "\"course_name\":\"Web Design\",\"course_fees\":\"4500\",\"transfer_status\":\"0\"}]}");
        api.on("get_admission_request_status.php", "{\"status\":false}");
        OfflineDashboardActivity activity = dashboard(null);
        drawerItem(activity, R.id.nav_available_courses);
        View row = awaitRows(activity, R.id.recyclerAvailableCourses, 1).getChildAt(0);
        assertEquals("Enroll Now", text(row, R.id.btnEnrollStatus));

        // Robolectric records started activities without launching them, so the enroll screen is
        // built by hand from the captured intent.
        row.findViewById(R.id.btnEnrollStatus).performClick();
        Intent enroll = shadowOf(activity).getNextStartedActivity();
        assertEquals("4500", enroll.getStringExtra("course_fees"));
        OfflineEnrollNowActivity enrollNow = Robolectric.buildActivity(OfflineEnrollNowActivity.class, enroll).setup().get();
        View screen = enrollNow.findViewById(android.R.id.content);
        assertEquals("Student: Asha Rao", text(screen, R.id.txtStudentName));
        assertEquals("Enrollment ID: STU-0007", text(screen, R.id.txtEnrollmentId));
        assertEquals("Course: Web Design", text(screen, R.id.txtCourseName));
        // Formats today's date in the same pattern and default locale as the screen, so the
        // expected text matches the date the screen shows.
        assertEquals("Request Date: " + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                text(screen, R.id.txtRequestDate));

        // Registered just before submitting, so the request made by this click gets this reply.
        api.on("send_admission_request.php", "{\"status\":\"success\",\"message\":\"Admission request sent\"}");
        screen.findViewById(R.id.btnSubmitEnroll).performClick();
        // The screen finishes once the reply is handled; only then are the body, the toast and the
        // return intent inspected.
        MockApi.await(enrollNow::isFinishing);
        String body = api.body("send_admission_request.php");
        // The body is form-encoded key=value pairs, so each id is checked as a substring.
        assertTrue(body.contains("stu_id=7") && body.contains("institute_id=3") && body.contains("course_id=12"));
        assertEquals("Admission request sent", ShadowToast.getTextOfLatestToast());
        // The return intent reopens the dashboard on the available-courses screen and asks for a
        // refresh.
        Intent back = shadowOf(enrollNow).getNextStartedActivity();
        assertEquals(OfflineDashboardActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("available_courses", back.getStringExtra("open_fragment"));
        assertTrue(back.getBooleanExtra("refresh_courses", false));
    }

    @Test
    public void j16_purchasesListAndReceipt() {
        api.on("get_my_purchases.php", "{\"status\":\"success\",\"purchases\":[{\"admission_id\":\"41\","
                + "\"course_name\":\"Tally Prime\",\"invoice_no\":\"INV-41\",\"transaction_id\":\"UTR991\",\"payment_date\":\"2024-05-02\"}]}");
        OfflineDashboardActivity activity = dashboard(null);
        // The purchases screen is reached through its dashboard card, not the drawer.
        activity.findViewById(R.id.card_feature_purchases).performClick();
        View row = awaitRows(activity, R.id.recyclerViewMyPurchases, 1).getChildAt(0);
        assertEquals("Tally Prime", text(row, R.id.txtCourseName));
        assertTrue(text(row, R.id.txtInvoice).contains("INV-41"));
        assertTrue(api.body("get_my_purchases.php").contains("stu_id=7"));

        // The receipt screen is keyed only by admission_id, so "41" from the reply must pass
        // through unchanged.
        row.findViewById(R.id.btnDownloadReceipt).performClick();
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineReceiptWebViewActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("41", receipt.getStringExtra("admission_id"));
    }

    @Test
    public void j16_j19_j20_networkErrorAfterLeavingIsDropped() {
        // The endpoints and cards are paired by index, so both arrays must keep the same length
        // and order.
        String[] files = {"get_my_purchases.php", "get_my_feedback.php", "get_my_institute.php"};
        int[] cards = {R.id.card_feature_purchases, R.id.card_feature_feedback, R.id.card_feature_my_institute};
        for (int i = 0; i < files.length; i++) {
            // Each request gets a null reply and is held pending. The dashboard is then destroyed,
            // and only afterwards is the request released, so the reply arrives at a screen that
            // is gone. There is no assertion: the test passes if nothing throws.
            api.on(files[i], null).hold(files[i]);
            ActivityController<OfflineDashboardActivity> left = Robolectric.buildActivity(OfflineDashboardActivity.class).setup();
            left.get().findViewById(cards[i]).performClick();
            // Idling the main looper commits the card's fragment transaction and sends its request
            // before the activity is torn down.
            shadowOf(Looper.getMainLooper()).idle();
            // Runs the full leave sequence, so the held reply comes after onDestroy.
            left.pause().stop().destroy();
            api.release(files[i], 1);
        }
    }

    @Test
    public void j17_idCardListAndFront() {
        api.on("get_my_id_cards.php", "{\"status\":\"success\",\"id_cards\":[{\"stu_name\":\"Asha Rao\",\"course_name\":\"Web Design\","
                + "\"batch_name\":\"B1\",\"roll_number\":\"R-5\",\"front_url\":\"https://cards.example/front/5.png\","
                + "\"back_url\":\"https://cards.example/back/5.png\"}]}");
        OfflineDashboardActivity activity = dashboard(null);
        drawerItem(activity, R.id.nav_id_card);
        View row = awaitRows(activity, R.id.recyclerViewIDCard, 1).getChildAt(0);
        assertEquals("Asha Rao", text(row, R.id.txtStudentName));

        // The front button opens front_url with ACTION_VIEW rather than downloading the image
        // itself.
        row.findViewById(R.id.btnDownloadFrontIDCard).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://cards.example/front/5.png", view.getDataString());
    }

    @Test
    public void j18_admitCardListAndDownload() {
        api.on("get_my_admit_cards.php", "{\"status\":\"success\",\"admit_cards\":[{\"stu_name\":\"Asha Rao\",\"course_name\":\"Web Design\","
                + "\"batch_name\":\"B1\",\"exam_name\":\"Final\",\"exam_code\":\"EX-9\",\"roll_number\":\"R-5\","
                + "\"admit_card_url\":\"https://cards.example/admit/9.pdf\"}]}");
        // The open_fragment extra selects the admit card screen directly, with no drawer or card
        // click.
        OfflineDashboardActivity activity = dashboard("my_admit_card");
        View row = awaitRows(activity, R.id.recyclerViewAdmitCard, 1).getChildAt(0);
        assertTrue(text(row, R.id.txtExamCode).contains("EX-9"));

        row.findViewById(R.id.btnDownloadAdmitCard).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://cards.example/admit/9.pdf", view.getDataString());
    }

    /**
     * Builds a two-course reply in which row 0 is course 12 and row 1 is course 15; the arguments
     * are spliced in as raw JSON fields.
     */
    private static String feedback(String course12, String course15) {
        return "{\"status\":\"success\",\"feedback\":[{\"course_id\":\"12\",\"course_name\":\"Web Design\"," + course12 + "},"
                + "{\"course_id\":\"15\",\"course_name\":\"Tally Prime\"," + course15 + "}]}";
    }

    /**
     * The positive button is the submit or confirm action in every dialog used here.
     */
    private static void clickPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void j19_feedbackGiveEditDelete() {
        // An empty id with status 0 is the "not yet given" state, whose row button reads "Give
        // Feedback"; the delete step relies on this.
        String none = "\"feedback_id\":\"\",\"feedback_status\":\"0\",\"feedback_statement\":\"\",\"feedback_date\":\"\"";
        String given = "\"feedback_id\":\"9\",\"feedback_status\":\"1\",\"feedback_statement\":\"Good\",\"feedback_date\":\"2024-05-01\"";
        api.on("get_my_feedback.php", feedback(none, given));
        OfflineDashboardActivity activity = dashboard(null);
        drawerItem(activity, R.id.nav_feedback);
        RecyclerView list = awaitRows(activity, R.id.recyclerViewFeedback, 2);
        // Row 1 holds course 15, whose statement "Good" comes from the given fields.
        assertEquals("Good", text(list.getChildAt(1), R.id.tvFeedbackStatement));

        // give: the dialog names the course and posts the text; the list reloads
        list.getChildAt(0).findViewById(R.id.btnGiveOrViewFeedback).performClick();
        // The give dialog uses a custom layout, so its course name is read from the dialog
        // window's views.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Web Design", text(dialog.getWindow().getDecorView(), R.id.tvCourseName));
        ((EditText) dialog.findViewById(R.id.etFeedbackText)).setText("Helpful");
        api.on("submit_feedback.php", "{\"status\":\"success\",\"message\":\"Feedback submitted\"}");
        // The reload reply is set before submitting. Row 0 then comes back as given, with
        // "Helpful" and id 10; only the quoted "9" is replaced, so feedback_status "1" stays as it
        // is.
        api.on("get_my_feedback.php", feedback(given.replace("Good", "Helpful").replace("\"9\"", "\"10\""), given));
        clickPositive(dialog);
        MockApi.await(() -> text(list.getChildAt(0), R.id.tvFeedbackStatement).equals("Helpful"));
        assertTrue(api.body("submit_feedback.php").contains("course_id=12"));
        assertTrue(api.body("submit_feedback.php").contains("feedback_statement=Helpful"));

        // edit
        list.getChildAt(1).findViewById(R.id.btnGiveOrViewFeedback).performClick();
        // The edit dialog's view is itself the EditText, so it is reached through the shadow
        // rather than by id.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Excellent");
        api.on("update_feedback.php", "{\"status\":\"success\",\"message\":\"Feedback updated\"}");
        // After the edit, row 0 reverts to the empty state and row 1 shows "Excellent"; the wait
        // only looks at row 1.
        api.on("get_my_feedback.php", feedback(none, given.replace("Good", "Excellent")));
        clickPositive(dialog);
        MockApi.await(() -> text(list.getChildAt(1), R.id.tvFeedbackStatement).equals("Excellent"));
        assertTrue(api.body("update_feedback.php").contains("feedback_id=9"));
        assertTrue(api.body("update_feedback.php").contains("feedback_statement=Excellent"));

        // delete, after the confirmation
        list.getChildAt(1).findViewById(R.id.btnDeleteFeedback).performClick();
        // The delete button only opens a confirmation dialog, so the replies can still be
        // registered before the request goes out.
        api.on("delete_feedback.php", "{\"status\":\"success\",\"message\":\"Feedback deleted\"}");
        api.on("get_my_feedback.php", feedback(none, none));
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        // When the reload shows no feedback, the row's button label returns to "Give Feedback".
        MockApi.await(() -> text(list.getChildAt(1), R.id.btnGiveOrViewFeedback).equals("Give Feedback"));
        assertTrue(api.body("delete_feedback.php").contains("feedback_id=9"));
        assertEquals("Feedback deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j20_instituteDetails() {
        api.on("get_my_institute.php", "{\"status\":\"success\",\"institute\":{\"institute_name\":\"Sunrise Institute\","
                + "\"director_name\":\"R. Mehta\",\"address\":\"12 Park Road\",\"contact_number\":\"0123456789\","
                + "\"email\":\"office@sunrise.example\",\"website\":\"https://sunrise.example\"}}");
        OfflineDashboardActivity activity = dashboard(null);
        activity.findViewById(R.id.card_feature_my_institute).performClick();
        // The institute details appear in the same window, so they are read from the decor view.
        View screen = activity.getWindow().getDecorView();
        // The name is the first sign that the reply has been bound; the other fields are then
        // checked, each with its label prefix.
        MockApi.await(() -> text(screen, R.id.tvInstituteName).equals("Sunrise Institute"));
        assertEquals("Director: R. Mehta", text(screen, R.id.tvDirectorName));
        assertEquals("Address: 12 Park Road", text(screen, R.id.tvAddress));
        assertEquals("Contact: 0123456789", text(screen, R.id.tvContactNumber));
        assertEquals("Email: office@sunrise.example", text(screen, R.id.tvEmail));
        assertEquals("Website: https://sunrise.example", text(screen, R.id.tvInstituteWebsite));
        assertTrue(api.body("get_my_institute.php").contains("institute_id=3"));
    }

    /**
     * Idling after the drawer action attaches the change-login views, so the three fields exist
     * before they are filled.
     */
    private OfflineDashboardActivity changeLogin(String email, String password, String confirmation) {
        OfflineDashboardActivity activity = dashboard(null);
        drawerItem(activity, R.id.nav_change_login);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etConfirmPassword)).setText(confirmation);
        return activity;
    }

    @Test
    public void j21_changeLoginDetails() {
        api.on("update_login_details.php", "{\"status\":\"success\",\"message\":\"Login details updated\"}");
        OfflineDashboardActivity activity = changeLogin("asha@mail.example", "newpass1", "newpass1");
        EditText password = activity.findViewById(R.id.etPassword);
        EditText confirmation = activity.findViewById(R.id.etConfirmPassword);
        // The show-password checkbox toggles both password fields together; clicking it twice
        // shows that it also hides them again.
        activity.findViewById(R.id.checkboxShowPassword).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(confirmation.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.checkboxShowPassword).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(confirmation.getTransformationMethod() instanceof PasswordTransformationMethod);

        activity.findViewById(R.id.btnUpdate).performClick();
        MockApi.await(() -> "Login details updated".equals(ShadowToast.getTextOfLatestToast()));
        String body = api.body("update_login_details.php");
        // The email is URL-encoded in the body, so "@" appears as %40.
        assertTrue(body.contains("stu_id=7") && body.contains("email=asha%40mail.example") && body.contains("password=newpass1"));
    }

    @Test
    public void j21_changeLoginRefusesBadInput() {
        OfflineDashboardActivity activity = changeLogin("asha@mail.example", "newpass1", "newpass2");
        activity.findViewById(R.id.btnUpdate).performClick();
        // getError returns a CharSequence; String.valueOf turns an unset error into "null", so a
        // missing error fails the comparison instead of throwing.
        assertEquals("Passwords do not match", String.valueOf(((EditText) activity.findViewById(R.id.etConfirmPassword)).getError()));

        ((EditText) activity.findViewById(R.id.etEmail)).setText("asha.mail.example");
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Enter a valid email", String.valueOf(((EditText) activity.findViewById(R.id.etEmail)).getError()));
        // Idling runs any queued work, so a request, had one been sent, would be recorded before
        // the null body check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(api.body("update_login_details.php"));
    }
}
