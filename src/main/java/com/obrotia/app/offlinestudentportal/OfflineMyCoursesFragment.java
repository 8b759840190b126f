/*
 * Fetches the signed-in student's courses from the server and shows them through
 * OfflineMyCoursesAdapter, with pull-to-refresh running the same load. onCreateView wires the
 * views, opens the "student_data" preferences and calls loadCourses. loadCourses posts the stored
 * student and institute ids and parses the JSON reply into course models that hold semester, year
 * or flat subject lists. It then installs a new adapter over the refilled courseList. Errors show
 * a toast, and each finished path stops the refresh spinner unless the fragment has already been
 * detached.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyCoursesFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    SharedPreferences sharedPreferences;
    OfflineMyCoursesAdapter adapter;

    /**
     * Each successful parse clears and refills this same list, which the adapter then reads by
     * reference.
     */
    ArrayList<OfflineMyCourseModel> courseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.offlineportal_fragment_mycourses,
                container,
                false
        );

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerViewMyCourses);

        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext())
        );

        // Each call of onCreateView starts from an empty list, before any reply arrives.
        courseList = new ArrayList<>();

        // loadCourses reads stu_id and institute_id from this file, so it must be opened before
        // the first loadCourses call below.
        sharedPreferences = requireContext().getSharedPreferences(
                "student_data",
                Context.MODE_PRIVATE
        );

        // A swipe reruns the full load, and loadCourses stops the spinner on each path it ends on.
        swipeRefreshLayout.setOnRefreshListener(this::loadCourses);

        // The first load starts without showing the spinner, since setRefreshing(true) is never
        // called; only a user swipe shows it.
        loadCourses();

        // The title is set only when the host is a BaseOfflineActivity; any other host keeps its
        // own toolbar text.
        if (requireActivity() instanceof BaseOfflineActivity) {
            ((BaseOfflineActivity) requireActivity()).setToolbarTitle("My Courses");
        }

        return view;
    }

    private void loadCourses() {

        // Missing keys read as "", which the check below treats the same as ids stored empty.
        final String stuId = sharedPreferences.getString("stu_id", "");
        final String instituteId = sharedPreferences.getString("institute_id", "");

        // Without both ids no request is sent; the toast and the stopped spinner end this refresh.
        if (stuId.isEmpty() || instituteId.isEmpty()) {

            Toast.makeText(
                    getContext(),
                    "Session Error: Missing student or institute ID",
                    Toast.LENGTH_SHORT
            ).show();

            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // A POST whose body carries the two ids from getParams; the first listener parses the
        // reply and the second reports failures.
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://www.portal.example/api/v1/get_mycourses.php",
                response -> {

                    // Once the fragment is detached, getContext() returns null and the views
                    // belong to a screen that is gone, so the reply is dropped; this early return
                    // also leaves the spinner untouched.
                    if (!isAdded()) return; // the user has left the screen

                    try {

                        JSONObject obj = new JSONObject(response);

                        // Any status other than "success" shows the server's message and keeps the
                        // previous list on screen; getString throws if status or message is
                        // missing, which lands in the catch below.
                        if (!obj.getString("status").equals("success")) {

                            Toast.makeText(
                                    getContext(),
                                    "Error: " + obj.getString("message"),
                                    Toast.LENGTH_LONG
                            ).show();

                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }

                        JSONArray courses = obj.getJSONArray("courses");

                        // The list is cleared only after a success status, so a failed reply
                        // leaves the earlier courses in place.
                        courseList.clear();

                        for (int i = 0; i < courses.length(); i++) {

                            JSONObject course = courses.getJSONObject(i);

                            // optInt yields 0 for a missing or non-numeric id, so such a course
                            // gets the id "0".
                            String courseId = String.valueOf(course.optInt("course_id"));
                            // optString yields "" for a missing key and the text "null" for a JSON
                            // null; the adapter's safe and formatDate checks turn that text back
                            // into "".
                            String courseName = course.optString("course_name");
                            String courseCode = course.optString("course_code");
                            String examType = course.optString("course_exam_type");
                            String eligibility = course.optString("course_eligibility");
                            String totalDurationTypeId = String.valueOf(course.optInt("totaldurationtype_id"));
                            String courseImage = course.optString("course_image");

                            List<SemesterModel> semesterList = new ArrayList<>();

                            // has() checks only that the key exists; a value present but not an
                            // array makes getJSONArray throw, and the whole parse falls into the
                            // catch.
                            if (course.has("semesters")) {

                                JSONArray semesters = course.getJSONArray("semesters");

                                for (int s = 0; s < semesters.length(); s++) {

                                    JSONObject semester = semesters.getJSONObject(s);

                                    int semesterNumberId = semester.optInt("semesternumber_id");
                                    String semesterNumberValue = semester.optString("semester_number_value");
                                    String semesterAdmissionId = String.valueOf(semester.optInt("admission_id"));
                                    String semesterBatchId = String.valueOf(semester.optInt("batch_id"));
                                    String semesterBatchName = semester.optString("batch_name");
                                    String semesterStartDate = semester.optString("batch_start_date");
                                    String semesterEndDate = semester.optString("batch_end_date");

                                    List<SubjectModel> semesterSubjects = new ArrayList<>();

                                    if (semester.has("subjects")) {

                                        JSONArray subjects = semester.getJSONArray("subjects");

                                        for (int j = 0; j < subjects.length(); j++) {

                                            JSONObject subject = subjects.getJSONObject(j);

                                            // Arguments go in the order id, name, details, video
                                            // url, file; the video url comes before the file here.
                                            semesterSubjects.add(new SubjectModel(
                                                    String.valueOf(subject.optInt("subject_id")),
                                                    subject.optString("subject_name"),

                                                    subject.optString("course_details"),
                                                    subject.optString("course_video_url"),

                                                    subject.optString("course_file")
                                            ));
                                        }
                                    }

                                    // Each semester keeps both its numeric id and its display
                                    // text; the adapter uses the text as the group header.
                                    semesterList.add(new SemesterModel(
                                            semesterNumberId,
                                            semesterNumberValue,
                                            semesterAdmissionId,
                                            semesterBatchId,
                                            semesterBatchName,
                                            semesterStartDate,
                                            semesterEndDate,
                                            semesterSubjects
                                    ));
                                }
                            }

                            List<SemesterModel> yearList = new ArrayList<>();

                            if (course.has("years")) {

                                JSONArray years = course.getJSONArray("years");

                                for (int y = 0; y < years.length(); y++) {

                                    JSONObject year = years.getJSONObject(y);

                                    // Years are stored as SemesterModel too, with yearnumber_id
                                    // and year_number_value in the semester id and label slots, so
                                    // the adapter can draw both kinds of group with the same
                                    // getters.
                                    int yearNumberId = year.optInt("yearnumber_id");
                                    String yearNumberValue = year.optString("year_number_value");
                                    String yearAdmissionId = String.valueOf(year.optInt("admission_id"));
                                    String yearBatchId = String.valueOf(year.optInt("batch_id"));
                                    String yearBatchName = year.optString("batch_name");
                                    String yearStartDate = year.optString("batch_start_date");
                                    String yearEndDate = year.optString("batch_end_date");

                                    List<SubjectModel> yearSubjects = new ArrayList<>();

                                    if (year.has("subjects")) {

                                        JSONArray subjects = year.getJSONArray("subjects");

                                        for (int j = 0; j < subjects.length(); j++) {

                                            JSONObject subject = subjects.getJSONObject(j);

                                            yearSubjects.add(new SubjectModel(
                                                    String.valueOf(subject.optInt("subject_id")),
                                                    subject.optString("subject_name"),

                                                    subject.optString("course_details"),
                                                    subject.optString("course_video_url"),

                                                    subject.optString("course_file")
                                            ));
                                        }
                                    }

                                    yearList.add(new SemesterModel(
                                            yearNumberId,
                                            yearNumberValue,
                                            yearAdmissionId,
                                            yearBatchId,
                                            yearBatchName,
                                            yearStartDate,
                                            yearEndDate,
                                            yearSubjects
                                    ));
                                }
                            }

                            OfflineMyCourseModel model;

                            // A course with any semester or year entry uses the grouped
                            // constructor, and its top-level subjects and batch fields are not
                            // read.
                            if (!semesterList.isEmpty() || !yearList.isEmpty()) {

                                model = new OfflineMyCourseModel(
                                        courseId,
                                        courseName,
                                        courseCode,
                                        examType,
                                        eligibility,
                                        totalDurationTypeId,
                                        courseImage,
                                        semesterList,
                                        yearList
                                );

                            } else {

                                List<SubjectModel> courseSubjects = new ArrayList<>();

                                if (course.has("subjects")) {

                                    JSONArray subjects = course.getJSONArray("subjects");

                                    for (int j = 0; j < subjects.length(); j++) {

                                        JSONObject subject = subjects.getJSONObject(j);

                                        courseSubjects.add(new SubjectModel(
                                                String.valueOf(subject.optInt("subject_id")),
                                                subject.optString("subject_name"),

                                                subject.optString("course_details"),
                                                subject.optString("course_video_url"),

                                                subject.optString("course_file")
                                        ));
                                    }
                                }

                                // Unlike the nested admission and batch ids, admission_id and
                                // batch_id here are read as raw strings rather than through
                                // optInt.
                                String batchName = course.optString("batch_name");
                                String startDate = course.optString("batch_start_date");
                                String endDate = course.optString("batch_end_date");
                                String admissionId = course.optString("admission_id");
                                String batchId = course.optString("batch_id");
                                String durationValue = course.optString("duration_value");

                                // If either key is present, the longer constructor is chosen,
                                // which also stores admission, batch and duration; otherwise the
                                // shorter one leaves those out.
                                if (course.has("admission_id") || course.has("duration_value")) {

                                    model = new OfflineMyCourseModel(
                                            courseId,
                                            courseName,
                                            courseCode,
                                            examType,
                                            eligibility,
                                            totalDurationTypeId,
                                            courseImage,
                                            batchName,
                                            startDate,
                                            endDate,
                                            admissionId,
                                            batchId,
                                            durationValue,
                                            courseSubjects
                                    );

                                } else {

                                    model = new OfflineMyCourseModel(
                                            courseId,
                                            courseName,
                                            courseCode,
                                            examType,
                                            eligibility,
                                            totalDurationTypeId,
                                            courseImage,
                                            batchName,
                                            startDate,
                                            endDate,
                                            courseSubjects
                                    );
                                }
                            }

                            courseList.add(model);
                        }

                        // A new adapter is installed on each successful parse, and setAdapter
                        // makes the RecyclerView redraw from the refilled list without a separate
                        // notify call.
                        adapter = new OfflineMyCoursesAdapter(
                                getContext(),
                                courseList
                        );

                        recyclerView.setAdapter(adapter);

                    } catch (Exception e) {

                        // The catch covers JSON errors and any exception thrown while building
                        // models; the exception message is shown in the toast.
                        e.printStackTrace();

                        Toast.makeText(
                                getContext(),
                                "Parsing error: " + e.getMessage(),
                                Toast.LENGTH_LONG
                        ).show();
                    }

                    // This line runs after both a good parse and a caught exception, so the
                    // spinner stops either way.
                    swipeRefreshLayout.setRefreshing(false);
                },
                error -> {

                    // The trace is printed before the detachment check, so failures are logged
                    // even after the user has left the screen.
                    error.printStackTrace();

                    if (!isAdded()) return; // the user has left the screen

                    Toast.makeText(
                            getContext(),
                            "Network error",
                            Toast.LENGTH_LONG
                    ).show();

                    swipeRefreshLayout.setRefreshing(false);
                }
        ) {

            // Volley sends these pairs as the form-encoded POST body; stuId and instituteId are
            // the final locals read when loadCourses ran.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                params.put("institute_id", instituteId);

                return params;
            }
        };

        // The request is added to the queue that AppRequestQueue returns for this context, and the
        // listeners above run when it completes or fails.
        AppRequestQueue.get(requireContext()).add(request);
    }
}
