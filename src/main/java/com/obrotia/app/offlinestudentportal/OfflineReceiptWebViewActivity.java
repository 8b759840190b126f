/*
 * Shows the fee receipt for the "admission_id" extra inside a WebView, loading the receipt
 * endpoint through a hosted document viewer. If the id is missing or empty, it shows a toast and
 * closes.
 */
package com.obrotia.app.offlinestudentportal;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.R;

public class OfflineReceiptWebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_receipt_webview);


        String admissionId = getIntent().getStringExtra("admission_id");

        if (admissionId != null && !admissionId.isEmpty()) {
            // The id is percent-encoded into the query. The whole receipt URL is then encoded
            // again as the viewer's url parameter, so its ?, & and = do not break the outer query.
            // An id of "A 1" becomes "A%201", and that % then becomes %25.
            String rawUrl = "https://www.learning-portal.example/api/v1/get_fee_receipt.php?admission_id=" + Uri.encode(admissionId);
            Log.d("ReceiptURL", rawUrl); // log the receipt URL


            // Load using Google Docs viewer
            String googleDocsViewerUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(rawUrl);

            webView = findViewById(R.id.webViewReceipt);
            WebSettings webSettings = webView.getSettings();
            // The viewer page needs script and DOM storage to render the document.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // For https + http mix
            webSettings.setSupportZoom(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(googleDocsViewerUrl);
        } else {
            Toast.makeText(this, "Admission ID not found", Toast.LENGTH_SHORT).show();
            // With no id there is nothing to load, so the activity closes right after the toast.
            finish();
        }
    }
}
