/*
 * Binds each subject into a card showing its course details as HTML in a WebView, a button that
 * plays its course video and, when the subject names a course file, a horizontal strip of page
 * previews. For the previews, onBindViewHolder asks a server endpoint for that file's page image
 * URLs through the shared Volley queue. On success it hands them, with stored student details, to
 * a new PdfPreviewAdapter. The video button starts VideoPlayerActivity and the file button starts
 * PdfFullScreenViewerActivity.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    private final Context context;
    private final List<SubjectModel> subjectList;

    public SubjectAdapter(Context context, List<SubjectModel> subjectList) {
        this.context = context;
        this.subjectList = subjectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_syllabus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectModel subject = subjectList.get(position);
        String rawHtml = subject.getCourseDetails();

        // The raw HTML is wrapped in a full page that loads a Devanagari font from the app's
        // assets and sets large sizes, which the wide-viewport and overview settings below scale
        // down to fit. A null or blank body becomes a short "No content available." note.
        String htmlContent = "<!DOCTYPE html>" +
                "<html><head><meta charset='UTF-8'><style>" +
                "@font-face { font-family: 'NotoSansHindi'; src: url('file:///android_asset/fonts/NotoSansDevanagari-Regular.ttf'); }" +
                "body { font-family: 'NotoSansHindi'; font-size: 50px; color: #111; padding: 8px; line-height: 1.3; }" +
                "h1,h2,h3,h4,strong { font-weight: bold; margin: 12px 0 6px; padding-top: 25px; font-size: 50px; }" +
                "p, div { margin: 12px 0; font-size: 45px; padding-bottom: 15px; }" +
                "table { width: 100%; border-collapse: collapse; margin-top: 20px; margin-bottom: 25px; font-size: 40px;}" +
                "td, th { border: 1px solid #999; padding: 12px; text-align: left; font-size: 45px; }" +
                "</style></head><body>" +
                (rawHtml != null && !rawHtml.trim().isEmpty() ? rawHtml : "<p><i>No content available.</i></p>") +
                "</body></html>";

        holder.webCourseDetails.getSettings().setJavaScriptEnabled(true);
        holder.webCourseDetails.getSettings().setLoadWithOverviewMode(true);
        holder.webCourseDetails.getSettings().setUseWideViewPort(true);
        holder.webCourseDetails.getSettings().setDomStorageEnabled(true);
        holder.webCourseDetails.setVerticalScrollBarEnabled(false);
        holder.webCourseDetails.setHorizontalScrollBarEnabled(false);

        // The WebView does not know its content height in advance. Once the page finishes, it is
        // measured without limits and its layout height set to that size, so the card grows to
        // show all the text with no inner scrolling.
        holder.webCourseDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = view.getMeasuredHeight();
                view.setLayoutParams(layoutParams);
            }
        });

        // loadDataWithBaseURL keeps the HTML as written, so characters such as the # in colours
        // need no percent-encoding, as loadData would require.
        holder.webCourseDetails.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

        holder.btnStartLearning.setOnClickListener(v -> {
            // The URL is read at tap time from the subject captured for this bind; a null or blank
            // value shows a toast instead of opening the player.
            String videoUrl = subject.getCourseVideoUrl();

            if (videoUrl != null && !videoUrl.trim().isEmpty()) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("video_url", videoUrl);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Video URL not available", Toast.LENGTH_SHORT).show();
            }
        });

// Load course PDF preview
        String pdfFileName = subject.getCourseFile();
        // The holder remembers its subject, so a late answer for an earlier subject is dropped.
        holder.itemView.setTag(subject);
        if (pdfFileName != null && !pdfFileName.trim().isEmpty()) {
            holder.btnOpenPdf.setVisibility(View.VISIBLE);
            // Hidden until this subject's pages arrive, so a recycled card shows no earlier pages.
            holder.recyclerPdfImages.setVisibility(View.GONE);

            // The file name is encoded as the query value.
            String pdfApiUrl = "https://www.portal.example/api/v1/get_pdf_images.php?pdf_file=" + android.net.Uri.encode(pdfFileName);
            ArrayList<String> imageUrls = new ArrayList<>();

            com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(
                    com.android.volley.Request.Method.GET,
                    pdfApiUrl,
                    response -> {
                        if (holder.itemView.getTag() != subject) return;
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a "success" status fills and shows the strip; any other status
                            // leaves it hidden. A missing key or malformed JSON throws into the
                            // catch below, which hides the strip.
                            if (obj.getString("status").equals("success")) {
                                JSONArray imageArray = obj.getJSONArray("images");
                                for (int i = 0; i < imageArray.length(); i++) {
                                    imageUrls.add(imageArray.getString(i));
                                }

                                // Fetch student details from SharedPreferences before adapter setup
                                SharedPreferences preferences = context.getSharedPreferences("student_data", Context.MODE_PRIVATE);
                                // Read at response time, so the latest stored profile values are
                                // used.
                                String stu_name = preferences.getString("stu_name", "Unknown");
                                String stu_id = preferences.getString("stu_id", "N/A");

                                PdfPreviewAdapter previewAdapter = new PdfPreviewAdapter(context, imageUrls, stu_name, stu_id);
                                // A new layout manager and adapter are set on every response,
                                // replacing whatever this recycled holder showed before.
                                holder.recyclerPdfImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                holder.recyclerPdfImages.setAdapter(previewAdapter);
                                holder.recyclerPdfImages.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            holder.recyclerPdfImages.setVisibility(View.GONE); // Just hide preview, no error toast
                        }
                    },
                    error -> {
                        if (holder.itemView.getTag() != subject) return;
                        holder.recyclerPdfImages.setVisibility(View.GONE); // Only hide preview
                        // Still allow user to open PDF via button, no toast shown
                    }
            );

            // The request runs asynchronously, and Volley delivers both callbacks on the main
            // thread, where they update the holder captured here.
            AppRequestQueue.get(context).add(stringRequest);

// Open Full PDF in fullscreen viewer
            holder.btnOpenPdf.setOnClickListener(v -> {
                Intent intent = new Intent(context, PdfFullScreenViewerActivity.class);
                intent.putStringArrayListExtra("imageUrls", imageUrls);
                intent.putExtra("startPosition", 0);
                context.startActivity(intent);
            });

        } else {
            holder.btnOpenPdf.setVisibility(View.GONE); // Hide open full PDF button
            holder.recyclerPdfImages.setVisibility(View.GONE); // Hide preview images
        }
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        WebView webCourseDetails;
        Button btnStartLearning;
        TextView btnOpenPdf;
        RecyclerView recyclerPdfImages;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            webCourseDetails = itemView.findViewById(R.id.webLessonDetails);
            btnStartLearning = itemView.findViewById(R.id.btnStartLearning);
            btnOpenPdf = itemView.findViewById(R.id.btnOpenPdf);
            recyclerPdfImages = itemView.findViewById(R.id.recyclerPdfImages);
        }
    }
}
