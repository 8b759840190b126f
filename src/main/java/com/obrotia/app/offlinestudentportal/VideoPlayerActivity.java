/*
 * Plays a course video inside a WebView by taking a video id out of the given link and embedding
 * the matching YouTube player page in an iframe. The link and an optional title come from the
 * launching intent, and without a title the header reads "Course Video". The back button only
 * closes the screen.
 */
package com.obrotia.app.offlinestudentportal;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.R;

public class VideoPlayerActivity extends AppCompatActivity {

    WebView webView;
    ImageButton btnBack;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_videoplayer);

        webView = findViewById(R.id.webViewVideo);
        btnBack = findViewById(R.id.btnBack);
        titleText = findViewById(R.id.videoTitle);

        String videoUrl = getIntent().getStringExtra("video_url");
        String videoTitle = getIntent().getStringExtra("video_title");

        titleText.setText(videoTitle != null ? videoTitle : "Course Video");

        String videoId = extractVideoId(videoUrl);
        // modestbranding and rel=0 trim the player's branding and related videos, and autoplay=1
        // asks it to start at once.
        String embedUrl = "https://www.youtube.com/embed/" + videoId + "?modestbranding=1&rel=0&autoplay=1";

        WebSettings webSettings = webView.getSettings();
        // The embedded player runs on JavaScript, so it must be enabled for the iframe to play.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient());
        String html = "<html><body style='margin:0;padding:0;'>" +
                "<iframe width=\"100%\" height=\"100%\" src=\"" + embedUrl +
                "\" frameborder=\"0\" allowfullscreen></iframe></body></html>";

        webView.loadData(html, "text/html", "utf-8");

        btnBack.setOnClickListener(v -> finish());
    }

    /**
     * Handles two link forms and returns an empty id for anything else, including null. For a link
     * containing "v=abc123&t=5", the text after the first "v=" up to the next & gives "abc123".
     * For a short link ending "youtu.be/abc123", the text after the last slash gives "abc123".
     */
    private String extractVideoId(String url) {
        if (url == null) return "";
        if (url.contains("v=")) {
            String afterV = url.substring(url.indexOf("v=") + 2);
            int ampIndex = afterV.indexOf("&");
            return ampIndex != -1 ? afterV.substring(0, ampIndex) : afterV;
        } else if (url.contains("youtu.be/")) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return "";
    }
}
