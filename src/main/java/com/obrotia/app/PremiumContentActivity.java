/*
 * Builds one content screen at runtime from JSON served by the API, choosing the section from the
 * EXTRA_SECTION extra. Gallery, downloads, offers and about sections make one GET, which
 * renderCollection turns into cards. Franchisee and student sections fire three GETs (details,
 * sliders, benefits) and add a franchisee apply button or a student enquiry form below a 1×1
 * marker view. Every card and section label is inserted just before that marker, so responses
 * arriving in any order still land above the form. The content container, progress bar and marker
 * are shared by all these methods.
 */
package com.obrotia.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PremiumContentActivity extends AppCompatActivity {
    /**
     * Intent extra key holding the section name; MainActivity puts "franchisee" or "student" here.
     */
    public static final String EXTRA_SECTION = "section";

    private LinearLayout content;
    private ProgressBar progress;
    private String section;
    /**
     * Zero-size placeholder, set only on the audience path; while it is non-null, cards and labels
     * are inserted at its index so they stay above the apply button or enquiry form.
     */
    private View enquiryMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_content);
        content = findViewById(R.id.premiumContentContainer);
        progress = findViewById(R.id.premiumProgress);
        findViewById(R.id.premiumBack).setOnClickListener(view -> finish());

        section = getIntent().getStringExtra(EXTRA_SECTION);
        // A missing extra falls back to the about section, whose title depends on scope and whose
        // data comes from the page endpoint.
        if (section == null) section = "about";
        ((TextView) findViewById(R.id.premiumToolbarTitle)).setText(titleFor(section));
        // Franchisee content is shown only in the admin scope and student content only in the
        // institute scope; a mismatched pairing gets a message and no request is made.
        if (("franchisee".equals(section) && !"admin".equals(BuildConfig.APP_SCOPE))
                || ("student".equals(section) && !"institute".equals(BuildConfig.APP_SCOPE))) {
            showEmpty("This page is not available in this app.");
        } else if ("franchisee".equals(section) || "student".equals(section)) {
            loadAudience(section);
        } else {
            loadCollection(section);
        }
    }

    private void loadCollection(String key) {
        // Maps the section to an endpoint; any key not listed, including "about", falls through to
        // the about page query.
        String path = "image_gallery".equals(key) ? "get_mobile_image_gallery.php"
                : "video_gallery".equals(key) ? "get_mobile_video_gallery.php"
                : "downloads".equals(key) ? "get_mobile_downloads.php"
                : "offers".equals(key) ? "get_mobile_offers.php" : "get_mobile_page.php?section=about";
        // The spinner is hidden in both the success and the error callbacks, so it is cleared
        // whichever way the request ends.
        progress.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET,
                ApiConfig.url(path),
                response -> {
                    progress.setVisibility(View.GONE);
                    renderCollection(key, response);
                },
                error -> {
                    progress.setVisibility(View.GONE);
                    showEmpty("Content is temporarily unavailable.");
                });
        AppRequestQueue.get(this).add(request);
    }

    /**
     * Accepts two response shapes: an object with a "page" entry, drawn as one card, or an object
     * with an "items" array, drawn as one card per item with an action chosen by the section key.
     */
    private void renderCollection(String key, String body) {
        try {
            JSONObject root = new JSONObject(body);
            if (root.has("page")) {
                JSONObject page = root.optJSONObject("page");
                // A "page" key that is present but not an object yields the publish-soon message
                // rather than falling through to items.
                if (page == null) showEmpty("Content will be published soon.");
                else addCard(page.optString("title"), page.optString("subtitle"), page.optString("body"),
                        page.optString("cta_label"), page.optString("cta_url"), page.optString("image_url"), false);
                return;
            }
            JSONArray items = root.optJSONArray("items");
            if (items == null || items.length() == 0) {
                showEmpty("No content published yet.");
                return;
            }
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String title = item.optString("title", "Update");
                // The subtitle prefers caption and falls back to description, so an item with only
                // a description shows it twice, as subtitle and as body.
                String subtitle = item.optString("caption", item.optString("description", ""));
                String description = item.optString("description", "");
                // The picture comes from image_url, else thumbnail_url, and is empty when neither
                // exists.
                String media = item.optString("image_url", item.optString("thumbnail_url", ""));
                String actionLabel;
                String actionUrl;
                boolean download = false;
                if ("downloads".equals(key)) {
                    actionLabel = "Download in App";
                    actionUrl = item.optString("file_url");
                    download = true;
                } else if ("offers".equals(key)) {
                    actionLabel = "View Offer";
                    actionUrl = item.optString("action_url");
                } else {
                    actionUrl = item.optString("media_url");
                    actionLabel = "Open in App";
                    // For gallery items typed image with no picture field, the media URL itself
                    // becomes the card image, which is then shown and tappable if it is https.
                    if (media.isEmpty() && "image".equals(item.optString("media_type"))) {
                        media = actionUrl;
                    }
                }
                addCard(title, subtitle, description, actionLabel, actionUrl, media, download);
            }
        } catch (Exception e) {
            // Any parse error, even on a later item, clears every card already added and shows
            // this message instead.
            showEmpty("We could not display this content.");
        }
    }

    /**
     * Clears the container, then starts three independent requests whose cards appear in arrival
     * order; only the details request controls the spinner and reports errors. The marker and the
     * apply button or form are added right away, before any response can be delivered on the main
     * thread, so later cards are inserted above them.
     */
    private void loadAudience(final String audience) {
        content.removeAllViews();
        progress.setVisibility(View.VISIBLE);
        // Any audience other than franchisee maps to the student endpoints; for example "student"
        // builds get_student_page_details.php.
        String p = "franchisee".equals(audience) ? "franchisee" : "student";
        requestJson("get_" + p + "_page_details.php", body -> {
            progress.setVisibility(View.GONE);
            try {
                JSONObject page = new JSONObject(body).optJSONObject("page");
                if (page != null) addCard(page.optString("title"), page.optString("subtitle"),
                        page.optString("body"), "", "", page.optString("image_url"), false);
            } catch (Exception ignored) {}
        }, true);
        // Each slider becomes a card with an image and no button, because its empty label and URL
        // suppress the button.
        requestJson("get_" + p + "_page_slider.php", body -> {
            try {
                JSONArray sliders = new JSONObject(body).optJSONArray("sliders");
                if (sliders != null) for (int i=0;i<sliders.length();i++) {
                    JSONObject s = sliders.getJSONObject(i);
                    addCard(s.optString("title"), s.optString("caption"), "", "", "", s.optString("image_url"), false);
                }
            } catch (Exception ignored) {}
        }, false);
        requestJson("get_" + p + "_page_benefits.php", body -> {
            try {
                JSONArray benefits = new JSONObject(body).optJSONArray("benefits");
                // The Benefits label is added only when at least one benefit exists, and it goes
                // in before the marker just like the cards.
                if (benefits != null && benefits.length() > 0) {
                    addSectionLabel("Benefits");
                    for (int i=0;i<benefits.length();i++) {
                        JSONObject b = benefits.getJSONObject(i);
                        addCard(b.optString("title"), "", b.optString("description"), "", "");
                    }
                }
            } catch (Exception ignored) {}
        }, false);
        enquiryMarker = new View(this);
        content.addView(enquiryMarker, new LinearLayout.LayoutParams(1, 1));
        if ("franchisee".equals(audience)) {
            addFranchiseeApplyButton();
        } else {
            addEnquiryForm(audience);
        }
    }

    private interface JsonSuccess { void done(String body); }

    /**
     * Wraps a GET whose body goes to success; failures of non-primary requests are dropped
     * silently, while a primary failure hides the spinner and shows a toast.
     */
    private void requestJson(String path, final JsonSuccess success, final boolean primary) {
        StringRequest request = new StringRequest(Request.Method.GET,
                ApiConfig.url(path), success::done,
                error -> { if (primary) { progress.setVisibility(View.GONE); Toast.makeText(this, "Unable to load details", Toast.LENGTH_SHORT).show(); }});
        AppRequestQueue.get(this).add(request);
    }

    /**
     * Franchisee applications use a separate screen, so this path shows only an intro text and a
     * button opening FranchiseeApplicationActivity.
     */
    private void addFranchiseeApplyButton() {
        TextView intro = text("Interested in opening a new center? Complete the official application with director details, institute address, photo and logo.", 15, false, "#475569");
        intro.setPadding(0, dp(18), 0, dp(10));
        content.addView(intro);
        MaterialButton apply = new MaterialButton(this);
        apply.setText("Apply for Franchisee");
        apply.setCornerRadius(dp(16));
        apply.setOnClickListener(v -> startActivity(new Intent(this, FranchiseeApplicationActivity.class)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(56));
        params.bottomMargin = dp(24);
        content.addView(apply, params);
    }

    /**
     * Builds the enquiry form directly into the container after the marker; the labels, the fourth
     * field and the endpoint switch on audience, and the field values are sent as form parameters
     * on submit.
     */
    private void addEnquiryForm(final String audience) {
        TextView title = text("franchisee".equals(audience) ? "Apply for Franchisee" : "Admission Enquiry", 21, true, "admin".equals(BuildConfig.APP_SCOPE) ? "#312E81" : "#0F766E");
        title.setPadding(0, dp(18), 0, dp(10));
        content.addView(title);
        final EditText name = input("Full name", InputType.TYPE_CLASS_TEXT);
        final EditText mobile = input("Mobile number", InputType.TYPE_CLASS_PHONE);
        final EditText email = input("Email (optional)", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText extra = input("franchisee".equals(audience) ? "City" : "Course interested in", InputType.TYPE_CLASS_TEXT);
        final EditText message = input("Message", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        message.setMinLines(3);
        final MaterialButton submit = new MaterialButton(this);
        submit.setText("franchisee".equals(audience) ? "Apply Now" : "Send Admission Enquiry");
        submit.setCornerRadius(dp(16));
        submit.setOnClickListener(v -> {
            // Checks run on trimmed text and stop at the first failure: " A " trims to one
            // character and fails the name check, and a mobile number needs at least seven
            // characters.
            if (name.getText().toString().trim().length() < 2) { name.setError("Name required"); return; }
            if (mobile.getText().toString().trim().length() < 7) { mobile.setError("Valid mobile required"); return; }
            // The button stays disabled until the request succeeds or fails, which blocks
            // duplicate submissions from repeated taps.
            submit.setEnabled(false);
            String path = "franchisee".equals(audience) ? "submit_franchisee_enquiry.php" : "submit_student_enquiry.php";
            StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url(path), response -> {
                submit.setEnabled(true);
                Toast.makeText(this, "Enquiry submitted successfully", Toast.LENGTH_LONG).show();
                // Fields are cleared only after success, so a failed submission keeps the typed
                // values for a retry.
                name.setText(""); mobile.setText(""); email.setText(""); extra.setText(""); message.setText("");
            }, error -> { submit.setEnabled(true); Toast.makeText(this, "Enquiry could not be submitted", Toast.LENGTH_LONG).show(); }) {
                // Volley sends this map as the POST form body; the fourth field's key is "city"
                // for franchisee and "course_interest" otherwise, and email may be sent empty.
                @Override protected Map<String, String> getParams() {
                    Map<String, String> data = new HashMap<>();
                    data.put("name", name.getText().toString().trim());
                    data.put("mobile", mobile.getText().toString().trim());
                    data.put("email", email.getText().toString().trim());
                    data.put("message", message.getText().toString().trim());
                    data.put("franchisee".equals(audience) ? "city" : "course_interest", extra.getText().toString().trim());
                    return data;
                }
            };
            AppRequestQueue.get(this).add(request);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(54));
        params.bottomMargin = dp(24);
        content.addView(submit, params);
    }

    /**
     * Appends the field to the container at once and returns it, so fields appear in the order
     * they are created.
     */
    private EditText input(String hint, int type) {
        EditText field = new EditText(this);
        field.setHint(hint); field.setInputType(type); field.setTextSize(15); field.setPadding(dp(16),dp(8),dp(16),dp(8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(10);
        content.addView(field, params);
        return field;
    }

    private void addSectionLabel(String value) {
        TextView label = text(value, 21, true, "admin".equals(BuildConfig.APP_SCOPE) ? "#312E81" : "#0F766E");
        label.setPadding(0, dp(18), 0, dp(10));
        // Inserting at the marker's index places the label directly above it; without a marker it
        // is appended.
        if (enquiryMarker != null) content.addView(label, content.indexOfChild(enquiryMarker)); else content.addView(label);
    }

    private void addCard(String title, String sub, String body, String buttonLabel, String url) {
        // Short form for text-only cards, with no image and no download flag.
        addCard(title, sub, body, buttonLabel, url, "", false);
    }

    private void addCard(String title, String sub, String body, String buttonLabel, String url, String imageUrl, boolean download) {
        MaterialCardView card = new MaterialCardView(this);
        int[] colors = "admin".equals(BuildConfig.APP_SCOPE)
                ? new int[]{Color.parseColor("#EDE9FE"), Color.parseColor("#DBEAFE"), Color.parseColor("#FFF7ED")}
                : new int[]{Color.parseColor("#CCFBF1"), Color.parseColor("#E0F2FE"), Color.parseColor("#FCE7F3")};
        card.setRadius(dp("admin".equals(BuildConfig.APP_SCOPE) ? 22 : 28)); card.setCardElevation(dp(3)); card.setStrokeWidth(dp(1)); card.setStrokeColor(Color.parseColor("#DDE5F4"));
        // The background cycles through three colors by the current child count; in a collection,
        // cards at counts 0, 1, 2 and 3 get colors 0, 1, 2 and 0. On the audience path the count
        // also includes the marker, form views and labels.
        card.setCardBackgroundColor(colors[content.getChildCount() % colors.length]);
        LinearLayout inner = new LinearLayout(this); inner.setOrientation(LinearLayout.VERTICAL); inner.setPadding(dp(18),dp(18),dp(18),dp(18));
        // Only https image URLs are loaded; a tapped image opens in the in-app viewer without the
        // download flag.
        if (imageUrl != null && imageUrl.startsWith("https://")) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(imageUrl).centerCrop().into(image);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(190));
            imageParams.bottomMargin = dp(15);
            inner.addView(image, imageParams);
            image.setOnClickListener(v -> openInside(title, imageUrl, false));
        }
        if (!title.isEmpty()) inner.addView(text(title, 20, true, "#172033"));
        if (!sub.isEmpty()) { TextView subtitle=text(sub, 13, false, "#64748B"); subtitle.setPadding(0,dp(5),0,0); inner.addView(subtitle); }
        if (!body.isEmpty()) { TextView description=text(body, 15, false, "#334155"); description.setPadding(0,dp(10),0,0); inner.addView(description); }
        // A button is added only when both label and URL are non-empty; the audience sections pass
        // empty strings, so their cards have none.
        if (!buttonLabel.isEmpty() && !url.isEmpty()) {
            MaterialButton button = new MaterialButton(this);
            button.setText(buttonLabel);
            button.setCornerRadius(dp(14));
            button.setOnClickListener(v -> openInside(title, url, download));
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(52));
            p.topMargin = dp(14);
            inner.addView(button, p);
        }
        card.addView(inner);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(14);
        if (enquiryMarker != null) content.addView(card, content.indexOfChild(enquiryMarker), params); else content.addView(card, params);
    }

    private void openInside(String title, String url, boolean download) {
        // Links that are null or not https are refused with a toast before any activity starts.
        if (url == null || !url.startsWith("https://")) {
            Toast.makeText(this, "Invalid secure link", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, InAppMediaActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("download", download);
        startActivity(intent);
    }

    private TextView text(String value, int sp, boolean bold, String color) {
        TextView textView = new TextView(this);
        // Values are parsed as HTML in compact mode, so server text with tags or entities renders
        // formatted, while plain text passes through.
        textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
        textView.setTextSize(sp);
        textView.setTextColor(Color.parseColor(color));
        if (bold) textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.BOLD);
        textView.setLineSpacing(0, 1.18f);
        return textView;
    }

    /**
     * Hides the spinner and replaces everything in the container, including any cards, marker or
     * form, with one centered message.
     */
    private void showEmpty(String value) { progress.setVisibility(View.GONE); content.removeAllViews(); TextView empty=text(value,16,false,"#64748B"); empty.setGravity(Gravity.CENTER); empty.setPadding(dp(24),dp(80),dp(24),dp(80)); content.addView(empty); }

    /**
     * Converts dp to pixels by screen density and rounds the result; at density 2.75, 18 dp
     * becomes 49.5, which rounds to 50 px.
     */
    private int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }

    private String titleFor(String key) {
        switch (key) {
            case "franchisee": return "Franchisee Opportunity";
            case "student": return "Student & Admission";
            case "image_gallery": return "Image Gallery";
            case "video_gallery": return "Video Gallery";
            case "downloads": return "Downloads";
            case "offers": return "Offers";
            // Any unlisted key, including the "about" default, gets a scope-dependent title.
            default: return "admin".equals(BuildConfig.APP_SCOPE) ? "About Our Network" : "About Our Institute";
        }
    }
}
