/*
 * Robolectric test that starts MainActivity with a canned offline-courses answer and checks the
 * home screen. It expects a category list and a latest-course list built from that one answer. A
 * course card should start OfflineCourseDetailActivity with the course id, and the offers card
 * should start PremiumContentActivity for the offers section. Tapping a category should open the
 * offline list, filtered to that category.
 */
package com.obrotia.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.MainActivity;
import com.obrotia.app.MockApi;
import com.obrotia.app.PremiumContentActivity;
import com.obrotia.app.R;
import com.obrotia.app.ui.offline.OfflineCourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Three courses in two categories: Accounts (id 7) twice and Programming (id 9) once.
     * Filtering by Programming should therefore leave one course.
     */
    private static final String COURSES = "[" + course("1", "Tally Prime", "Accounts", "7") + ","
            + course("2", "GST Filing", "Accounts", "7") + "," + course("3", "Core Java", "Programming", "9") + "]";

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own MockApi, which tearDown closes again.
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /**
     * Builds one course as a JSON object with an empty photo. Values are pasted in unescaped, so
     * they must not contain quotes or backslashes.
     */
    private static String course(String id, String name, String category, String categoryId) {
        return "{\"course_id\":\"" + id + "\",\"course_name\":\"" + name + "\",\"course_category_name\":\""
                + category + "\",\"coursecategory_id\":\"" + categoryId + "\",\"photo\":\"\"}";
    }

    @Test
    public void j2_homeListsCoursesCardsOpenSectionsCategoryOpensFilteredOfflineTab() {
        api.on("get_offline_courses.php", COURSES);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.rvCategories);
        RecyclerView latest = activity.findViewById(R.id.rvLatest);
        // Loading is asynchronous, so the test waits until the latest list has an adapter and its
        // first card is bound before asserting.
        MockApi.await(() -> latest.getAdapter() != null && latest.findViewHolderForAdapterPosition(0) != null);

        // Two distinct categories from three courses of one answer.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(3, latest.getAdapter().getItemCount());
        // Categories are expected in first-seen order, so Accounts is at 0 and Programming at 1.
        assertEquals("Programming", ((TextView) categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle)).getText().toString());

        // Card 1 is GST Filing, so the started intent must carry course_id "2".
        latest.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("course_id"));

        activity.findViewById(R.id.cardOffers).performClick();
        Intent section = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumContentActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("offers", section.getStringExtra(PremiumContentActivity.EXTRA_SECTION));

        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The category tap switches screens, so the test waits for the offline list to exist and
        // then for its filter to leave only Core Java.
        MockApi.await(() -> activity.findViewById(R.id.recyclerViewOfflineCourses) != null);
        RecyclerView offline = activity.findViewById(R.id.recyclerViewOfflineCourses);
        MockApi.await(() -> offline.getAdapter().getItemCount() == 1);
        assertEquals("Programming", ((Spinner) activity.findViewById(R.id.spinnerCategory)).getSelectedItem());
    }
}
