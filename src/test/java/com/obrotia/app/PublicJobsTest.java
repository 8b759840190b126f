/*
 * Robolectric tests drive the public screens against a MockApi stub. Each test registers canned
 * answers keyed by a path fragment, builds an activity, clicks its views and waits with
 * MockApi.await. It then checks the destinations reached, the intents started, toasts, and the
 * request paths and bodies that MockApi recorded. Where an answer is null, the test expects the
 * screen's failure text or toast. The ADMIN flag lets the same tests run under either app scope,
 * branching to the expectations of the scope that was built. Recursive helpers find views by label
 * and gather their text, so the tests need no ids for dynamically built content.
 */
package com.obrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrotia.app.ui.offline.EnrollSuccessActivity;
import com.obrotia.app.ui.offline.OfflineCourseDetailActivity;
import com.obrotia.app.ui.offline.OfflineEnrollRequestActivity;
import com.obrotia.app.ui.school.SchoolClassesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/** The public part: bottom tabs, course catalogue, enrolment request, content pages. */
@RunWith(RobolectricTestRunner.class)
public class PublicJobsTest {

    /**
     * Taken from the build's APP_SCOPE, so each build variant checks its own set of tabs and
     * pages.
     */
    private static final boolean ADMIN = "admin".equals(BuildConfig.APP_SCOPE);

