/*
 * Course detail screen driven by a "course_id" extra. It can also receive course name, institute
 * id and institute name extras, which are applied first; one JSON request then fills the basic
 * fields, merges institute values over the intent ones and appends one card per fee schedule
 * entry. The enroll button starts disabled and is enabled only once a non-blank institute id is
 * known, from either source. On click it forwards course and institute values to
 * OfflineEnrollRequestActivity.
 */
package com.obrotia.app.ui.offline;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineCourseDetailActivity extends AppCompatActivity {

    ImageView courseImage;
    TextView courseName, courseCode, courseEligibility;
    LinearLayout detailLayout;
    Button btnEnrollNow;
    /**
     * Read once from the intent; it is used both in the request URL and in the enroll extras.
     */
    String course_id;

    /**
     * These three fields start empty rather than null, so the enroll extras always carry a string
     * even when neither source supplied a value.
     */
    String course_name_value = "";
    String institute_id_value = "";
    String institute_name_value = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_course_detail);

        courseImage = findViewById(R.id.courseImage);
        courseName = findViewById(R.id.courseName);
        courseCode = findViewById(R.id.courseCode);
        courseEligibility = findViewById(R.id.courseEligibility);
        detailLayout = findViewById(R.id.detailLayout);
        btnEnrollNow = findViewById(R.id.btnEnrollNow);

        // Disable btnEnrollNow
        btnEnrollNow.setEnabled(false);

        course_id = getIntent().getStringExtra("course_id");

        // 1) Try getting values from Intent first
        String nameFromIntent = getIntent().getStringExtra("course_name");
        String instId = getIntent().getStringExtra("institute_id");
        String instName = getIntent().getStringExtra("institute_name");

        // A blank or missing intent name leaves the view untouched until the response sets it.
        if (nameFromIntent != null && !nameFromIntent.trim().isEmpty()) {
            course_name_value = nameFromIntent.trim();
            courseName.setText(course_name_value);
        }

        if (instId != null && !instId.trim().isEmpty()) {
            institute_id_value = instId.trim();
            // The name is kept untrimmed, and taken only alongside a valid institute id.
            institute_name_value = instName == null ? "" : instName;
            btnEnrollNow.setEnabled(true);
        }

        // Enroll click
        btnEnrollNow.setOnClickListener(v -> {
            // This check is repeated even though the button starts disabled, because a missing
            // course id never disables it once an institute id enables it.
            if (course_id == null || course_id.trim().isEmpty()
                    || institute_id_value == null || institute_id_value.trim().isEmpty()) {
                Toast.makeText(this, "Course/Institute not ready yet.", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent(this, OfflineEnrollRequestActivity.class);
            i.putExtra("course_id", course_id);
            i.putExtra("course_name", course_name_value != null ? course_name_value : "");
            i.putExtra("institute_id", institute_id_value);
            i.putExtra("institute_name", institute_name_value != null ? institute_name_value : "");
            startActivity(i);
        });

        // Called after the intent values are applied, so the response can overwrite them.
        loadCourseDetails();
    }

    private void loadCourseDetails() {
        String url = "https://www.learning-portal.example/api/v1/get_offline_course_details.php?course_id=" + course_id;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // Basic Info
                        course_name_value = response.getString("course_name");
                        courseName.setText(course_name_value);
                        courseCode.setText("Code: " + response.getString("course_code"));
                        courseEligibility.setText("Eligibility: " + response.getString("course_eligibility"));
                        Glide.with(this).load(response.getString("photo")).into(courseImage);

                        // Merge from API, keeping the current values as fallback
                        if (!response.isNull("institute_id")) institute_id_value = response.optString("institute_id", institute_id_value);
                        if (!response.isNull("institute_name")) institute_name_value = response.optString("institute_name", institute_name_value);

                        // Enable if an institute is known now
                        if (institute_id_value != null && !institute_id_value.trim().isEmpty()) {
                            btnEnrollNow.setEnabled(true);
                        }

                        // Course Details
                        JSONArray detailsArray = response.getJSONArray("details");

                        for (int i = 0; i < detailsArray.length(); i++) {
                            JSONObject detail = detailsArray.getJSONObject(i);

                            String displayText = "";

                            // The keys are tested in the order duration, semester, year, and the
                            // first match picks the label. An entry with none of them produces a
                            // card with empty text.
                            if (detail.has("duration")) {
                                displayText = "Duration: " + detail.getString("duration")
                                        + "\nSession: " + detail.getString("session")
                                        + "\nFees: \u20b9" + detail.getString("fees");

                            } else if (detail.has("semester")) {
                                displayText = "Semester: " + detail.getString("semester")
                                        + "\nSession: " + detail.getString("session")
                                        + "\nFees: \u20b9" + detail.getString("fees");

                            } else if (detail.has("year")) {
                                displayText = "Year: " + detail.getString("year")
                                        + "\nSession: " + detail.getString("session")
                                        + "\nFees: \u20b9" + detail.getString("fees");
                            }

                            // Card view
                            TextView card = new TextView(this);
                            card.setText(displayText);
                            // Padding and margins here are raw pixel values, not converted from
                            // dp.
                            card.setPadding(24, 24, 24, 24);
                            card.setBackgroundResource(R.drawable.card_background);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            params.setMargins(0, 12, 0, 12);
                            card.setLayoutParams(params);

                            // Cards are appended without clearing the layout first, so the layout
                            // holds only what this single load adds.
                            detailLayout.addView(card);
                        }

                    } catch (Exception e) {
                        // A parse failure is only logged, with no toast, and cards added before
                        // the failing entry remain on screen.
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                    Toast.makeText(this, "Failed to load course details", Toast.LENGTH_SHORT).show();
                }
        );

        AppRequestQueue.get(this).add(request);
    }
}
