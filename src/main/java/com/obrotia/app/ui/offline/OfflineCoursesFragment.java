/*
 * Fetches a list of offline courses as JSON, shows them in a RecyclerView, lets the user narrow
 * them by category with a spinner, and opens an enrollment screen for a tapped course. A category
 * pre-filter can arrive from fragment arguments, from the host activity's intent extras, or from
 * an activity-scoped SharedNavViewModel. It is held in the pending fields until courses have
 * loaded and the spinner has an adapter, then applied at most once. loadCourses fills courseList
 * and categoryList, setupSpinner binds categoryList, and applyFilter refills filteredList, the
 * list handed to the RecyclerView adapter.
 */
package com.obrotia.app.ui.offline;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;
import com.obrotia.app.ui.SharedNavViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class OfflineCoursesFragment extends Fragment implements OfflineCourseAdapter.OnEnrollClickListener {

    /**
     * courseList holds every parsed course, while filteredList is the instance given to the
     * adapter, so it is cleared and refilled in place rather than reassigned.
     */
    RecyclerView recyclerView;
    Spinner spinnerCategory;
    List<OfflineCourseModel> courseList;
    List<OfflineCourseModel> filteredList;
    /**
     * Starts with "All" after each load and is replaced by a de-duplicated copy before
     * setupSpinner binds it, so the spinner always sees the final list.
     */
    List<String> categoryList;
    OfflineCourseAdapter adapter;

    String url = "https://www.courses-host.example/api/v1/get_offline_courses.php";

    // Pre-filter from menu/SharedNav OR Activity extras
    private SharedNavViewModel sharedVM;
    /**
     * Stays null until the first successful load calls setupSpinner.
     */
    private ArrayAdapter<String> spinnerAdapter;

    // Pending filters may come as ID or NAME
    private String pendingCategoryId = null;
    /**
     * When both are set, the ID is tried first and the name is only a fallback.
     */
    private String pendingCategoryName = null;

    /**
     * Once true, later selections from the shared view model are stored but never applied.
     */
    private boolean prefilterAppliedOnce = false; // ensure pre-filter applies at most once

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1) From Fragment arguments (preferred)
        Bundle args = getArguments();
        if (args != null) {
            // Values are trimmed but a blank string stays non-null here;
            // applyPendingPrefilterIfAny treats blank as absent.
            pendingCategoryId = safeTrim(args.getString("prefilter_category_id", null));
            pendingCategoryName = safeTrim(args.getString("prefilter_category_name", null));
        }

        // 2) From Activity intent (fallback)
        if (pendingCategoryId == null && pendingCategoryName == null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                String idFromIntent   = safeTrim(intent.getStringExtra("prefilter_category_id"));
                String nameFromIntent = safeTrim(intent.getStringExtra("prefilter_category_name"));
                if (idFromIntent != null || nameFromIntent != null) {
                    pendingCategoryId = idFromIntent;
                    pendingCategoryName = nameFromIntent;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_courses, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewOfflineCourses);
        spinnerCategory = view.findViewById(R.id.spinnerCategory);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        courseList = new ArrayList<>();
        filteredList = new ArrayList<>();
        categoryList = new ArrayList<>();

        // The adapter starts with the empty filteredList, and this fragment receives its enroll
        // clicks.
        adapter = new OfflineCourseAdapter(getContext(), filteredList, this);
        recyclerView.setAdapter(adapter);

        // Runs on every view creation, so a recreated view gets fresh lists and a new request.
        loadCourses(); // Load from API

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // From menu/nav: either category ID or NAME
        sharedVM = new ViewModelProvider(requireActivity()).get(SharedNavViewModel.class);

        // A value can arrive before the courses load; applyPendingPrefilterIfAny then returns
        // early because the spinner has no adapter yet, and the load callback applies the pending
        // value later.
        sharedVM.getSelectedCategoryId().observe(getViewLifecycleOwner(), categoryId -> {
            if (categoryId == null || categoryId.trim().isEmpty()) return;
            pendingCategoryId = categoryId.trim();
            applyPendingPrefilterIfAny();
            sharedVM.clear();
        });

        sharedVM.getSelectedCategoryName().observe(getViewLifecycleOwner(), name -> {
            if (name == null || name.trim().isEmpty()) return;
            pendingCategoryName = name.trim();
            applyPendingPrefilterIfAny();
            sharedVM.clear();
        });
    }

    private void loadCourses() {
        // Use global queue
        RequestQueue queue = AppRequestQueue.get(requireContext());

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    // The response may arrive after the fragment is detached, when getContext
                    // would be null and the Toast call could not run.
                    if (!isAdded()) return; // the user has left the screen
                    try {
                        Object parsed = new JSONTokener(response).nextValue();

                        // Flexible handling: raw array OR common keys in an object
                        JSONArray arr = null;
                        // The root may be a bare array or an object holding the array under
                        // "data", "courses" or "items", checked in that order. For example,
                        // {"message":"No records"} shows "Server: No records" and leaves the
                        // current lists untouched.
                        if (parsed instanceof JSONArray) {
                            arr = (JSONArray) parsed;
                        } else if (parsed instanceof JSONObject) {
                            JSONObject obj = (JSONObject) parsed;
                            arr = obj.optJSONArray("data");
                            if (arr == null) arr = obj.optJSONArray("courses");
                            if (arr == null) arr = obj.optJSONArray("items");

                            if (arr == null) {
                                String msg = obj.optString("message", "Unexpected response");
                                Toast.makeText(getContext(), "Server: " + msg, Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            // A root that is neither array nor object, such as a bare string, goes
                            // to the outer catch as a parse error.
                            throw new JSONException("Unknown JSON root type");
                        }

                        // Lists are cleared only after a usable array is found, so a server
                        // message keeps the previous content.
                        courseList.clear();
                        categoryList.clear();
                        categoryList.add("All"); // default

                        int itemCount = arr.length();
                        for (int i = 0; i < itemCount; i++) {
                            try {
                                JSONObject obj = arr.getJSONObject(i);

                                String course_id = obj.optString("course_id", "");
                                String course_name = obj.optString("course_name", "");
                                // Items without an ID or name are skipped. The rest of the item is
                                // logged so the data can be checked.
                                if (course_id.isEmpty() || course_name.isEmpty()) {
                                    Log.w("OfflineCourses", "Skipping item " + i + " (missing id/name): " + obj.toString());
                                    continue;
                                }

                                String course_short_name = obj.optString("course_short_name", "");
                                String course_category_name = obj.optString("course_category_name", "");
                                if (course_category_name != null) course_category_name = course_category_name.trim(); // trim

                                String course_eligibility = obj.optString("course_eligibility", "");
                                String photo = obj.optString("photo", "");
                                String course_code = obj.optString("course_code", "");

                                // Pre-filter uses category_id when available
                                String coursecategory_id = obj.optString("coursecategory_id", "");

                                String institute_id = obj.optString("institute_id", "");
                                String institute_name = obj.optString("institute_name", "");
                                String cc_date = obj.optString("cc_date", "");

                                // full 11-arg constructor
                                OfflineCourseModel course = new OfflineCourseModel(
                                        course_id,
                                        course_short_name,
                                        course_name,
                                        course_category_name,
                                        course_eligibility,
                                        photo,
                                        course_code,
                                        coursecategory_id,
                                        institute_id,
                                        institute_name,
                                        cc_date
                                );

                                courseList.add(course);
                                // Every accepted course adds its category, including an empty
                                // string when the field is missing. Repeats are removed after the
                                // loop.
                                categoryList.add(course_category_name);

                            } catch (JSONException ie) {
                                // A non-object element, such as a number inside the array, is
                                // logged and skipped without stopping the loop.
                                Log.e("OfflineCourses",
                                        "Item parse failed @ index " + i + ": " + ie.getMessage() + " | item: " + arr.optString(i));
                            }
                        }

                        // Remove duplicate categories while preserving "All" at top
                        categoryList = new ArrayList<>(new LinkedHashSet<>(categoryList));

                        // setupSpinner must run first, because applyPendingPrefilterIfAny returns
                        // early while the spinner has no adapter.
                        setupSpinner();
                        applyFilter("All");
                        adapter.notifyDataSetChanged();

                        // If a filter is waiting from SharedNav, apply it now
                        applyPendingPrefilterIfAny();

                    } catch (Exception e) {
                        // The payload is cut to 200 characters so a large HTML or error page does
                        // not flood the log.
                        String shortPayload = (response.length() > 200)
                                ? response.substring(0, 200) + "..."
                                : response;
                        Toast.makeText(getContext(), "Parse error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        Log.e("OfflineCourses", "Parse error: " + e.getMessage() + " | payload: " + shortPayload, e);
                    }
                },
                error -> {
                    if (!isAdded()) return; // the user has left the screen
                    String bodyStr = "";
                    if (error != null
                            && error.networkResponse != null
                            && error.networkResponse.data != null) {
                        // This stays empty when there is no HTTP response, for example on a
                        // timeout, so the toast then shows only the prefix.
                        bodyStr = new String(error.networkResponse.data);
                    }

                    Toast.makeText(getContext(), "Connection error: " + bodyStr, Toast.LENGTH_LONG).show();
                    Log.e("OfflineCourses", "Volley error: " + bodyStr, error);
                }
        );

        // Retry/timeout policy
        request.setRetryPolicy(new DefaultRetryPolicy(
                /* initialTimeoutMs = */ 15000,
                /* maxNumRetries = */ 2,
                /* backoffMultiplier = */ 1.0f
        ));

        // The retry policy above allows up to three attempts in total, starting with a 15-second
        // timeout.
        queue.add(request);
    }

    /**
     * Builds a new adapter on each load over the current categoryList, so insertions made by the
     * pre-filter recovery show up through notifyDataSetChanged.
     */
    private void setupSpinner() {
        spinnerAdapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                categoryList
        );
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(spinnerAdapter);

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the position in categoryList, the same list backing the spinner
                // adapter, so indexes stay aligned after an inserted category.
                String selected = categoryList.get(position);
                applyFilter(selected);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Category matching ignores case, so "math" selects courses in "Math". The "" entry that
     * appears when some course lacks a category selects exactly those courses.
     */
    private void applyFilter(String category) {
        filteredList.clear();
        if ("All".equalsIgnoreCase(category)) {
            filteredList.addAll(courseList);
        } else {
            for (OfflineCourseModel course : courseList) {
                if (course.getCourse_category_name() != null &&
                    course.getCourse_category_name().equalsIgnoreCase(category)) {
                    filteredList.add(course);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // ===== Pre-filter applier: uses pendingCategoryId (preferred) or pendingCategoryName =====
    private void applyPendingPrefilterIfAny() {
        // The guard on the spinner adapter means nothing happens until loadCourses has finished
        // setupSpinner.
        if (prefilterAppliedOnce) return;
        if (spinnerCategory.getAdapter() == null) return;

        // Need either ID or NAME
        if ((pendingCategoryId == null || pendingCategoryId.trim().isEmpty()) &&
            (pendingCategoryName == null || pendingCategoryName.trim().isEmpty())) {
            return;
        }

        // Resolve category name from ID if we have one and it matches any loaded course
        String targetName = null;
        // The first course whose coursecategory_id matches and whose category name is non-blank
        // gives the name. For example, ID "7" on a course in "Science" gives targetName "Science".
        if (pendingCategoryId != null && !pendingCategoryId.trim().isEmpty()) {
            String idTrim = pendingCategoryId.trim();
            for (OfflineCourseModel c : courseList) {
                String cid = c.getCoursecategory_id();
                if (cid != null && cid.equalsIgnoreCase(idTrim)) {
                    targetName = c.getCourse_category_name();
                    if (targetName != null && !targetName.trim().isEmpty()) break;
                }
            }
        }
        // If ID not found, fall back to provided NAME
        if ((targetName == null || targetName.trim().isEmpty()) &&
            (pendingCategoryName != null && !pendingCategoryName.trim().isEmpty())) {
            // Used when there is no ID or the ID matched no loaded course.
            targetName = pendingCategoryName.trim();
        }
        if (targetName == null || targetName.trim().isEmpty()) {
            // Nothing resolvable; give up on the pre-filter
            prefilterAppliedOnce = true;
            return;
        }

        // Try to find a case-insensitive match in spinner list
        int foundIndex = -1;
        // The spinner entry is matched ignoring case, so a name of "science" selects the existing
        // "Science" entry.
        for (int i = 0; i < categoryList.size(); i++) {
            String item = categoryList.get(i);
            if (item != null && item.equalsIgnoreCase(targetName)) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex >= 0) {
            // Match: select existing entry
            spinnerCategory.setSelection(foundIndex);
            applyFilter(categoryList.get(foundIndex));
        } else {
            // Recovery: add category right after "All" and select it
            final String fName = targetName.trim();
            // After a load, index 0 is always "All", so this inserts at 1. For example, "Robotics"
            // with no such courses gives ["All","Robotics","Math",...] and an empty course list.
            int insertPos = Math.min(1, categoryList.size()); // after "All"
            categoryList.add(insertPos, fName);
            if (spinnerAdapter != null) spinnerAdapter.notifyDataSetChanged();
            spinnerCategory.setSelection(insertPos);
            applyFilter(fName);
        }

        // Clearing the pending values consumes them, so a repeated call does nothing even without
        // the flag.
        prefilterAppliedOnce = true;
        pendingCategoryId = null;
        pendingCategoryName = null;
    }

    /**
     * Returns null for null and never turns a blank string into null.
     */
    private String safeTrim(String s) {
        return s == null ? null : s.trim();
    }

    // Enroll intent
    @Override
    public void onEnrollClick(String course_id) {
        // Searches courseList rather than filteredList, and the first course with a matching ID is
        // used. It passes the ID, name and institute fields as intent extras.
        for (OfflineCourseModel course : courseList) {
            if (course.getCourse_id().equals(course_id)) {
                Intent intent = new Intent(getActivity(), OfflineEnrollRequestActivity.class);
                intent.putExtra("course_id", course_id);
                intent.putExtra("course_name", course.getCourse_name());
                // Forward institute info too
                intent.putExtra("institute_id", course.getInstitute_id());
                intent.putExtra("institute_name", course.getInstitute_name());
                startActivity(intent);
                break;
            }
        }
    }
}
