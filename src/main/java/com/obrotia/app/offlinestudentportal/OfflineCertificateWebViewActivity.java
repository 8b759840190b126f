/*
 * Shows a student's certificate in a WebView by building a certificate URL from seven intent
 * extras and opening it through the embedded Google Docs viewer. Each extra is URL-encoded into
 * the query string, and then the whole URL is encoded again as the viewer's url parameter.
 */
package com.obrotia.app.offlinestudentportal;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OfflineCertificateWebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_certificate_webview);

        webView = findViewById(R.id.webViewCertificate);

        // A missing extra is null, which makes URLEncoder.encode throw. The generic catch below
        // then shows the error toast, and nothing is loaded.
        String admissionId = getIntent().getStringExtra("admission_id");
        String examId = getIntent().getStringExtra("exam_id");
        String stuId = getIntent().getStringExtra("stu_id");
        String examResultsId = getIntent().getStringExtra("examresults_id");
        String courseId = getIntent().getStringExtra("course_id");
        String batchId = getIntent().getStringExtra("batch_id");
        String instituteId = getIntent().getStringExtra("institute_id");

        try {
            // Each value is encoded on its own so spaces or ampersands in an id cannot split the
            // query; for example "A 1" becomes "A+1".
            String encodedParams =
                    "https://www.learning-portal.example/api/v1/get_certificate_for_android.php"
                            + "?admission_id=" + URLEncoder.encode(admissionId, "UTF-8")
                            + "&exam_id=" + URLEncoder.encode(examId, "UTF-8")
                            + "&stu_id=" + URLEncoder.encode(stuId, "UTF-8")
                            + "&examresults_id=" + URLEncoder.encode(examResultsId, "UTF-8")
                            + "&course_id=" + URLEncoder.encode(courseId, "UTF-8")
                            + "&batch_id=" + URLEncoder.encode(batchId, "UTF-8")
                            + "&institute_id=" + URLEncoder.encode(instituteId, "UTF-8");

            // Wrap the certificate URL in the embedded Google Docs viewer
            String googleViewerUrl = "https://docs.google.com/gview?embedded=true&url="
                    + URLEncoder.encode(encodedParams, "UTF-8");

            Log.d("CertificateViewerURL", googleViewerUrl);

            // JavaScript is turned on for the viewer page. The plain WebViewClient keeps links and
            // redirects inside this WebView instead of handing them to an external browser.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(googleViewerUrl);  // This loads in the WebView

        } catch (UnsupportedEncodingException e) {
            Toast.makeText(this, "Encoding error", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(this, "Error opening certificate", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
