/*
 * Loads the student's courses and their feedback from get_my_feedback.php into
 * OfflineMyFeedbackModel rows, which the adapter shows. The adapter gets this fragment so its rows
 * can call giveFeedback, updateFeedback and deleteFeedback. giveFeedback first asks for the text
 * in a dialog, while update and delete post at once. All three send through sendFeedbackChange,
 * which reloads the list once a reply arrives but not after a network error. Student and institute
 * ids come from the student_data preferences.
 */
package com.obrotia.app.offlinestudentportal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.DialogGiveFeedbackSingleBinding;
import com.obrotia.app.databinding.OfflineportalFragmentMyfeedbackBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the student's courses with the feedback given on each. The adapter calls giveFeedback,
 * updateFeedback and deleteFeedback; each posts its change and then reloads the list.
 */
public class OfflineMyFeedbackFragment extends Fragment {

    private OfflineportalFragmentMyfeedbackBinding binding;
    private final List<OfflineMyFeedbackModel> feedbackList = new ArrayList<>();
    private OfflineMyFeedbackAdapter adapter;
    /**
     * Assigned in onCreateView and read by loadFeedback and giveFeedback, so neither may run
     * before the view has been created.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMyfeedbackBinding.inflate(inflater, container, false);
        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);

        // The adapter gets this fragment, not only the list, so its rows can call the three public
        // feedback methods.
        adapter = new OfflineMyFeedbackAdapter(requireContext(), feedbackList, this);
        binding.recyclerViewFeedback.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewFeedback.setAdapter(adapter);

        binding.swipeRefreshLayoutFeedback.setOnRefreshListener(this::loadFeedback);
        loadFeedback();

        return binding.getRoot();
    }

    private void loadFeedback() {
        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("get_my_feedback.php"),
                response -> {
                    if (!isAdded()) return; // the user has left the screen
                    // The spinner stops before parsing, so it ends both when parsing succeeds and
                    // when it fails.
                    binding.swipeRefreshLayoutFeedback.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            JSONArray feedback = obj.getJSONArray("feedback");
                            // Clearing first makes each reload, including those after a change,
                            // replace the rows instead of adding them a second time.
                            feedbackList.clear();
                            for (int i = 0; i < feedback.length(); i++) {
                                JSONObject item = feedback.getJSONObject(i);
                                // Each value is read with optString, so a missing field becomes ""
                                // and never null.
                                feedbackList.add(new OfflineMyFeedbackModel(
                                        item.optString("course_id"),
                                        item.optString("course_name"),
                                        item.optString("feedback_id"),
                                        item.optString("feedback_status"),
                                        item.optString("feedback_statement"),
                                        item.optString("feedback_date")
                                ));
                            }
                            // A full refresh, since the whole list has been rebuilt.
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the status is not "success" the old rows stay in place and only
                            // the server's message is shown.
                            Toast.makeText(getContext(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (!isAdded()) return; // the user has left the screen
                    binding.swipeRefreshLayoutFeedback.setRefreshing(false);
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Read when Volley builds the request body; a missing id is sent as "".
                params.put("stu_id", sharedPreferences.getString("stu_id", ""));
                params.put("institute_id", sharedPreferences.getString("institute_id", ""));
                return params;
            }
        };

        AppRequestQueue.get(requireContext()).add(request);
    }

    public void giveFeedback(String courseId) {
        DialogGiveFeedbackSingleBinding dialogBinding = DialogGiveFeedbackSingleBinding.inflate(getLayoutInflater());
        // Finds the course name by matching the id. The loop does not stop at a match, so if two
        // rows share an id the last one wins; with no match the view keeps its text from the
        // layout.
        for (OfflineMyFeedbackModel model : feedbackList) {
            if (model.getCourse_id().equals(courseId)) {
                dialogBinding.tvCourseName.setText(model.getCourse_name());
            }
        }

        new AlertDialog.Builder(requireContext())
                .setTitle("Give Feedback")
                .setView(dialogBinding.getRoot())
                .setPositiveButton("Submit", (dialog, which) -> {
                    // The positive button closes the dialog in any case, so blank text only shows
                    // a toast, sends nothing, and the student must open the dialog again.
                    String text = dialogBinding.etFeedbackText.getText().toString().trim();
                    if (text.isEmpty()) {
                        Toast.makeText(getContext(), "Please write your feedback", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("stu_id", sharedPreferences.getString("stu_id", ""));
                    params.put("institute_id", sharedPreferences.getString("institute_id", ""));
                    params.put("course_id", courseId);
                    params.put("feedback_statement", text);
                    sendFeedbackChange("submit_feedback.php", params);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sends only the feedback id and the text, which is passed on untrimmed exactly as the caller
     * gives it.
     */
    public void updateFeedback(String feedbackId, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("feedback_id", feedbackId);
        params.put("feedback_statement", text);
        sendFeedbackChange("update_feedback.php", params);
    }

    /**
     * Sends only the feedback id; it shows no confirmation before posting.
     */
    public void deleteFeedback(String feedbackId) {
        Map<String, String> params = new HashMap<>();
        params.put("feedback_id", feedbackId);
        sendFeedbackChange("delete_feedback.php", params);
    }

    /**
     * Posts one change, shows the server's message and reloads the list.
     */
    private void sendFeedbackChange(String file, Map<String, String> params) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url(file),
                response -> {
                    if (!isAdded()) return; // the user has left the screen
                    try {
                        JSONObject obj = new JSONObject(response);
                        Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                    // Reloads even after "Parsing error", so the rows show what the server now
                    // holds. The error handler below does not reload, so after a network failure
                    // the rows stay as they were.
                    loadFeedback();
                },
                error -> { if (isAdded()) Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show(); }) {
            @Override
            protected Map<String, String> getParams() {
                // The caller's map is sent as it stands, so its keys must be the ones the target
                // script reads.
                return params;
            }
        };

        AppRequestQueue.get(requireContext()).add(request);
    }
}
