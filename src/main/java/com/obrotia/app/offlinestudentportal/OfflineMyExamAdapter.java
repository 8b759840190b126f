/*
 * Renders one card per exam and opens two popups that load data from the server on demand.
 * onBindViewHolder turns each model's exam_status and exam_results_status into badge text and
 * colour, and shows the marks button only when results are published. The timetable button posts
 * the exam id and fills a full-width dialog with one row per subject. The marks button reads the
 * student id from the student_data preferences and posts both ids to get a list of marks per
 * subject. Both requests go through the shared AppRequestQueue and update their dialog views from
 * the Volley callbacks.
 */
package com.obrotia.app.offlinestudentportal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyExamAdapter extends RecyclerView.Adapter<OfflineMyExamAdapter.MyViewHolder> {

    /**
     * Used to inflate rows and dialog layouts, read preferences and reach the request queue; both
     * popups are built on it, so it must be a context that can show dialogs.
     */
    private Context context;
    /**
     * Stored by reference from the constructor, so getItemCount and onBindViewHolder always see
     * the caller's list as it is now, and the caller must notify the adapter after changing it.
     */
    private List<OfflineMyExamModel> examList;

    public OfflineMyExamAdapter(Context context, List<OfflineMyExamModel> examList) {
        this.context = context;
        this.examList = examList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View v = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_exam, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The status checks below call equalsIgnoreCase on the model's strings, so a null status
        // would throw; the fragment builds models with optString defaults of "", which fall into
        // the pending branches.
        OfflineMyExamModel exam = examList.get(position);

        // ---------- Student Details ----------
        holder.txtStudentDetails.setText(
                "Name: " + exam.getStu_name() +
                        "\nEID: " + exam.getStu_profile_id() +
                        "\nRN: " + exam.getRoll_number()
        );

        // ---------- Exam Details ----------
        holder.txtExamDetails.setText(
                "Exam: " + exam.getExam_name() +
                        "\nCourse: " + exam.getCourse_name() +
                        "\nBatch: " + exam.getBatch_name()
        );

        // ---------- Exam Status ----------
        if (exam.getExam_status().equalsIgnoreCase("Published")) {
            // Only a status equal to Published, ignoring case, shows Completed; any other value,
            // empty included, shows Pending.
            holder.txtExamStatus.setText("Completed");
            holder.txtExamStatus.setBackgroundColor(Color.parseColor("#388E3C")); // green
        } else {
            holder.txtExamStatus.setText("Pending");
            holder.txtExamStatus.setBackgroundColor(Color.parseColor("#D32F2F")); // red
        }

// ---------- Result Status ----------
        if (exam.getExam_results_status().equalsIgnoreCase("Published")) {
            // The marks button is shown only here, and the else branch hides it again, so a
            // recycled row from a published exam does not keep a visible button.
            holder.txtResultStatus.setText("Announced");
            holder.txtResultStatus.setBackgroundColor(Color.parseColor("#7B1FA2")); // purple
            holder.btnMarks.setVisibility(View.VISIBLE);
        } else {
            holder.txtResultStatus.setText("Pending");
            holder.txtResultStatus.setBackgroundColor(Color.parseColor("#D32F2F")); // red
            holder.btnMarks.setVisibility(View.GONE);
        }

        // ---------- Time Table Button ----------
        holder.btnTimeTable.setOnClickListener(v -> {
            // The exam id is read at click time from the model captured when this row was bound;
            // rebinding the holder replaces this listener.
            String examId = exam.getExam_id();
            showTimeTableDialog(examId);
        });

        // Download button click (no action)
        holder.btnDownload.setOnClickListener(v -> {
        });

// Marks click
        holder.btnMarks.setOnClickListener(v -> {

            // The same student_data preference the fragment checks before loading; if stu_id is
            // unset, an empty string is sent as the student id.
            String examId = exam.getExam_id();
            String stuId = context
                    .getSharedPreferences("student_data", Context.MODE_PRIVATE)
                    .getString("stu_id", "");

            showMarksDialog(examId, stuId);
        });


    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binding does not search
     * the view tree again; each id must resolve to the field's widget type, or the assignment
     * throws.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtStudentDetails, txtExamDetails, txtExamStatus, txtResultStatus;
        Button btnTimeTable, btnMarks;
        ImageButton btnDownload;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtStudentDetails = itemView.findViewById(R.id.txtStudentDetails);
            txtExamDetails = itemView.findViewById(R.id.txtExamDetails);
            txtExamStatus = itemView.findViewById(R.id.txtExamStatus);
            txtResultStatus = itemView.findViewById(R.id.txtResultStatus);
            btnTimeTable = itemView.findViewById(R.id.btnTimeTable);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            btnMarks = itemView.findViewById(R.id.btnMarks);
        }
    }



    /**
     * Shows the dialog at once with its spinner visible, then posts exam_id. The response replaces
     * the spinner with one row per timetable entry, a no-data note when status is false, a
     * parse-failure note, or a network-error note.
     */
    private void showTimeTableDialog(String examId) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_exam_timetable);
        dialog.setCancelable(true);
        // Applied after setContentView so the window spans the full screen width and is only as
        // tall as its content.
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

        TextView txtExamName = dialog.findViewById(R.id.txtExamName);
        LinearLayout layoutTimetable = dialog.findViewById(R.id.layoutTimetable);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        TextView txtNoData = dialog.findViewById(R.id.txtNoData);

        progressBar.setVisibility(View.VISIBLE);
        txtNoData.setVisibility(View.GONE);
        layoutTimetable.removeAllViews();

        String API =
                "https://www.student-portal.example/api/v1/get_exam_timetable.php";

        StringRequest request = new StringRequest(
                Request.Method.POST,
                API,
                response -> {

                    // Hidden before parsing, so the spinner stops on every response that arrives,
                    // including one that fails to parse.
                    progressBar.setVisibility(View.GONE);

                    try {

                        JSONObject root = new JSONObject(response);

                        // getBoolean throws if status is absent or not boolean-like; that lands in
                        // the catch and shows the parse note, not the no-data note.
                        if (root.getBoolean("status")) {

                            txtExamName.setText(root.getString("exam_name"));

                            JSONArray timetable = root.getJSONArray("timetable");

                            // Loop through all subjects
                            for (int i = 0; i < timetable.length(); i++) {

                                // A missing key in any entry makes getString throw; rows added for
                                // earlier entries stay in the layout and the parse note is shown
                                // as well.
                                JSONObject obj = timetable.getJSONObject(i);

                                // Inflate item layout
                                View itemView = LayoutInflater.from(context)
                                        .inflate(R.layout.item_exam_timetable, layoutTimetable, false);

                                TextView txtSubject = itemView.findViewById(R.id.txtSubject);
                                TextView txtCode = itemView.findViewById(R.id.txtCode);
                                TextView txtMarks = itemView.findViewById(R.id.txtMarks);
                                TextView txtDate = itemView.findViewById(R.id.txtDate);
                                TextView txtTime = itemView.findViewById(R.id.txtTime);

                                // Set values
                                txtSubject.setText("Subject : " + obj.getString("subject"));
                                txtCode.setText("Paper Code : " + obj.getString("paper_code"));
                                // getString also turns numeric JSON values into text, e.g. the_max
                                // 70 and pra_max 30 give "Max Theory : 70 | Max Practical : 30".
                                txtMarks.setText(
                                        "Max Theory : " + obj.getString("the_max") +
                                                " | Max Practical : " + obj.getString("pra_max")
                                );
                                txtDate.setText("Exam Date : " + obj.getString("exam_date"));
                                txtTime.setText(
                                        "Timing : " + obj.getString("start_time") +
                                                " - " + obj.getString("end_time")
                                );

                                // Add item to dialog layout
                                layoutTimetable.addView(itemView);
                            }

                        } else {
                            txtNoData.setVisibility(View.VISIBLE);
                            txtNoData.setText("No timetable found.");
                        }

                    } catch (Exception e) {
                        txtNoData.setVisibility(View.VISIBLE);
                        txtNoData.setText("Failed to parse data.");
                    }

                },
                error -> {
                    // Network failures also hide the spinner and leave only the error text.
                    progressBar.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    txtNoData.setText("Network error.");
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these params as a form-encoded POST body, here holding only
                // exam_id.
                Map<String, String> p = new HashMap<>();
                p.put("exam_id", examId);
                return p;
            }
        };

        // Volley delivers both callbacks on the main thread, so they can update the dialog views
        // directly even if they arrive after show().
        AppRequestQueue.get(context).add(request);

        dialog.show();
    }



    /**
     * Unlike the timetable dialog, this alert is created and shown before the request is queued
     * and has no spinner or message view. Subject rows, "No marks found.", parse errors and
     * network errors are all appended to marksContainer as rows.
     */
    private void showMarksDialog(String examId, String studentId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_exam_marks, null);

        LinearLayout layoutMarks = view.findViewById(R.id.marksContainer);
        builder.setView(view);
        builder.setTitle("View Marks");

        builder.setPositiveButton("Close", (dialog, which) -> dialog.dismiss());
        builder.create().show();

        Log.d("MarksDialog", "Sending Exam ID: " + examId + ", Student ID: " + studentId);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://www.student-portal.example/api/v1/get_exam_marks.php",
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        // A false status adds a single plain TextView in place of any subject
                        // rows.
                        if (obj.getBoolean("status")) {
                            JSONArray marksArr = obj.getJSONArray("marks");

                            for (int i = 0; i < marksArr.length(); i++) {
                                JSONObject m = marksArr.getJSONObject(i);

                                View subjectView = LayoutInflater.from(context)
                                        .inflate(R.layout.item_exam_mark, layoutMarks, false);

                                TextView txtSub = subjectView.findViewById(R.id.txtSubject);
                                TextView txtTheory = subjectView.findViewById(R.id.txtTheory);
                                TextView txtPractical = subjectView.findViewById(R.id.txtPractical);
                                TextView txtPercent = subjectView.findViewById(R.id.txtPercent);
                                TextView txtGrade = subjectView.findViewById(R.id.txtGrade);

                                txtSub.setText("Subject : " + m.getString("subject"));
                                // Each line shows obtained over maximum, e.g. theory_obt 56 and
                                // theory_max 70 give "Theory Marks (O/M) : 56/70".
                                txtTheory.setText("Theory Marks (O/M) : " + m.getString("theory_obt") + "/" + m.getString("theory_max"));
                                txtPractical.setText("Practical Marks (O/M) : " + m.getString("practical_obt") + "/" + m.getString("practical_max"));

                                // The percent sign is added here, so a percentage of "80" shows as
                                // "Percentage : 80%".
                                txtPercent.setText("Percentage : " + m.getString("percentage") + "%");
                                txtGrade.setText("Grade : " + m.getString("grade"));

                                layoutMarks.addView(subjectView);
                            }

                        } else {
                            TextView txt = new TextView(context);
                            txt.setText("No marks found.");
                            layoutMarks.addView(txt);
                        }

                    } catch (Exception e) {
                        // On a parse failure the container keeps whatever rows were added before
                        // the failure, followed by a short note.
                        e.printStackTrace();
                        TextView txt = new TextView(context);
                        txt.setText("Error loading marks");
                        layoutMarks.addView(txt);
                    }
                },
                error -> {
                    // A network failure adds one plain row and changes nothing else in the dialog.
                    TextView txt = new TextView(context);
                    txt.setText("Network Error");
                    layoutMarks.addView(txt);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Both ids are posted as form fields; studentId is the empty string when the
                // preference is unset.
                Map<String, String> p = new HashMap<>();
                p.put("exam_id", examId);
                p.put("student_id", studentId);
                return p;
            }
        };

        AppRequestQueue.get(context).add(request);
    }



}