    /**
     * Replaced before each test and closed after it, so answers, holds and recorded requests never
     * carry over between tests.
     */
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        // Runs even when a test fails, so a stub left open cannot answer the next test's requests.
        api.close();
    }

    @Test
    public void j1_startHomeTopBarAndTabsPerScope() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WhiteLabelApplication);
        // setup() takes the activity through create, start and resume, so the navigation host and
        // its start destination exist before any assertion.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = nav(a);
        View topBar = a.findViewById(R.id.instituteTopBar);
        // Home is the start destination, and both the action bar and the institute top bar are
        // hidden on it.
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        assertFalse(a.getSupportActionBar().isShowing());
        assertEquals(View.GONE, topBar.getVisibility());

        tab(a, R.id.navigation_offline);
        assertEquals(R.id.navigation_offline, nav.getCurrentDestination().getId());
        // Any tab other than home shows the top bar.
        assertEquals(View.VISIBLE, topBar.getVisibility());
        // Each scope keeps one of the two audience tabs and opens the other as a separate page.
        tab(a, R.id.navigation_student);
        // In the non-admin scope, the student tap does not navigate, so the current destination is
        // still offline from the previous tap.
        assertEquals(ADMIN ? R.id.navigation_student : R.id.navigation_offline, nav.getCurrentDestination().getId());
        tab(a, R.id.navigation_institute);
        assertEquals(ADMIN ? R.id.navigation_student : R.id.navigation_institute, nav.getCurrentDestination().getId());
        // Only one page is started in each scope: the student page outside admin, or the
        // franchisee page for the institute tap in admin. The next started activity therefore
        // holds that section.
        assertEquals(ADMIN ? "franchisee" : "student",
                shadowOf(a).getNextStartedActivity().getStringExtra(PremiumContentActivity.EXTRA_SECTION));
        tab(a, R.id.navigation_login);
        // The login tab starts LoginActivity instead of changing the destination.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tab(a, R.id.navigation_home);
        assertEquals(View.GONE, topBar.getVisibility());
        // tabs replace each other above home: back from a tab leads home, and home is then the last screen
        tab(a, R.id.navigation_offline);
        tab(a, R.id.navigation_home);
        tab(a, R.id.navigation_offline);
        a.getOnBackPressedDispatcher().onBackPressed();
        // The back press is posted to the main looper, so it must be idled before the destination
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        assertNull(nav.getPreviousBackStackEntry());
    }

    @Test
    public void j3_offlineTabListsAndFiltersByCategory() {
        // Two courses in two different categories, so the category filter has something to narrow
        // down.
        api.on("www.courses-host.example/api/v1/get_offline_courses.php", "[" + course("1", "Tally Prime", "Accounts")
                + "," + course("2", "Core Java", "Programming") + "]");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(a, R.id.navigation_offline);
        RecyclerView list = a.findViewById(R.id.recyclerViewOfflineCourses);
        // The list fills asynchronously, so the test polls until both rows are bound.
        MockApi.await(() -> list.getAdapter().getItemCount() == 2);
        Spinner category = a.findViewById(R.id.spinnerCategory);
        // Three entries for two categories means one entry is not a category. Position 2 is the
        // second category, Programming, which leaves only Core Java.
        assertEquals(3, category.getCount());
        // Passing false as the second argument selects without animation; the selection listener
        // still fires.
        category.setSelection(2, false);
        // The view holder is also awaited, because the adapter count can change before the row is
        // laid out.
        MockApi.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Core Java", ((TextView) row.findViewById(R.id.txtFullName)).getText().toString());

        row.findViewById(R.id.btnEnroll).performClick();
        Intent enrol = shadowOf(a).getNextStartedActivity();
        assertEquals(OfflineEnrollRequestActivity.class.getName(), enrol.getComponent().getClassName());
        // The enrol intent takes its ids from the tapped row: course 2 and institute 7, which
        // course() sets for every course.
        assertEquals("2", enrol.getStringExtra("course_id"));
        assertEquals("7", enrol.getStringExtra("institute_id"));

        // a list or error that comes after the user left the app is dropped
        for (String answer : new String[]{"[" + course("1", "Tally Prime", "Accounts") + "]", null}) {
            // The answer is held, so it arrives only after the activity below has been destroyed.
            api.on("www.courses-host.example/api/v1/get_offline_courses.php", answer).hold("www.courses-host.example/api/v1/get_offline_courses.php");
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            tab(left.get(), R.id.navigation_offline);
            left.pause().stop().destroy();
            // No assertion follows. Each pass succeeds when delivering the held answer to a
            // destroyed screen raises nothing.
            api.release("www.courses-host.example/api/v1/get_offline_courses.php", 1);
        }
    }

    @Test
    public void j6_studentTab() {
        // Admin reads the student page from the lms host and the other scope from the
        // learning-portal host. Both are registered, so the one test serves either build.
        api.on("www.lms.example/api/v1/get_student_page_details.php", "{\"intro_title\":\"Study with us\"}")
                .on("www.lms.example/api/v1/get_student_page_benefits.php",
                        "{\"status\":\"success\",\"benefits\":[{\"heading\":\"Labs\",\"lines\":[\"Modern labs\"]}]}")
                .on("www.learning-portal.example/api/v1/get_student_page_details.php",
                        "{\"page\":{\"title\":\"Admissions open\",\"body\":\"Join now\"}}")
                .on("submit_student_enquiry.php", "{\"status\":\"success\"}");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(a, R.id.navigation_student);
        // In admin the student tab is an in-app destination, so its intro and benefits appear in
        // MainActivity itself.
        if (ADMIN) {
            MockApi.await(() -> a.findViewById(R.id.tvIntroTitle) != null
                    && "Study with us".equals(text(a, R.id.tvIntroTitle)));
            ViewGroup benefits = a.findViewById(R.id.containerBenefits);
            MockApi.await(() -> benefits.getChildCount() > 0);
            assertTrue(allText(benefits).contains("Labs"));
            // The slider request has no registered answer, but its recorded path still shows which
            // host it went to.
            assertTrue(api.path("get_student_page_slider.php").startsWith("/www.lms.example/"));
            return;
        }
        // Outside admin, the student tab opens a PremiumContentActivity for the student section;
        // the test builds that activity from the captured intent.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("student", page.getStringExtra(PremiumContentActivity.EXTRA_SECTION));
        PremiumContentActivity p = Robolectric.buildActivity(PremiumContentActivity.class, page).setup().get();
        ViewGroup content = p.findViewById(R.id.premiumContentContainer);
        MockApi.await(() -> allText(content).contains("Admissions open"));
        assertEquals("Student & Admission", text(p, R.id.premiumToolbarTitle));
        enquiry(content, "Asha", "9876543210");
        MockApi.await(() -> "Enquiry submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        String body = api.body("submit_student_enquiry.php");
        // The enquiry is sent as form fields: name, mobile and the course of interest that
        // enquiry() types in.
        assertTrue(body.contains("name=Asha") && body.contains("mobile=9876543210") && body.contains("course_interest=Tally"));
    }

    @Test
    public void j6_enquiryNameAndMobileChecks() {
        // The page is opened directly with the student section, without going through the tabs.
        PremiumContentActivity p = Robolectric.buildActivity(PremiumContentActivity.class,
                new Intent().putExtra(PremiumContentActivity.EXTRA_SECTION, "student")).setup().get();
        ViewGroup content = p.findViewById(R.id.premiumContentContainer);
        if (ADMIN) {
            // In admin, the student section shows only this one message and no form.
            assertEquals("This page is not available in this app.", allText(content).trim());
            return;
        }
        // A one-letter name is refused with an error on the name field.
        List<EditText> fields = enquiry(content, "A", "9876543210");
        assertEquals("Name required", fields.get(0).getError().toString());
        // With a six-digit mobile, the error moves to the mobile field. This is the field list
        // returned by the first call, which holds the same EditText children.
        enquiry(content, " Asha ", "123456");
        assertEquals("Valid mobile required", fields.get(1).getError().toString());
        // Awaiting a condition that is already true lets pending tasks run once before the check
        // that no request was sent.
        MockApi.await(() -> true);
        assertNull(api.body("submit_student_enquiry.php"));
        // A null answer makes the submission fail. The seven-digit mobile on the next line passes
        // the mobile check, because a request is sent and answered with the failure toast.
        api.on("submit_student_enquiry.php", null);
        enquiry(content, "Asha", "1234567");
        MockApi.await(() -> "Enquiry could not be submitted".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed submission, the form keeps what the user typed.
        assertEquals("Asha", fields.get(0).getText().toString());
    }

    @Test
    public void j7_instituteTab() {
        api.on("get_institute_page_details.php", "{\"intro_title\":\"Our campus\"}")
                .on("get_franchisee_page_details.php", "{\"page\":{\"title\":\"Grow with us\"}}");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(a, R.id.navigation_institute);
        // Outside admin, the institute tab is a destination showing the institute page intro.
        if (!ADMIN) {
            assertEquals(R.id.navigation_institute, nav(a).getCurrentDestination().getId());
            MockApi.await(() -> "Our campus".equals(text(a, R.id.tvIntroTitle)));
            return;
        }
        // In admin, the institute tab starts the franchisee content page.
        Intent page = shadowOf(a).getNextStartedActivity();
        PremiumContentActivity p = Robolectric.buildActivity(PremiumContentActivity.class, page).setup().get();
        ViewGroup content = p.findViewById(R.id.premiumContentContainer);
        MockApi.await(() -> allText(content).contains("Grow with us"));
        assertEquals("Franchisee Opportunity", text(p, R.id.premiumToolbarTitle));
        // The button is found by its label, because the content container is built at run time.
        find(content, "Apply for Franchisee").performClick();
        assertEquals(FranchiseeApplicationActivity.class.getName(),
                shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j8_contentSectionItemOpensInAppMedia() {
        api.on("get_mobile_image_gallery.php", "{\"items\":[{\"title\":\"Annual day\",\"caption\":\"2025\","
                + "\"media_url\":\"https://cdn.example/day.jpg\",\"media_type\":\"image\"}]}");
        PremiumContentActivity p = Robolectric.buildActivity(PremiumContentActivity.class,
                new Intent().putExtra(PremiumContentActivity.EXTRA_SECTION, "image_gallery")).setup().get();
        assertEquals("Image Gallery", text(p, R.id.premiumToolbarTitle));
        ViewGroup content = p.findViewById(R.id.premiumContentContainer);
        MockApi.await(() -> allText(content).contains("Annual day"));
        // The gallery item offers to open its media inside the app.
        find(content, "Open in App").performClick();
        Intent media = shadowOf(p).getNextStartedActivity();
        assertEquals(InAppMediaActivity.class.getName(), media.getComponent().getClassName());
        assertEquals("Annual day", media.getStringExtra("title"));
        assertEquals("https://cdn.example/day.jpg", media.getStringExtra("url"));
        // The default passed here is true, so this check fails if the download extra is missing as
        // well as when it is true.
        assertFalse(media.getBooleanExtra("download", true));

        // With no section extra, the page shows the about section, titled for the running scope.
        PremiumContentActivity about = Robolectric.buildActivity(PremiumContentActivity.class).setup().get();
        assertEquals(ADMIN ? "About Our Network" : "About Our Institute", text(about, R.id.premiumToolbarTitle));
    }

    @Test
    public void j8_sectionFileAndPageOrItemsAnswers() {
        // Each row gives a section extra, the endpoint it loads, the canned answer and the text
        // expected on screen. The rows cover empty items, an array where an object is expected, a
        // failed request, a null page, and a missing section with a titled page.
        String[][] cases = {
                {"video_gallery", "get_mobile_video_gallery.php", "{\"items\":[]}", "No content published yet."},
                {"downloads", "get_mobile_downloads.php", "[]", "We could not display this content."},
                {"offers", "get_mobile_offers.php", null, "Content is temporarily unavailable."},
                {"about", "get_mobile_page.php", "{\"page\":null}", "Content will be published soon."},
                {null, "get_mobile_page.php", "{\"page\":{\"title\":\"Since 1998\"},\"items\":[{\"title\":\"x\"}]}", "Since 1998"}};
        // One stub serves every case, and each case overrides the answer for its own endpoint
        // before building a fresh page.
        for (String[] c : cases) {
            api.on(c[1], c[2]);
            PremiumContentActivity p = Robolectric.buildActivity(PremiumContentActivity.class,
                    new Intent().putExtra(PremiumContentActivity.EXTRA_SECTION, c[0])).setup().get();
            ViewGroup content = p.findViewById(R.id.premiumContentContainer);
            MockApi.await(() -> allText(content).contains(c[3]));
            // The endpoint name is the assertion message, so a failure names the section whose
            // request went to the wrong host or path.
            assertTrue(c[1], api.path(c[1]).startsWith("/www.learning-portal.example/api/v1/" + c[1]));
        }
        // Both page cases use the same endpoint, and its recorded request ends with section=about.
        assertTrue(api.path("get_mobile_page.php").endsWith("?section=about"));
    }

    @Test
    public void j4_courseDetailFeeCardsEnroll() {
        // The two detail entries differ: one has a duration and the other a semester. Each card
        // shows the label for the key it has, followed by session and fees.
        api.on("get_offline_course_details.php", "{\"course_name\":\"Tally\",\"course_code\":\"T1\","
                + "\"course_eligibility\":\"10th\",\"photo\":\"\",\"institute_id\":\"7\",\"institute_name\":\"City\","
                + "\"details\":[{\"duration\":\"6 Months\",\"session\":\"2025\",\"fees\":\"5000\"},"
                + "{\"semester\":\"1\",\"session\":\"2025\",\"fees\":\"3000\"}]}");
        Activity a = Robolectric.buildActivity(OfflineCourseDetailActivity.class,
                new Intent().putExtra("course_id", "12")).setup().get();
        LinearLayout cards = a.findViewById(R.id.detailLayout);
        MockApi.await(() -> cards.getChildCount() == 2);
        // The course id from the intent is sent as a query parameter.
        assertTrue(api.path("get_offline_course_details.php").endsWith("?course_id=12"));
        assertEquals("Tally", text(a, R.id.courseName));
        // The fees value gets a rupee sign prefix: fees 5000 is shown as ₹5000.
        assertEquals("Duration: 6 Months\nSession: 2025\nFees: ₹5000", ((TextView) cards.getChildAt(0)).getText().toString());
        assertEquals("Semester: 1\nSession: 2025\nFees: ₹3000", ((TextView) cards.getChildAt(1)).getText().toString());

        // Enrol Now passes the course name and institute from the details answer, along with the
        // course id from the opening intent.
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
        // Position 1 is Bihar, so the district request is sent with its state id, 5.
        assertTrue(api.body("get_districts.php").contains("id=5"));
        // Position 1 of the district spinner is Patna, id 51, the only district in the canned
        // answer.
        district.setSelection(1, false);
        fillForm(a, "9876543210", "123412341234", "800001", "asha@example.com");
        // optional photo from the gallery
        a.findViewById(R.id.btnSelectPhoto).performClick();
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));

        a.findViewById(R.id.btnSubmitRequest).performClick();
        // The form finishes itself after a successful submission, so the test waits for that
        // instead of for a toast.
        MockApi.await(a::isFinishing);
        String body = api.body("submit_enroll_request.php");
        // Pairs of field name and expected value, read two at a time below. Male comes from gender
        // position 1, which fillForm sets.
        String[] parts = {"institute_id", "7", "course_id", "12", "stu_name", "Asha", "stu_gender", "Male",
                "stu_state_id", "5", "stu_district_id", "51", "stu_pincode", "800001"};
        for (int i = 0; i < parts.length; i += 2) {
            // Checks the exact multipart/form-data layout: the part's name header, a blank line,
            // then the value ended by CRLF.
            assertTrue(parts[i], body.contains("name=\"" + parts[i] + "\"\r\n\r\n" + parts[i + 1] + "\r\n"));
        }
        // The chosen photo is uploaded as a file part named photo.
        assertTrue(body.contains("name=\"photo\"; filename=\"student.jpg\""));
        assertEquals("Received", ShadowToast.getTextOfLatestToast());
        // The success screen is built from the started intent and shows the request number taken
        // from the answer.
        Activity done = Robolectric.buildActivity(EnrollSuccessActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(text(done, R.id.successMsg).contains("REQ-42"));
    }

    @Test
    public void j5_enrolFormRefusals() {
        OfflineEnrollRequestActivity a = openEnrolForm();
        // The form is otherwise valid, so each refusal below comes from one missing or bad field.
        // The refusals are checked in this order: state, district, email, mobile, Aadhar, pincode.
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
        // None of the refused attempts reached the submit endpoint.
        assertNull(api.body("submit_enroll_request.php"));

        // another state whose districts fail to load leaves no district chosen
        fillForm(a, "9876543210", "123412341234", "800001", "asha@example.com");
        // Selecting Goa, position 2, with a failing district request clears the earlier district
        // choice.
        api.on("get_districts.php", null);
        ((Spinner) a.findViewById(R.id.spinnerState)).setSelection(2, false);
        MockApi.await(() -> "Failed to load districts".equals(ShadowToast.getTextOfLatestToast()));
        submitRefused(a, "Please select a district");
        // when the state changes twice before the answers come, only the last state's districts show
        Spinner state = a.findViewById(R.id.spinnerState);
        api.on("get_districts.php", "<option value=\"61\">Panaji</option>").hold("get_districts.php");
        // The listener is called directly, because setSelection fires it only when the position
        // changes.
        state.getOnItemSelectedListener().onItemSelected(state, null, 1, 1);
        state.getOnItemSelectedListener().onItemSelected(state, null, 2, 2);
        // Both held answers carry the same single district. A count of two (one extra entry plus
        // Panaji) shows that the list is replaced, not added to, each time.
        api.release("get_districts.php", 2);
        assertEquals(2, district.getCount());
    }

    private OfflineEnrollRequestActivity openEnrolForm() {
        // States arrive as JSON and districts as HTML option elements.
        api.on("get_states.php", "[{\"state_id\":\"5\",\"state_name\":\"Bihar\"},{\"state_id\":\"6\",\"state_name\":\"Goa\"}]")
                .on("get_districts.php", "<option value=\"51\">Patna</option>");
        OfflineEnrollRequestActivity a = Robolectric.buildActivity(OfflineEnrollRequestActivity.class, new Intent()
                .putExtra("course_id", "12").putExtra("course_name", "Tally")
                .putExtra("institute_id", "7").putExtra("institute_name", "City")).setup().get();
        Spinner state = a.findViewById(R.id.spinnerState);
        // Two states plus one extra entry at position 0; the tests always choose from position 1.
        MockApi.await(() -> state.getCount() == 3);
        return a;
    }

    /** Picks the first state (the two-argument setSelection fires the listener once, as a tap does). */
    private static Spinner chooseState(Activity a) {
        ((Spinner) a.findViewById(R.id.spinnerState)).setSelection(1, false);
        Spinner district = a.findViewById(R.id.spinnerDistrict);
        // One district plus the extra entry at position 0.
        MockApi.await(() -> district.getCount() == 2);
        return district;
    }

    /**
     * ids and values are parallel arrays of 13 entries each. Only the last four values vary
     * between calls, so each test can break one field at a time.
     */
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
        // Lets the click's posted work run before the latest toast is read.
        MockApi.await(() -> true);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j25_notificationsAndSchoolClassesDestinations() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Neither destination has a tab, so the test navigates to each one directly.
        host.getNavController().navigate(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No notifications yet", text(a, R.id.text_notifications));
        // The top bar is visible on every destination other than home.
        assertEquals(View.VISIBLE, a.findViewById(R.id.instituteTopBar).getVisibility());
        host.getNavController().navigate(R.id.navigation_school_classes);
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment is the one the host is currently showing.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SchoolClassesFragment);
        // The fragment's root view is itself a TextView.
        assertEquals("📢 Coming Soon in This Month", ((TextView) shown.getView()).getText().toString());
    }

    private static NavController nav(MainActivity a) {
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /**
     * Clicks the item view inside the bottom navigation, as a user tap would, so any click
     * handling the app adds runs.
     */
    private static void tab(MainActivity a, int itemId) {
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).findViewById(itemId).performClick();
        // Navigation and activity starts are posted, so the looper is idled before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String course(String id, String name, String category) {
        // Every course belongs to institute 7, City, with an empty photo.
        return "{\"course_id\":\"" + id + "\",\"course_name\":\"" + name + "\",\"course_category_name\":\""
                + category + "\",\"institute_id\":\"7\",\"institute_name\":\"City\",\"photo\":\"\"}";
    }

    /** Fills the enquiry form's name and mobile, the course of interest, and presses send. */
    private static List<EditText> enquiry(ViewGroup content, String name, String mobile) {
        // Only direct EditText children are collected, in layout order. Index 0 is the name, 1 the
        // mobile and 3 the course of interest; index 2 is left untouched.
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof EditText) fields.add((EditText) content.getChildAt(i));
        }
        fields.get(0).setText(name);
        fields.get(1).setText(mobile);
        fields.get(3).setText("Tally");
        find(content, "Send Admission Enquiry").performClick();
        return fields;
    }

    /** The texts of every TextView (buttons included) under root, one per line. */
    private static String allText(View root) {
        // A TextView, buttons included, returns its own text without looking further.
        if (root instanceof TextView) return ((TextView) root).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.append(allText(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    private static View find(View root, String label) {
        // Search is depth-first in child order and returns the first exact label match, or null
        // when there is none. contentEquals compares the CharSequence without converting it to a
        // String.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing or is not a TextView, which fails the calling test.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
