/*
 * Builds the home tab's view and fills it from two network requests. onCreateView inflates the
 * binding and wires the shortcut cards: some open PremiumContentActivity with a section key, some
 * switch a bottom navigation tab, and one opens the login screen. It then gives both lists a
 * horizontal layout and queues the slider and course requests on the app's Volley queue. The
 * binding is valid only between onCreateView and onDestroyView, so each response handler parses
 * first and touches views only if the fragment is still added and the binding is set. A category
 * tap is stored in SharedNavViewModel before the tab switches.
 */
package com.obrotia.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrotia.app.LoginActivity;
import com.obrotia.app.PremiumContentActivity;
import com.obrotia.app.R;
import com.obrotia.app.databinding.FragmentHomeBinding;
import com.obrotia.app.network.AppRequestQueue;
import com.obrotia.app.ui.SharedNavViewModel;
import com.obrotia.app.ui.offline.OfflineCourseModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home tab: a banner slider, eight shortcut cards, course categories and the latest courses.
 * Categories and courses come from one offline courses request.
 */
public class HomeFragment extends Fragment {

    /**
     * View binding for the current view. It is set in onCreateView and cleared in onDestroyView.
     * The asynchronous response handlers also read it, so they must check it for null.
     */
    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // Five cards open the same PremiumContentActivity and differ only in the section string
        // passed as its extra.
        binding.cardAbout.setOnClickListener(v -> openSection("about"));
        binding.cardImageGallery.setOnClickListener(v -> openSection("image_gallery"));
        binding.cardVideoGallery.setOnClickListener(v -> openSection("video_gallery"));
        binding.cardDownloads.setOnClickListener(v -> openSection("downloads"));
        binding.cardOffers.setOnClickListener(v -> openSection("offers"));
        // Selecting the tab lets MainActivity's item listener navigate, so the scope rule of the
        // student tab applies here too.
        binding.cardCourses.setOnClickListener(v -> selectTab(R.id.navigation_offline));
        binding.cardStudent.setOnClickListener(v -> selectTab(R.id.navigation_student));
        // The login card starts LoginActivity directly instead of switching tabs.
        binding.cardLogin.setOnClickListener(v -> startActivity(new Intent(requireContext(), LoginActivity.class)));
        // See all leads to the same offline tab as the courses card.
        binding.tvSeeAll.setOnClickListener(v -> selectTab(R.id.navigation_offline));

        binding.rvCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvLatest.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // Both requests are sent on every onCreateView, so returning to the tab after its view was
        // destroyed fetches the slider and the courses again.
        loadSlider();
        loadCourses();

        return binding.getRoot();
    }

    /**
     * Opens PremiumContentActivity on one section, whose key goes under
     * PremiumContentActivity.EXTRA_SECTION.
     */
    private void openSection(String section) {
        Intent intent = new Intent(requireContext(), PremiumContentActivity.class);
        intent.putExtra(PremiumContentActivity.EXTRA_SECTION, section);
        startActivity(intent);
    }

    /**
     * Switches tabs by selecting an item on the host activity's BottomNavigationView. The activity
     * must contain a view with id nav_view.
     */
    private void selectTab(int itemId) {
        BottomNavigationView navView = requireActivity().findViewById(R.id.nav_view);
        navView.setSelectedItemId(itemId);
    }

    /**
     * The selection is stored in the activity-scoped SharedNavViewModel before the tab switch. Any
     * fragment of the same activity that asks for that ViewModel therefore already sees it once
     * the tab changes.
     */
    private void openCategory(String categoryId, String categoryName) {
        new ViewModelProvider(requireActivity()).get(SharedNavViewModel.class).selectCategory(categoryId, categoryName);
        selectTab(R.id.navigation_offline);
    }

    private void loadSlider() {
        StringRequest request = new StringRequest(
                Request.Method.GET,
                "https://www.learning-portal.example/api/v1/get_institute_page_slider.php",
                response -> {
                    // A body that is not a JSON array throws into the catch below, which only
                    // shows a toast. An empty array gives an empty slider.
                    try {
                        // A top-level array of image URLs, as the institute tab reads it.
                        JSONArray jsonArray = new JSONArray(response);
                        List<SlideModel> slideModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            slideModels.add(new SlideModel(jsonArray.getString(i), ScaleTypes.CENTER_CROP));
                        }
                        // The view may have been destroyed while the request was in flight; this
                        // check keeps the handler from writing to a released binding.
                        if (!isAdded() || binding == null) return;
                        binding.imageSlider.setImageList(slideModels, ScaleTypes.CENTER_CROP);
                        // Starts automatic sliding, moving to the next image every 2500 ms.
                        binding.imageSlider.startSliding(2500);
                    } catch (Exception e) {
                        // getContext() is used instead of requireContext(), and only when the
                        // fragment is added, because the handler can run after the fragment is
                        // detached.
                        if (isAdded()) Toast.makeText(getContext(), "Slider parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load banners", Toast.LENGTH_SHORT).show();
                }
        );

        AppRequestQueue.get(requireContext()).add(request);
    }

    private void loadCourses() {
        StringRequest request = new StringRequest(
                Request.Method.GET,
                "https://www.courses-host.example/api/v1/get_offline_courses.php",
                response -> {
                    try {
                        // Each array element must be an object; one non-object element throws, and
                        // the whole list is dropped with a parsing toast. Missing fields become
                        // empty strings through optString.
                        JSONArray arr = new JSONArray(response);
                        List<OfflineCourseModel> courses = new ArrayList<>();
                        List<OfflineCourseModel> categories = new ArrayList<>();
                        Set<String> categoryIds = new HashSet<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            // The category name is trimmed, so spaces around the server's value
                            // are not shown.
                            OfflineCourseModel course = new OfflineCourseModel(
                                    obj.optString("course_id", ""),
                                    obj.optString("course_short_name", ""),
                                    obj.optString("course_name", ""),
                                    obj.optString("course_category_name", "").trim(),
                                    obj.optString("course_eligibility", ""),
                                    obj.optString("photo", ""),
                                    obj.optString("course_code", ""),
                                    obj.optString("coursecategory_id", ""),
                                    obj.optString("institute_id", ""),
                                    obj.optString("institute_name", ""),
                                    obj.optString("cc_date", "")
                            );
                            // Every course goes to the latest list in server order. HashSet.add
                            // returns false for an id already seen, so with category ids 4, 4, 9
                            // the categories list holds the first and third course. Courses
                            // without coursecategory_id all share the empty id and count as one
                            // category.
                            courses.add(course);
                            // The first course of each category stands for that category.
                            if (categoryIds.add(course.getCoursecategory_id())) categories.add(course);
                        }
                        if (!isAdded() || binding == null) return;
                        // Both adapters are replaced on every response rather than updated. The
                        // category adapter receives openCategory as its tap callback.
                        binding.rvCategories.setAdapter(new CategoryAdapter(categories, this::openCategory));
                        binding.rvLatest.setAdapter(new LatestCourseAdapter(requireContext(), courses));
                    } catch (Exception e) {
                        if (isAdded()) Toast.makeText(getContext(), "Courses parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load courses", Toast.LENGTH_SHORT).show();
                }
        );

        AppRequestQueue.get(requireContext()).add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view hierarchy be freed, and it tells pending response
        // handlers that there is no view left to fill.
        binding = null;
    }
}
