/*
 * Shows the offline courses an institute offers, marking which ones the student is enrolled in and
 * where each admission request stands. loadAvailableCourses chains two GET requests: first the
 * enrolled course ids, then the available courses, which are parsed into models, flagged as
 * enrolled and given to a new adapter. For each course that is not enrolled, it then posts one
 * admission status request, and each reply updates that model in place and refreshes its row. The
 * student and institute ids come from the student_data preferences. Loading runs when the view is
 * created, on swipe refresh and on resume once the view exists.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineAvailableCoursesFragment extends Fragment {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerAvailableCourses;
    ProgressBar progressBar;
    TextView txtEmpty;
    /**
     * One list instance is reused for the fragment's lifetime and shared with each adapter. It is
     * cleared and refilled in place, so admission status replies can find their models in it by
     * index.
     */
    ArrayList<OfflineAvailableCourseModel> courseList = new ArrayList<>();
    OfflineAvailableCoursesAdapter adapter;
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offlineportal_fragment_availablecourses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutAvailable);
        recyclerAvailableCourses = view.findViewById(R.id.recyclerAvailableCourses);
        progressBar = view.findViewById(R.id.progressBar);
        txtEmpty = view.findViewById(R.id.txtEmpty);

        // A missing key yields an empty string, which is still sent in the URLs and form fields.
        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        String studentId = sharedPreferences.getString("stu_id", "");
        String instituteId = sharedPreferences.getString("institute_id", "");

        // The lambda captures the ids read here, while onResume reads the preferences again on
        // each call.
        swipeRefreshLayout.setOnRefreshListener(() -> loadAvailableCourses(studentId, instituteId));

        // With auto_refresh set, the first load is posted 300 ms later on the current thread's
        // looper instead of starting at once.
        if (getArguments() != null && getArguments().getBoolean("auto_refresh", false)) {
            new android.os.Handler().postDelayed(() -> loadAvailableCourses(studentId, instituteId), 300);
        } else {
            loadAvailableCourses(studentId, instituteId);
        }
    }

    private void loadAvailableCourses(String studentId, String instituteId) {
        progressBar.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);

        // A new set is made for each load. It is filled by the first response and read by the
        // second response's callback, which captures it.
        Set<String> enrolledCourseIds = new HashSet<>();

        String enrolledUrl = "https://www.learning-portal.example/api/v1/get_enrolled_courses.php?stu_id=" + studentId;

        JsonObjectRequest enrolledRequest = new JsonObjectRequest(Request.Method.GET, enrolledUrl, null,
                response -> {
                    // requireContext below throws once the fragment is detached, so a late
                    // response must stop here.
                    if (!isAdded()) return; // the user has left the screen
                    try {
                        // If the key is missing, the set stays empty and every course shows as not
                        // enrolled. A parse error keeps the ids added so far, and the course
                        // request is still sent.
                        if (response.has("enrolled_course_ids")) {
                            JSONArray array = response.getJSONArray("enrolled_course_ids");
                            for (int i = 0; i < array.length(); i++) {
                                enrolledCourseIds.add(array.getString(i).trim());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String url = "https://www.learning-portal.example/api/v1/get_available_courses.php?institute_id=" + instituteId;

                    // The course list is requested only after the enrolled ids arrive. If the
                    // enrolled request fails, courses are never fetched and the empty message is
                    // shown.
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                            coursesResponse -> {
                                if (!isAdded()) return; // the user has left the screen
                                progressBar.setVisibility(View.GONE);
                                // The list is cleared only when new data arrives, so rows from a
                                // swipe refresh stay visible until the new data replaces them.
                                courseList.clear();

                                try {
                                    if (coursesResponse.has("courses")) {
                                        JSONArray coursesArray = coursesResponse.getJSONArray("courses");

                                        for (int i = 0; i < coursesArray.length(); i++) {
                                            JSONObject obj = coursesArray.getJSONObject(i);
                                            OfflineAvailableCourseModel model = new OfflineAvailableCourseModel(obj);

                                            // Pre-set enrollment status
                                            model.setEnrolled(enrolledCourseIds.contains(model.getCourseId().trim()));

                                            courseList.add(model);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A new adapter is made on every load, and the adapter field is
                                // replaced. Later row updates from fetchAdmissionStatus therefore
                                // go to the adapter that holds the current list.
                                adapter = new OfflineAvailableCoursesAdapter(requireContext(), courseList, studentId, enrolledCourseIds);
                                recyclerAvailableCourses.setLayoutManager(new LinearLayoutManager(requireContext()));
                                recyclerAvailableCourses.setAdapter(adapter);

                                txtEmpty.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
                                swipeRefreshLayout.setRefreshing(false);

                                // Enrolled courses skip the status request because the adapter
                                // shows Enrolled for them whatever their status fields hold.
                                for (OfflineAvailableCourseModel course : courseList) {
                                    if (!course.isEnrolled()) {
                                        fetchAdmissionStatus(course, studentId, instituteId);
                                    }
                                }
                            },
                            error -> {
                                // A failed course request ends the spinner and refresh indicator
                                // and shows the empty message.
                                progressBar.setVisibility(View.GONE);
                                txtEmpty.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshing(false);
                            });
                    AppRequestQueue.get(requireContext()).add(request);
                },
                error -> {
                    // A failed enrolled request has the same effect as a failed course request,
                    // and the course list is never requested.
                    progressBar.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                }
        );

        AppRequestQueue.get(requireContext()).add(enrolledRequest);
    }

    /**
     * Posts the student, institute and course ids as form fields. A reply with status true copies
     * its fields into this model and refreshes only that row. Replies for different courses may
     * arrive in any order, and each finds its row when it arrives.
     */
    private void fetchAdmissionStatus(OfflineAvailableCourseModel course, String studentId, String instituteId) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.learning-portal.example/api/v1/get_admission_request_status.php",
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        // When status is false or absent, the model is left as it was and the row
                        // keeps its default Enroll Now state. optString turns missing fields into
                        // empty strings.
                        if (json.optBoolean("status")) {
                            course.setAdmissionRequestId(json.optString("admissionrequest_id"));
                            course.setRequestStatus(json.optString("request_status"));
                            course.setFeesAssignStatus(json.optString("fees_assign_status"));
                            course.setPaymentStatus(json.optString("payment_status"));

                            course.setPaymentAmount(json.optString("payment_amount"));
                            course.setPaymentDate(json.optString("payment_date"));
                            course.setPaymentId(json.optString("payment_id"));
                            course.setPaymentProof(json.optString("payment_proof"));

                            course.setCourseFeesAdmitted(json.optString("course_fees"));
                            course.setDiscountAdmitted(json.optString("discount"));
                            course.setFeesAfterDiscountAdmitted(json.optString("fees_after_discount"));

                            // indexOf returns -1 when no element equals this model, such as while
                            // a reload has cleared the list. In that case the update is dropped
                            // without notifying any row.
                            int index = courseList.indexOf(course);
                            if (index >= 0) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("AdmissionStatus", "Error: " + error.getMessage())
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("student_id", studentId);
                params.put("institute_id", instituteId);
                params.put("course_id", course.getCourseId());
                return params;
            }
        };
        // This is called from the loop inside the guarded course callback, so the fragment is
        // attached and requireContext does not throw there.
        AppRequestQueue.get(requireContext()).add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both references are set only in onViewCreated, so a resume before the view exists does
        // nothing.
        if (swipeRefreshLayout != null && sharedPreferences != null) {
            swipeRefreshLayout.setRefreshing(true);
            // The list is emptied and the adapter notified first, so rows from before the pause
            // are not shown while the new load runs.
            courseList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            String studentId = sharedPreferences.getString("stu_id", "");
            String instituteId = sharedPreferences.getString("institute_id", "");
            loadAvailableCourses(studentId, instituteId);
        }
    }
}
