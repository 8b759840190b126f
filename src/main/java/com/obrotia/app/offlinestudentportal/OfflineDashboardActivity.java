/*
 * Main screen for a signed-in student. It enters only when a saved student id exists, then
 * switches between a scrolling dashboard and a fragment container by toggling their visibility.
 * Navigation comes from four places. The "open_fragment" extra picks a screen at start-up, and the
 * drawer listener handles menu taps. The goTo handlers go through showFragment, and onBackPressed
 * either returns to the dashboard or offers logout. All of these use the "student_data"
 * preferences. Those preferences also supply the institute id that two OkHttp calls post to load
 * the marquee notices and the image slider. Results reach the views through runOnUiThread.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.navigation.NavigationView;
import com.obrotia.app.FeatureFlags;
import com.obrotia.app.LoginActivity;
import com.obrotia.app.MainActivity;
import com.obrotia.app.R;
import com.obrotia.app.network.ApiHttp;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * setContentLayout and setToolbarTitle are inherited. The layout installed by setContentLayout
 * must contain drawerLayout, navigationView, dashboardScrollView and content_frame_fragment,
 * because the code here looks them up and uses them without null checks.
 */
public class OfflineDashboardActivity extends BaseOfflineActivity {
    /**
     * Assigned before the login check. The drawer's logout item clears it.
     */
    SharedPreferences sharedPreferences;
    TextView txtWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if user is logged in
        sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);
        // With an empty default, a missing key and a stored empty id are treated the same: both
        // send the user to LoginActivity.
        String stuId = sharedPreferences.getString("stu_id", "");

        if (stuId.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // finish() does not end onCreate, so this return is what stops the layout setup and
            // network calls below from running for a logged-out user.
            return;
        }

        // This must come before every findViewById below, because those views live in the layout
        // installed here.
        setContentLayout(R.layout.offlineportal_activity_dashboard_content, "Dashboard");

        ScrollView dashboardScrollView = findViewById(R.id.dashboardScrollView);
        FrameLayout fragmentFrame = findViewById(R.id.content_frame_fragment);
        NavigationView navigationView = findViewById(R.id.navigationView);
        FeatureFlags.apply(this,navigationView);

        DrawerLayout drawer = findViewById(R.id.drawerLayout);

        // Names the screen to show at start-up. An absent or unknown value leaves the dashboard
        // visible. Each value matches at most one of the separate if blocks below. These start-up
        // transactions are not added to the back stack. So when the user presses back from one of
        // them, onBackPressed only hides the frame, and its pop finds nothing to remove.
        String openFragment = getIntent().getStringExtra("open_fragment");
        if ("my_purchase".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyPurchasesFragment())
                    .commit();

            setToolbarTitle("My Purchases");
            navigationView.setCheckedItem(R.id.nav_purchase);
        }

        if ("my_id_card".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyIDCardFragment())
                    .commit();
            setToolbarTitle("My ID Card");
            navigationView.setCheckedItem(R.id.nav_id_card);
        }

        if ("my_exams".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyExamFragment())
                    .commit();
            setToolbarTitle("My Exam(s)");
            navigationView.setCheckedItem(R.id.nav_exams);
        }

        if ("my_admit_card".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyAdmitCardFragment())
                    .commit();
            setToolbarTitle("My Admit Card");
            navigationView.setCheckedItem(R.id.nav_admit_card);
        }

        if ("available_courses".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);
            // "refresh_courses" is passed to the fragment as the "auto_refresh" argument only when
            // it is true. When it is false, the fragment gets no arguments at all.
            boolean refresh = getIntent().getBooleanExtra("refresh_courses", false);
            OfflineAvailableCoursesFragment fragment = new OfflineAvailableCoursesFragment();

            if (refresh) {
                Bundle args = new Bundle();
                args.putBoolean("auto_refresh", true);
                fragment.setArguments(args);
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, fragment)
                    .commit();
            setToolbarTitle("Available Courses");
            navigationView.setCheckedItem(R.id.nav_available_courses);
        }

        // Every branch except dashboard and logout hides the dashboard, shows the frame and pushes
        // a new fragment onto the back stack. The drawer closes after any item, and returning true
        // marks the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int id = item.getItemId();
                // Logs the resource entry name of the item, such as "nav_exams", rather than its
                // numeric id.
                Log.d("NAVIGATION_CLICK", "Clicked menu item ID: " + getResources().getResourceEntryName(id));

                // This only swaps visibility. The fragment in the frame and its back stack entries
                // stay in place.
                if (id == R.id.nav_dashboard) {
                    dashboardScrollView.setVisibility(View.VISIBLE);
                    fragmentFrame.setVisibility(View.GONE);
                    setToolbarTitle("Dashboard");
                } else if (id == R.id.nav_courses) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyCoursesFragment())
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Courses");
                } else if (id == R.id.nav_purchase) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyPurchasesFragment())
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Purchases");
                } else if (id == R.id.nav_id_card) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyIDCardFragment())
                            .addToBackStack(null)
                            .commit();
                        setToolbarTitle("My ID Card");
                }else if (id == R.id.nav_available_courses) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineAvailableCoursesFragment())
                            .addToBackStack(null)
                            .commit();
                        setToolbarTitle("Available Courses");
                } else if (id == R.id.nav_exams) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyExamFragment())
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Exam(s)");
                } else if (id == R.id.nav_admit_card) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyAdmitCardFragment())
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Admit Card");
                }  else if (id == R.id.nav_cert) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyCertificationFragment())
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Certification");
                } else if (id == R.id.nav_feedback) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyFeedbackFragment(), "MyFeedbackFragment")
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Feedback");
                } else if (id == R.id.nav_institute) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyInstituteFragment(), "MyInstituteFragment")
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("My Institute");
                } else if (id == R.id.nav_change_login) {
                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineLoginDetailsFragment(), "LoginDetailsFragment")
                            .addToBackStack(null)
                            .commit();
                    setToolbarTitle("Change Login Details");
                } else if (id == R.id.nav_logout) {
                    // Clears every "student_data" key, including stu_id, so a later start of this
                    // activity redirects to login. No task flags are set here, unlike the logout
                    // in onBackPressed.
                    sharedPreferences.edit().clear().apply();
                    startActivity(new Intent(OfflineDashboardActivity.this, LoginActivity.class));
                    finish();
                }

                // Also runs after logout, on the activity that is finishing.
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        });

        TextView txtStudentName = findViewById(R.id.txtStudentName);
        TextView txtInstituteLabel = findViewById(R.id.txtInstituteLabel);
        TextView txtInstituteName = findViewById(R.id.txtInstituteName);


        TextView txtMarquee = findViewById(R.id.txtMarquee);
        // Both fetches run in the background, so onCreate goes on and the greeting below is set
        // before any reply arrives.
        fetchMarqueeNotifications(txtMarquee);
        fetchInstituteSlider();

        // A local variable that reads the same preferences file as the field. The defaults
        // "Student" and "Your Institute" cover keys that were never saved.
        SharedPreferences sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);
        String studentName = sharedPreferences.getString("stu_name", "Student");
        String instituteName = sharedPreferences.getString("institute_name", "Your Institute");

        // With no name stored, this shows "Dear Student".
        txtStudentName.setText("Dear " + studentName);
        txtInstituteLabel.setText("Welcome To");
        txtInstituteName.setText(instituteName);
    }

    /**
     * Each goTo handler is public and takes a View, so it can be wired as a layout onClick. It
     * passes a new fragment, a toolbar title and the matching drawer item id to showFragment.
     */
    public void goToMyCourses(View view) {
        showFragment(new OfflineMyCoursesFragment(), "My Courses", R.id.nav_courses);
    }

    public void goToMyPurchase(View view) {
        showFragment(new OfflineMyPurchasesFragment(), "My Purchases", R.id.nav_purchase);
    }
    public void goToMyIDCard(View view) {
        showFragment(new OfflineMyIDCardFragment(),"My ID Card", R.id.nav_id_card);
    }

    public void goToAvailableCourses(View view) {
        showFragment(new OfflineAvailableCoursesFragment(), "Available Courses", R.id.nav_available_courses);
    }

    public void goToMyExams(View view) {
        showFragment(new OfflineMyExamFragment(), "My Exam(s)", R.id.nav_exams);
    }

    public void goToMyAdmitCard(View view) {
        showFragment(new OfflineMyAdmitCardFragment(), "My Admit Card", R.id.nav_admit_card);
    }

    public void goToMyCertification(View view) {
        showFragment(new OfflineMyCertificationFragment(),"My Certification", R.id.nav_cert);
    }

    public void goToMyFeedback(View view) {
        showFragment(new OfflineMyFeedbackFragment(),"My Feedback", R.id.nav_feedback);
    }
    public void goToMyInstitute(View view) {
        showFragment(new OfflineMyInstituteFragment(),"My Institute", R.id.nav_institute);
    }
    public void goToChangeLogin(View view) {
        showFragment(new OfflineLoginDetailsFragment(),"Change Login Details", R.id.nav_change_login);
    }

    /**
     * Looks the containers up again because onCreate holds them only in local variables. Unlike
     * the drawer listener, it also checks the drawer item so the highlight matches the screen. The
     * fragment is pushed onto the back stack so onBackPressed can pop it.
     */
    private void showFragment(Fragment fragment, String title, int menuItemId) {
        ScrollView scrollView = findViewById(R.id.dashboardScrollView);
        FrameLayout frameLayout = findViewById(R.id.content_frame_fragment);
        NavigationView navigationView = findViewById(R.id.navigationView);

        scrollView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame_fragment, fragment)
                .addToBackStack(null)
                .commit();

        setToolbarTitle(title);              // Set toolbar title
        navigationView.setCheckedItem(menuItemId);  // Update drawer selection
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a drawer left open, for example when the user returns from another activity.
        DrawerLayout drawer = findViewById(R.id.drawerLayout);

        // Close drawer if it's open when returning to activity
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Does not call super, so back never runs the default behaviour: it either returns to the
     * dashboard or asks about logout.
     */
    @Override
    public void onBackPressed() {
        FrameLayout frameLayout = findViewById(R.id.content_frame_fragment);
        ScrollView scrollView = findViewById(R.id.dashboardScrollView);

        // The frame's visibility is the only sign of which view is showing. popBackStackImmediate
        // removes just the top transaction. If several fragments were pushed, the previous one is
        // restored into the now hidden frame, and the next back press goes straight to the logout
        // dialog.
        if (frameLayout.getVisibility() == View.VISIBLE) {
            // Go back to Dashboard layout
            frameLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            setToolbarTitle("Dashboard");
            getSupportFragmentManager().popBackStackImmediate(); // Pop fragment
        } else {
            // Back on the dashboard asks to log out. "Yes" clears the saved login and starts
            // MainActivity with CLEAR_TASK and NEW_TASK, which removes the earlier activities of
            // the task. "No" only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Logout Confirmation")
                    .setMessage("Do you really want to logout?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // Clear saved login
                        SharedPreferences sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);
                        sharedPreferences.edit().clear().apply();

                        // Go to MainActivity & clear back stack
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }



    /**
     * Posts the saved institute id, or an empty string if none is stored, and builds one HTML
     * string from all notices for the marquee. The reply counts only when the HTTP status is
     * successful and the JSON "status" is true; otherwise the view keeps its layout text.
     */
    private void fetchMarqueeNotifications(TextView txtMarquee) {
        SharedPreferences prefs = getSharedPreferences("student_data", MODE_PRIVATE);

        String instituteId = prefs.getString("institute_id", "");


        OkHttpClient client = ApiHttp.client(this);

        FormBody body = new FormBody.Builder()
                .add("institute_id", instituteId)
                .build();

        Request request = new Request.Builder()
                .url("https://www.learning-portal.example/api/v1/fetch_notifications.php")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and the marquee stays unchanged.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it. This happens on OkHttp's
                    // callback thread, not the UI thread.
                    String resp = response.body().string();
                    try {
                        JSONObject obj = new JSONObject(resp);
                        // org.json's getBoolean accepts a boolean or the string "true" or "false".
                        // A missing key throws JSONException, which the catch logs.
                        if (obj.getBoolean("status")) {
                            JSONArray arr = obj.getJSONArray("notifications");
                            StringBuilder marqueeText = new StringBuilder();

                            // Each notice gives "📢 " plus the bold title, ": ", the statement and
                            // a "⚡" separator. With two notices, the separator therefore also
                            // follows the second one, so the text loops evenly when it scrolls.
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject notif = arr.getJSONObject(i);
                                String title = notif.getString("title");
                                String statement = notif.getString("statement");

                                // Only the title is colored
                                marqueeText.append("📢 ")
                                        .append("<b><font color='#FF0000'>")
                                        .append(title).append("</font></b>")
                                        .append(": ")
                                        .append(statement)
                                        .append("     ⚡     ");
                            }

                            String finalText = marqueeText.toString();
                            // Views may only be changed on the main thread, so the finished string
                            // is posted there. finalText exists so the lambda captures an
                            // effectively final value.
                            runOnUiThread(() -> {
                                txtMarquee.setText(android.text.Html.fromHtml(finalText));
                                txtMarquee.setSelected(true); // for marquee scrolling
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success reply is closed without being read, and nothing on screen
                    // changes.
                    response.close();
                }
            }
        });
    }

    /**
     * Uses the same request pattern as the marquee with a different endpoint. "slider_images" must
     * be an array of image URL strings, and each becomes a SlideModel scaled with FIT.
     */
    private void fetchInstituteSlider() {
        SharedPreferences prefs = getSharedPreferences("student_data", MODE_PRIVATE);
        String instituteId = prefs.getString("institute_id", "");

        OkHttpClient client = ApiHttp.client(this);

        FormBody body = new FormBody.Builder()
                .add("institute_id", instituteId)
                .build();

        Request request = new Request.Builder()
                .url("https://www.learning-portal.example/api/v1/get_institute_sliders.php")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resp = response.body().string();
                    try {
                        JSONObject obj = new JSONObject(resp);
                        // Any status other than true leaves the slider without images.
                        if (obj.getBoolean("status")) {
                            JSONArray sliderArray = obj.getJSONArray("slider_images");

                            ArrayList<SlideModel> slideModels = new ArrayList<>();

                            for (int i = 0; i < sliderArray.length(); i++) {
                                String imageUrl = sliderArray.getString(i);
                                slideModels.add(new SlideModel(imageUrl, ScaleTypes.FIT));
                            }

                            runOnUiThread(() -> {
                                // The slider is not kept in a field, so it is looked up here on
                                // the UI thread each time a reply arrives.
                                ImageSlider imageSlider = findViewById(R.id.imageSliderInstitute);
                                imageSlider.setImageList(slideModels, ScaleTypes.FIT);
                                // The 3000 is in milliseconds, so each image stays for three
                                // seconds.
                                imageSlider.startSliding(3000); // auto sliding
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
    }

}
