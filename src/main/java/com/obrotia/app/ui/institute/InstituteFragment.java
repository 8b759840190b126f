/*
 * Builds an institute information screen from three independent GET requests sent through the
 * shared AppRequestQueue: one for banner image URLs, one for the intro, about and why-connect
 * texts, and one for a list of benefit groups. Each request is queued from onCreateView, and its
 * callback fills its own part of the inflated layout, so the responses may arrive in any order.
 * The binding field is shared state: onDestroyView clears it. The text and benefit callbacks
 * therefore check isAdded() and a non-null binding before touching views, while every failure path
 * only shows a toast when the fragment is still attached.
 */
package com.obrotia.app.ui.institute;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.obrotia.app.databinding.FragmentInstituteBinding;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstituteFragment extends Fragment {

    /**
     * Holds the inflated views between onCreateView and onDestroyView; a null value tells late
     * network callbacks that the view is gone.
     */
    private FragmentInstituteBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInstituteBinding.inflate(inflater, container, false);

        // Init slider
        initSlider(binding.imageSlider);

        // Fetch dynamic content
        fetchInstitutePageDetails(); // updates intro/about/why texts
        // Both requests, along with the slider request above, run concurrently with no ordering
        // between them; each handler writes to a different group of views.
        fetchInstituteBenefits();    // loads Benefits dynamically

        return binding.getRoot();
    }

    /* ---------------- Slider ---------------- */
    private void initSlider(ImageSlider slider) {
        // Filled only inside the response callback and handed to the slider once every entry has
        // been read.
        List<SlideModel> slideModels = new ArrayList<>();

        String apiUrl = "https://www.learning-portal.example/api/v1/get_institute_page_slider.php";

        StringRequest sliderRequest = new StringRequest(
                Request.Method.GET,
                apiUrl,
                response -> {
                    try {
                        // The body must be a top-level JSON array of URL strings, for example
                        // ["a.jpg","b.jpg"], which gives two center-cropped slides; any other
                        // shape throws into the catch below.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String imageUrl = jsonArray.getString(i);
                            slideModels.add(new SlideModel(imageUrl, ScaleTypes.CENTER_CROP));
                        }

                        slider.setImageList(slideModels, ScaleTypes.CENTER_CROP);
                        // Advances to the next slide every 2500 milliseconds.
                        slider.startSliding(2500);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The isAdded() guard is needed because getContext() is null once the
                        // fragment is detached, and the toast needs a context.
                        if (isAdded()) Toast.makeText(getContext(), "Slider parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load banners", Toast.LENGTH_SHORT).show();
                }
        );

        // requireContext() throws when not attached; it is safe here only because this runs during
        // onCreateView.
        AppRequestQueue.get(requireContext()).add(sliderRequest);
    }

    /* ------------- Intro / About / Why -------------- */
    private void fetchInstitutePageDetails() {
        String url = "https://www.learning-portal.example/api/v1/get_institute_page_details.php";

        StringRequest req = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    try {
                        // Each optString supplies a built-in default when its key is absent, so a
                        // partial object still fills all six views.
                        JSONObject o = new JSONObject(response);

                        String introTitle   = o.optString("intro_title",   "Introduction");
                        String introDetails = o.optString("intro_details", "A modern learning platform designed to make education simple, flexible and accessible for every Institute.");
                        String aboutTitle   = o.optString("about_title",   "About Institute");
                        String aboutDetails = o.optString("about_details", "Our Institutes are at the heart of everything we do. With personalized learning paths, progress tracking, and dedicated support, every Institute can achieve their goals.");
                        String whyTitle     = o.optString("whyconnect_title",   "Why Connect With Our Institute");
                        String whyDetails   = o.optString("whyconnect_details", "We provide quality education, recognized certifications, and a complete LMS solution \u2014 helping Institutes learn anytime, anywhere and prepare for a brighter future.");

                        // Parsing happens before this guard, but no view is touched until the
                        // fragment and its binding are confirmed alive.
                        if (!isAdded() || binding == null) return;

                        binding.tvIntroTitle.setText(introTitle);
                        binding.tvAboutTitle.setText(aboutTitle);
                        binding.tvWhyTitle.setText(whyTitle);

                        // Render HTML without link underlines
                        setHtmlWithoutUnderline(binding.tvIntroText, introDetails);
                        // Only the detail texts are parsed as HTML; the titles above are set as
                        // plain text.
                        setHtmlWithoutUnderline(binding.tvAboutText, aboutDetails);
                        setHtmlWithoutUnderline(binding.tvWhyText,   whyDetails);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isAdded()) Toast.makeText(getContext(), "Details parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load details", Toast.LENGTH_SHORT).show();
                }
        );

        AppRequestQueue.get(requireContext()).add(req);
    }

    /**
     * Render HTML with links that are not underlined.
     */
    private void setHtmlWithoutUnderline(TextView tv, String html) {
        // A null argument renders as empty text. Legacy mode separates block-level elements with
        // blank lines.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        tv.setText(spanned);
        // Setting the movement method after setText lets the TextView turn its text into a
        // Spannable, so getText() below returns the displayed buffer and can be edited in place.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // Replace link spans with non-underlined ones
        if (tv.getText() instanceof Spannable) {
            Spannable s = (Spannable) tv.getText();
            // Each URLSpan is swapped for one with the same URL over the same start and end range,
            // so links stay clickable but are drawn differently.
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end   = s.getSpanEnd(span);
                s.removeSpan(span);
                s.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
            }
        }
    }

    /**
     * A static nested class, so spans stored in the text hold no reference to the fragment. Click
     * handling is inherited from URLSpan; only the drawing changes.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) { super(url); }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The superclass first applies the theme link color and underline, and both are then
            // overridden here.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // Blue link color
            ds.setColor(Color.BLUE);
        }
    }

    /* ---------------- Benefits ---------------- */
    private void fetchInstituteBenefits() {
        String url = "https://www.learning-portal.example/api/v1/get_institute_page_benefits.php";

        StringRequest req = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    try {
                        JSONObject root = new JSONObject(response);
                        // The status must equal "success", ignoring case; a missing status reads
                        // as an empty string and takes this early return.
                        if (!"success".equalsIgnoreCase(root.optString("status"))) {
                            if (isAdded()) Toast.makeText(getContext(), "No benefits found", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // This is null both when the key is missing and when its value is not an
                        // array.
                        JSONArray arr = root.optJSONArray("benefits");
                        if (arr == null || arr.length() == 0) {
                            if (isAdded()) Toast.makeText(getContext(), "No benefits available", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The toasts above check attachment on their own; this guard protects the
                        // view building that follows.
                        if (!isAdded() || binding == null) return;

                        // Clear old views
                        binding.containerBenefits.removeAllViews();

                        // Build dynamic views
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject b = arr.optJSONObject(i);
                            // Entries that are not JSON objects are skipped without adding a
                            // heading.
                            if (b == null) continue;

                            String heading = b.optString("heading", "");
                            JSONArray lines = b.optJSONArray("lines");

                            // Heading view
                            TextView hv = new TextView(requireContext());
                            hv.setText(heading);
                            hv.setTextSize(16f);
                            hv.setTypeface(hv.getTypeface(), Typeface.BOLD);
                            LinearLayout.LayoutParams lpH = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Only headings after the first get a top margin, so the first group
                            // sits flush with the container.
                            if (i > 0) lpH.topMargin = dp(10);
                            hv.setLayoutParams(lpH);
                            binding.containerBenefits.addView(hv);

                            // Bullet lines
                            if (lines != null) {
                                for (int j = 0; j < lines.length(); j++) {
                                    // Each entry is trimmed, and entries that end up blank add no
                                    // bullet line.
                                    String line = lines.optString(j, "").trim();
                                    if (line.isEmpty()) continue;

                                    TextView lv = new TextView(requireContext());
                                    lv.setText("\u2022 " + line);
                                    lv.setTextSize(14f);
                                    LinearLayout.LayoutParams lpL = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // Every bullet line is spaced 4 dp below the view before it.
                                    lpL.topMargin = dp(4);
                                    lv.setLayoutParams(lpL);

                                    binding.containerBenefits.addView(lv);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isAdded()) Toast.makeText(getContext(), "Benefits parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load benefits", Toast.LENGTH_SHORT).show();
                }
        );

        AppRequestQueue.get(requireContext()).add(req);
    }

    /** dp helper */
    private int dp(int value) {
        // Converts density-independent pixels to pixels. For example, at density 2.75, dp(10) =
        // round(27.5) = 28 px.
        float d = getResources().getDisplayMetrics().density;
        return Math.round(value * d);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late callbacks rely on this null to skip view updates after the view is destroyed.
        binding = null; // Prevent memory leak
    }
}
