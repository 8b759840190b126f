/*
 * Shows the logged-in student's name and enrollment id from student_data, together with the chosen
 * course and today's date. On a button tap it posts stu_id, institute_id and course_id to
 * send_admission_request.php. Whenever the answer parses, the server's message is toasted. Only
 * status success leaves the screen; every other outcome re-enables the button for another try.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.OfflineportalActivityEnrollnowBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Confirms an admission request for one course (extras course_id, course_name) and sends it. On
 * success the dashboard reopens on the available courses, which then show the request.
 */
public class OfflineEnrollNowActivity extends AppCompatActivity {

    private OfflineportalActivityEnrollnowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfflineportalActivityEnrollnowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Missing preference keys read as empty strings, so a state with no stored login sends
        // empty ids instead of failing here.
        SharedPreferences prefs = getSharedPreferences("student_data", MODE_PRIVATE);
        String stuId = prefs.getString("stu_id", "");
        String instituteId = prefs.getString("institute_id", "");
        // The ids are read once here and passed to the click handler, so every tap sends the same
        // values.
        String courseId = getIntent().getStringExtra("course_id");

        binding.txtStudentName.setText("Student: " + prefs.getString("stu_name", ""));
        binding.txtEnrollmentId.setText("Enrollment ID: " + prefs.getString("stu_profile_id", ""));
        binding.txtCourseName.setText("Course: " + getIntent().getStringExtra("course_name"));
        // The date uses the device locale, with a two-digit day, short month name and four-digit
        // year. It is shown only; the request carries no date.
        binding.txtRequestDate.setText("Request Date: " + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()));

        binding.btnSubmitEnroll.setOnClickListener(v -> sendAdmissionRequest(stuId, instituteId, courseId));
    }

    private void sendAdmissionRequest(String stuId, String instituteId, String courseId) {
        // Blocks repeat taps while the request runs; a failure re-enables it.
        binding.btnSubmitEnroll.setEnabled(false);

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("send_admission_request.php"),
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
                        if (obj.getString("status").equals("success")) {
                            Intent intent = new Intent(this, OfflineDashboardActivity.class);
                            intent.putExtra("open_fragment", "available_courses");
                            intent.putExtra("refresh_courses", true);
                            // CLEAR_TOP removes the activities above an existing dashboard in the
                            // task, this screen included, so Back from the reopened dashboard does
                            // not return to the form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                    // Reached for a non-success status and for a parse error, letting the student
                    // retry.
                    binding.btnSubmitEnroll.setEnabled(true);
                },
                error -> {
                    binding.btnSubmitEnroll.setEnabled(true);
                    Toast.makeText(this, "Network error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                params.put("institute_id", instituteId);
                params.put("course_id", courseId);
                return params;
            }
        };

        AppRequestQueue.get(this).add(request);
    }
}
