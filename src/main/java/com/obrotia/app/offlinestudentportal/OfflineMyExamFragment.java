/*
 * Loads the current student's exams from the server and shows them in a RecyclerView backed by
 * OfflineMyExamAdapter. onViewCreated builds an empty ArrayList that the adapter shares and reads
 * stu_id from the student_data preferences. It calls fetchExamData only when that id is non-empty.
 * The response callback refills the shared list in place, sets the empty-state text and notifies
 * the adapter. A false status, a parse failure or a network error puts a message in that same text
 * view instead.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class OfflineMyExamFragment extends Fragment {

    private static final String EXAM_API =
            "https://www.student-portal.example/api/v1/get_my_exam_details.php";

    /**
     * Looked up in onViewCreated and then used by the request callbacks.
     */
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView txtEmpty;

    /**
     * Given to the adapter by reference; fetchExamData clears and refills this same instance, so
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<OfflineMyExamModel> examList;
    private OfflineMyExamAdapter adapter;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
                R.layout.offlineportal_fragment_exam,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerExamList);
        progressBar = view.findViewById(R.id.progressBarExam);
        txtEmpty = view.findViewById(R.id.txtExamEmpty);

        // Built before any request is made, so the response callback always finds a list and an
        // adapter in place.
        examList = new ArrayList<>();
        adapter = new OfflineMyExamAdapter(getContext(), examList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        Log.d("EXAM_FRAGMENT", "Reading from student_data prefs...");


        // An unset stu_id yields "", so a missing id and an empty stored id both skip the request
        // and only show a toast.
        String stuId = requireContext()
                .getSharedPreferences("student_data", Context.MODE_PRIVATE)
                .getString("stu_id", "");

        Log.d("EXAM_FRAGMENT", "stu_id = " + stuId);

        if (!stuId.isEmpty()) {
            fetchExamData(stuId);
        } else {
            Toast.makeText(getContext(), "Student ID missing", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchExamData(String stuId) {

        progressBar.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                EXAM_API,
                response -> {

                    progressBar.setVisibility(View.GONE);

                    try {
                        JSONObject obj = new JSONObject(response);

                        if (obj.getBoolean("status")) {

                            JSONArray examArray = obj.getJSONArray("data");
                            // Cleared only after status is true and data parsed as an array, so a
                            // false status or a missing data key keeps the earlier rows.
                            examList.clear();

                            for (int i = 0; i < examArray.length(); i++) {
                                JSONObject ex = examArray.getJSONObject(i);

                                // optString puts "" in each absent field, so the adapter's
                                // equalsIgnoreCase status checks never receive null from this
                                // path.
                                OfflineMyExamModel exam = new OfflineMyExamModel(
                                        ex.optString("exam_id", ""),
                                        ex.optString("exam_name", ""),
                                        ex.optString("course_name", ""),
                                        ex.optString("batch_name", ""),
                                        ex.optString("stu_name", ""),
                                        ex.optString("stu_profile_id", ""),
                                        ex.optString("roll_number", ""),
                                        ex.optString("exam_status", ""),
                                        ex.optString("exam_results_status", "")
                                );

                                examList.add(exam);
                            }

                            // Checked after the loop, so a true status with an empty data array
                            // still shows "No exams available".
                            if (examList.isEmpty()) {
                                txtEmpty.setVisibility(View.VISIBLE);
                                txtEmpty.setText("No exams available");
                            } else {
                                txtEmpty.setVisibility(View.GONE);
                            }

                            // Every row is rebound because the whole list was replaced.
                            adapter.notifyDataSetChanged();

                        } else {
                            // On a false status only the text changes; the list and the adapter
                            // are left as they were.
                            txtEmpty.setVisibility(View.VISIBLE);
                            txtEmpty.setText("No exams found");
                        }

                    } catch (Exception e) {
                        Log.e("EXAM_FRAGMENT", "JSON parsing error", e);
                        txtEmpty.setVisibility(View.VISIBLE);
                        txtEmpty.setText("Parsing error");
                    }

                },
                error -> {
                    Log.e("EXAM_FRAGMENT", "Volley error", error);
                    progressBar.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    txtEmpty.setText("Network error");
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // The key here is stu_id, while the adapter's marks request sends the same stored
                // value as student_id.
                map.put("stu_id", stuId);
                return map;
            }
        };

        AppRequestQueue.get(requireContext()).add(request);
    }
}
