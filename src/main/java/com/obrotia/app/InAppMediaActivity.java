/*
 * Opens the url extra in a WebView with JavaScript on, under the title extra. When the download
 * extra is true, it also enqueues the same url with DownloadManager into the public Downloads
 * folder.
 */
package com.obrotia.app;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.databinding.ActivityInAppMediaBinding;

/**
 * Shows a content link inside the app. Download links are also handed to the system
 * DownloadManager.
 */
public class InAppMediaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInAppMediaBinding binding = ActivityInAppMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        binding.mediaTitle.setText(title);
        binding.mediaBack.setOnClickListener(v -> finish());
        binding.mediaWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.mediaWebView.setWebViewClient(new WebViewClient());
        binding.mediaWebView.loadUrl(url);

        if (getIntent().getBooleanExtra("download", false)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file name is guessed from the url alone, since no content disposition or MIME
            // type is passed. The notification stays after the download completes.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(this, "Download started", Toast.LENGTH_SHORT).show();
        }
    }
}
