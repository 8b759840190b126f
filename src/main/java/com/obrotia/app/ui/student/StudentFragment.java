/*
 * Builds the student page by inflating a view-binding layout and sending three independent Volley
 * GET requests through the shared AppRequestQueue: slider image URLs, page text, and a benefits
 * list. Each response arrives later on a callback that writes into the binding. Because
 * onDestroyView clears the binding while requests may still be running, UI writes are guarded by
 * isAdded() and, for text and benefits, by a non-null binding. The three requests finish in no
 * fixed order and none depends on another. Parse failures and network errors show a short Toast.
 */
package com.obrotia.app.ui.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.obrotia.app.databinding.FragmentStudentBinding;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the details and benefits callbacks check it
     * before touching any view.
     */
    private FragmentStudentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment returns the root and the container attaches
        // it.
        binding = FragmentStudentBinding.inflate(inflater, container, false);

        // The binding must exist before these calls, because their callbacks write into it.
        // requireContext inside them needs the fragment attached, which holds during onCreateView.
        initSlider(binding.imageSlider);
        fetchStudentPageDetails();
        fetchStudentBenefits();

        return binding.getRoot();
    }

    /**
     * Requests a JSON array of image URL strings. On success it shows all of them in the slider
     * with center-crop scaling and starts auto-advance with a period of 2500.
     */
    private void initSlider(ImageSlider slider) {
        // Filled only inside the response callback, so it stays empty until the request returns.
        List<SlideModel> images = new ArrayList<>();

        StringRequest request = new StringRequest(
                Request.Method.GET,
                "https://www.lms.example/api/v1/get_student_page_slider.php",
                response -> {
                    try {
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            // A JSONException while parsing or reading an element jumps to the
                            // catch below, and setImageList is never reached for that response.
                            String url = array.getString(i);
                            images.add(new SlideModel(url, ScaleTypes.CENTER_CROP));
                        }
                        slider.setImageList(images, ScaleTypes.CENTER_CROP);
                        slider.startSliding(2500);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // getContext returns null once the fragment is detached, so isAdded is
                        // checked before each Toast here and in the error callback.
                        if (isAdded()) {
                            Toast.makeText(getContext(), "Slider parsing error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                error -> {
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Failed to load banners", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Queued asynchronously, so this method returns before any response. requireContext throws
        // if the fragment is not attached.
        AppRequestQueue.get(requireContext()).add(request);
    }

    /**
     * Requests one JSON object and fills three title/text pairs (intro, about and why-connect)
     * into their TextViews.
     */
    private void fetchStudentPageDetails() {

        StringRequest request = new StringRequest(
                Request.Method.GET,
                "https://www.lms.example/api/v1/get_student_page_details.php",
                response -> {
                    try {

                        JSONObject obj = new JSONObject(response);

                        // optString returns the built-in text when a key is absent, so a partial
                        // response still fills every view. For example, a body of
                        // {"intro_title":"Welcome"} shows Welcome plus five defaults.
                        String introTitle = obj.optString(
                                "intro_title",
                                "Introduction"
                        );

                        String introDetails = obj.optString(
                                "intro_details",
                                "A modern learning platform designed to make education simple, flexible and accessible for every student."
                        );

                        String aboutTitle = obj.optString(
                                "about_title",
                                "About Student"
                        );

                        String aboutDetails = obj.optString(
                                "about_details",
                                "Our students are at the heart of everything we do. With personalized learning paths, progress tracking, and dedicated support, every student can achieve their goals."
                        );

                        String whyTitle = obj.optString(
                                "whyconnect_title",
                                "Why Connect With Our Institute"
                        );

                        String whyDetails = obj.optString(
                                "whyconnect_details",
                                "We provide quality education, recognized certifications, and a complete LMS solution — helping students learn anytime, anywhere and prepare for a brighter future."
                        );

                        // All six values are read before this check. A response that arrives after
                        // onDestroyView is parsed but then dropped without touching the cleared
                        // binding.
                        if (isAdded() && binding != null) {

                            binding.tvIntroTitle.setText(introTitle);
                            binding.tvIntroText.setText(introDetails);

                            binding.tvAboutTitle.setText(aboutTitle);
                            binding.tvAboutText.setText(aboutDetails);

                            binding.tvWhyTitle.setText(whyTitle);
                            binding.tvWhyText.setText(whyDetails);
                        }

                    } catch (Exception e) {
                        // Reached when the body is not a JSON object. Nothing is written, so the
                        // views keep the text they were inflated with.
                        e.printStackTrace();
                        if (isAdded()) {
                            Toast.makeText(getContext(), "Details parse error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                error -> {
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Failed to load details", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        AppRequestQueue.get(requireContext()).add(request);
    }

    /**
     * Expects an object whose status is "success" in any letter case and whose benefits array
     * holds objects with a heading and a lines array. It rebuilds containerBenefits as a numbered
     * heading followed by bullet lines for each entry.
     */
    private void fetchStudentBenefits() {

        StringRequest request = new StringRequest(
                Request.Method.GET,
                "https://www.lms.example/api/v1/get_student_page_benefits.php",
                response -> {
                    try {
                        JSONObject root = new JSONObject(response);

                        // A missing status gives an empty string from optString, which fails this
                        // test like any other non-matching value.
                        if (!"success".equalsIgnoreCase(root.optString("status"))) {
                            if (isAdded()) {
                                Toast.makeText(getContext(), "No benefits found", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        JSONArray benefits = root.optJSONArray("benefits");

                        // A missing benefits key, a non-array value and an empty array all stop
                        // here, before the container's existing views are removed.
                        if (benefits == null || benefits.length() == 0) {
                            if (isAdded()) {
                                Toast.makeText(getContext(), "No benefits available", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        // Past this point the binding is used directly, so a response that arrives
                        // after onDestroyView stops here.
                        if (!isAdded() || binding == null) return;

                        // Clearing first makes the container hold exactly this response's entries
                        // and nothing left from before.
                        binding.containerBenefits.removeAllViews();

                        for (int i = 0; i < benefits.length(); i++) {

                            JSONObject item = benefits.optJSONObject(i);
                            // Non-object entries are skipped, but i still advances, so the
                            // numbering keeps gaps: with entries [obj, 5, obj] the headings read
                            // 1) and 3).
                            if (item == null) continue;

                            String heading = item.optString("heading", "");
                            JSONArray lines = item.optJSONArray("lines");

                            // Heading
                            TextView tvHeading = new TextView(requireContext());
                            // The number is the array index plus one. For example, index 0 shows
                            // "1) " followed by the heading, or just "1) " when the heading is
                            // absent.
                            tvHeading.setText((i + 1) + ") " + heading);
                            tvHeading.setTextSize(16);
                            // Passing the current typeface keeps its family and only adds bold.
                            tvHeading.setTypeface(tvHeading.getTypeface(), Typeface.BOLD);

                            LinearLayout.LayoutParams headingParams =
                                    new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    );

                            // The first heading gets no top margin, so the list starts flush with
                            // the container; later headings get 10 dp to separate the groups.
                            if (i > 0) {
                                headingParams.topMargin = dp(10);
                            }

                            tvHeading.setLayoutParams(headingParams);
                            binding.containerBenefits.addView(tvHeading);

                            // Lines
                            if (lines != null) {
                                // Runs only when lines is an array; an entry without one shows
                                // just its heading.
                                for (int j = 0; j < lines.length(); j++) {

                                    // The empty fallback plus trim turns missing or
                                    // whitespace-only items into empty strings, which are skipped.
                                    // For example, ["Free", "  ", "Tests"] yields two bullets.
                                    String line = lines.optString(j, "").trim();

                                    if (line.isEmpty()) continue;

                                    TextView tvLine = new TextView(requireContext());

                                    tvLine.setText("• " + line);

                                    tvLine.setTextSize(14);

                                    LinearLayout.LayoutParams lineParams =
                                            new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                            );

                                    // Each bullet sits 4 dp below the view above it, closer than
                                    // the 10 dp between groups.
                                    lineParams.topMargin = dp(4);

                                    tvLine.setLayoutParams(lineParams);

                                    binding.containerBenefits.addView(tvLine);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // A body that is not a JSON object fails at the first parse and ends here
                        // with the container untouched.
                        e.printStackTrace();
                        if (isAdded()) {
                            Toast.makeText(getContext(), "Benefits parse error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                error -> {
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Failed to load benefits", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        AppRequestQueue.get(requireContext()).add(request);
    }

    private int dp(int value) {
        // Converts dp to pixels by multiplying by the screen density and rounding to the nearest
        // pixel. For example, at density 2.75, dp(10) is 27.5, which rounds to 28.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDestroyView() {
        // Nulling the binding drops the view references while the fragment itself may live on; the
        // binding checks in the callbacks rely on this.
        super.onDestroyView();
        binding = null;
    }
}
