/*
 * Shows the details of one course. onCreate binds the views and reads a course id from the
 * launching intent. fetchDetails then posts that id through the shared Volley queue and fills the
 * views from the JSON reply. Single fields come from the "course" object; the "description" and
 * "outcomes" arrays each become a column of generated text rows, and only the first
 * "certification" entry is shown. A missing key or malformed reply stops filling at that point and
 * shows a toast, so views already filled keep their new text.
 */
package com.obrotia.app.offlinestudentportal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view fields are bound once in onCreate and are written only from the response callback in
 * fetchDetails.
 */
public class OfflineCourseDetailActivity extends AppCompatActivity {

    TextView txtCourseName, txtCourseShort, txtCategory, txtCode, txtLevel,
            txtLanguage, txtLesson, txtFees, txtDuration, txtAboutContent,
            txtCertificationContent;
    /**
     * Both containers are emptied and refilled with one TextView per array entry on each
     * successful reply.
     */
    LinearLayout layoutDescription, layoutOutcomes;
    ImageView imgCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_course_detail);

        // Initialize views
        txtCourseName = findViewById(R.id.txtCourseName);
        txtCourseShort = findViewById(R.id.txtCourseShort);
        txtCategory = findViewById(R.id.txtCategory);
        txtCode = findViewById(R.id.txtCode);
        txtLevel = findViewById(R.id.txtLevel);
        txtLanguage = findViewById(R.id.txtLanguage);
        txtLesson = findViewById(R.id.txtLesson);
        txtFees = findViewById(R.id.txtFees);
        txtDuration = findViewById(R.id.txtDuration);
        txtAboutContent = findViewById(R.id.txtAboutContent);
        layoutDescription = findViewById(R.id.layoutDescription);
        txtCertificationContent = findViewById(R.id.txtCertificationContent);
        layoutOutcomes = findViewById(R.id.layoutOutcomes);
        imgCourse = findViewById(R.id.imgCourse);

        // Get course ID from intent
        String courseId = getIntent().getStringExtra("onlinecourse_id");

        // Without an id there is nothing to request, so the screen closes right after the toast
        // instead of showing an empty layout.
        if (courseId != null) {
            fetchDetails(courseId);
        } else {
            Toast.makeText(this, "Course ID not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Builds a POST whose form body comes from getParams below, queues it, and returns at once;
     * rendering happens later in the response lambda. The reply must carry "status" equal to
     * "success". Any other status gives the "No course data found" toast.
     */
    private void fetchDetails(String courseId) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.learning-portal.example/api/v1/get_course_details.php",
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws when "status" is absent, which lands in the catch and
                        // shows "Parse error" rather than "No course data found".
                        if (obj.getString("status").equals("success")) {
                            JSONObject course = obj.getJSONObject("course");

                            txtCourseName.setText(course.getString("course_infull"));
                            txtCourseShort.setText("Short Name: " + course.getString("course_inshort"));
                            txtCode.setText("Code: " + course.getString("code"));
                            txtCategory.setText("Category: " + course.getString("online_course_category_name"));
                            txtLevel.setText("Level: " + course.getString("level"));
                            txtLanguage.setText("Language: " + course.getString("language"));
                            txtLesson.setText("Lessons: " + course.getString("lesson"));
                            // The price shown is "discounted_fees" with a rupee prefix; for
                            // example, a value of "4999" displays as "Fees: ₹4999".
                            txtFees.setText("Fees: ₹" + course.getString("discounted_fees"));
                            txtDuration.setText("Duration: " + course.getString("duration"));
                            txtAboutContent.setText(course.getString("about_course"));

                            // Load photo using Glide
                            String photoUrl = course.getString("photo");
                            // Glide loads the image asynchronously and shows the placeholder
                            // drawable until it arrives.
                            Glide.with(this)
                                    .load(photoUrl)
                                    .placeholder(R.drawable.ic_placeholder)
                                    .into(imgCourse);

                            // Description list
                            JSONArray desc = obj.getJSONArray("description");
                            // Clearing first keeps rows from piling up if a reply is rendered more
                            // than once.
                            layoutDescription.removeAllViews();
                            for (int i = 0; i < desc.length(); i++) {
                                JSONObject d = desc.getJSONObject(i);
                                TextView tv = new TextView(this);
                                tv.setText(d.getString("description_details_value"));
                                tv.setTextColor(getResources().getColor(R.color.black));
                                tv.setTextSize(14);
                                // setPadding takes pixels, not dp. setTextSize(14) is in sp.
                                tv.setPadding(0, 6, 0, 6);
                                layoutDescription.addView(tv);
                            }

                            // Certification
                            JSONArray cert = obj.getJSONArray("certification");
                            // Only index 0 is used. An empty array leaves the layout's text in
                            // place, and further entries are ignored.
                            if (cert.length() > 0) {
                                JSONObject c = cert.getJSONObject(0);
                                txtCertificationContent.setText(c.getString("certification_details_value"));
                            }

                            // Outcomes
                            JSONArray oc = obj.getJSONArray("outcomes");
                            layoutOutcomes.removeAllViews();
                            for (int i = 0; i < oc.length(); i++) {
                                JSONObject o = oc.getJSONObject(i);
                                TextView tv = new TextView(this);
                                // Outcome rows get a bullet prefix; an entry "Build apps" shows as
                                // "• Build apps".
                                tv.setText("• " + o.getString("outcomes_details_value"));
                                tv.setTextColor(getResources().getColor(R.color.black));
                                tv.setTextSize(14);
                                tv.setPadding(0, 4, 0, 4);
                                layoutOutcomes.addView(tv);
                            }

                        } else {
                            Toast.makeText(this, "No course data found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception, including a missing key in one array entry, stops
                        // rendering there; rows added before it stay on screen.
                        e.printStackTrace();
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show()) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("onlinecourse_id", courseId);
                return map;
            }
        };

        // The request goes onto the queue returned by AppRequestQueue.get(this) and is sent
        // asynchronously.
        AppRequestQueue.get(this).add(request);
    }
}
