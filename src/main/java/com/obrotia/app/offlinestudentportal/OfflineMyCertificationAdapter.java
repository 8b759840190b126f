/*
 * Shows one card per exam-result row, with the exam and course names and two buttons that fetch a
 * certificate or a marksheet as a PDF. On bind, the row's course exam type and its index in the
 * shared list decide whether the certificate button is live: single-exam rows qualify at once,
 * while semester and yearly rows qualify only when no later row has the same student, course,
 * session and type. Each click posts the row's nine identifiers as a form through the one OkHttp
 * client made in the constructor. An accepted reply is streamed into the app's external downloads
 * folder and opened in a PDF viewer through a FileProvider URI.
 */
package com.obrotia.app.offlinestudentportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.R;
import com.obrotia.app.network.ApiHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OfflineMyCertificationAdapter extends RecyclerView.Adapter<OfflineMyCertificationAdapter.ViewHolder> {

    /**
     * Used to inflate rows, show toasts, find the downloads folder and start the viewer; the
     * download callbacks cast it to Activity to post toasts on the main thread, so it has to be an
     * Activity for results to be reported.
     */
    private Context context;
    /**
     * Read by index in both binding and the group scan, so the order the caller builds decides
     * which semester or yearly row counts as last.
     */
    private List<OfflineMyCertificationModel> certificationList;
    /**
     * Built once per adapter and shared by the two click handlers, so every row's download goes
     * through the same client.
     */
    private final OkHttpClient http;

    public OfflineMyCertificationAdapter(Context context, List<OfflineMyCertificationModel> certificationList) {
        this.context = context;
        this.certificationList = certificationList;
        this.http = ApiHttp.client(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_mycertification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click lambdas below capture this row object, so a click always posts the identifiers
        // of the row bound at this moment.
        OfflineMyCertificationModel cert = certificationList.get(position);

        holder.tvExamName.setText(cert.getExamName());
        holder.tvCourseName.setText(cert.getCourseName());

        // The position is passed on so the group check can scan only the rows after this one.
        boolean allowCertificate = shouldShowCertificate(cert, position);

        if (allowCertificate) {
            holder.btnDownloadCertificate.setText("Download Certificate");
            holder.btnDownloadCertificate.setEnabled(true);
            holder.btnDownloadCertificate.setAlpha(1f);
            holder.btnDownloadCertificate.setVisibility(allowCertificate ? View.VISIBLE : View.GONE);
            holder.btnDownloadMarksheet.setVisibility(View.VISIBLE);


            // Enable only for allowed types
            holder.btnDownloadCertificate.setOnClickListener(v -> {
                Toast.makeText(context, "Downloading certificate...", Toast.LENGTH_SHORT).show();

                // Field names are what the server reads; the same nine values go to the
                // certificate and the marksheet endpoints.
                FormBody body = new FormBody.Builder()
                        .add("admission_id", cert.getAdmissionId())
                        .add("exam_id", cert.getExamId())
                        .add("stu_id", cert.getStuId())
                        .add("examresults_id", cert.getExamResultsId())
                        .add("course_id", cert.getCourseId())
                        .add("coursesession_id", cert.getCourseSessionId())
                        .add("batch_id", cert.getBatchId())
                        .add("institute_id", cert.getInstituteId())
                        .add("course_exam_type", cert.getCourseExamType())
                        .build();

                Request request = new Request.Builder()
                        .url("https://www.school-portal.example/api/v1/get_certificate_for_android.php")
                        .post(body)
                        .build();

                // enqueue returns at once and the callbacks run on an OkHttp worker thread, which
                // is why each toast is posted back with runOnUiThread.
                http.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                        e.printStackTrace();
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                        );
                    }

                    @Override
                    public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                        // Any non-2xx status shows the code and closes the response to free its
                        // connection before returning.
                        if (!response.isSuccessful()) {
                            ((Activity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "Server error: " + response.code(), Toast.LENGTH_SHORT).show()
                            );
                            response.close();
                            return;
                        }

                        // --- Content-Type check ---
                        String contentType = response.body().contentType() != null ? response.body().contentType().toString() : "";
                        // A reply with no declared type becomes an empty string and is turned
                        // away; for example, "application/pdf" and "application/octet-stream"
                        // pass, while "text/html; charset=UTF-8" shows the invalid-type toast.
                        if (!(contentType.contains("pdf") || contentType.contains("octet-stream"))) {
                            ((Activity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "Invalid file type: " + contentType, Toast.LENGTH_LONG).show()
                            );
                            response.close();
                            return;
                        }

                        // --- Save to /Android/data/<pkg>/files/Download ---
                        File outDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS); // <-- no runtime permission issues
                        // The name depends only on the exam-result id, so downloading the same
                        // result again overwrites the earlier file; id 42 gives
                        // Certificate_42.pdf.
                        File pdfFile = new File(outDir, "Certificate_" + cert.getExamResultsId() + ".pdf");

                        FileOutputStream out = new FileOutputStream(pdfFile);
                        // Copies in 4096-byte chunks and writes only the count read, since the
                        // last chunk is usually partial; a 10000-byte body is written as 4096,
                        // 4096 and 1808 bytes until read returns -1.
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = response.body().byteStream().read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        // The stream is flushed and closed before the viewer is started, so the
                        // viewer opens a complete file.
                        out.flush();
                        out.close();

                        // --- Open via FileProvider ---
                        Uri uri = androidx.core.content.FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".provider",
                                pdfFile
                        );

                        // getUriForFile above needs a FileProvider declared under the package name
                        // plus ".provider" whose paths cover this folder, or it throws instead of
                        // returning a URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/pdf");
                        // setFlags replaces any earlier flags; the read grant lets the viewer open
                        // the content URI, and NO_HISTORY keeps the viewer out of the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                });
            });
        } else {
            // Rows that fail the check keep a visible but dimmed, disabled button instead of being
            // hidden.
            holder.btnDownloadCertificate.setText("Not Available");
            holder.btnDownloadCertificate.setEnabled(false);
            holder.btnDownloadCertificate.setAlpha(0.6f);
            // Clearing the listener stops a recycled holder from keeping the previous row's
            // download handler.
            holder.btnDownloadCertificate.setOnClickListener(null);
        }

        // The marksheet button is wired for every row whatever its exam type; its flow matches the
        // certificate one apart from the endpoint and the "Marksheet_" file prefix.
        holder.btnDownloadMarksheet.setOnClickListener(v -> {
            Toast.makeText(context, "Downloading marksheet...", Toast.LENGTH_SHORT).show();
            FormBody body = new FormBody.Builder()
                    .add("admission_id", cert.getAdmissionId())
                    .add("exam_id", cert.getExamId())
                    .add("stu_id", cert.getStuId())
                    .add("examresults_id", cert.getExamResultsId())
                    .add("course_id", cert.getCourseId())
                    .add("coursesession_id", cert.getCourseSessionId())
                    .add("batch_id", cert.getBatchId())
                    .add("institute_id", cert.getInstituteId())
                    .add("course_exam_type", cert.getCourseExamType())
                    .build();

            Request request = new Request.Builder()
                    .url("https://www.school-portal.example/api/v1/get_marksheet_for_android.php")
                    .post(body)
                    .build();

            http.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    ((Activity) context).runOnUiThread(() ->
                            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                    );
                }

                @Override
                public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Server error: " + response.code(), Toast.LENGTH_SHORT).show()
                        );
                        response.close();
                        return;
                    }

                    // --- Content-Type check ---
                    String contentType = response.body().contentType() != null ? response.body().contentType().toString() : "";
                    // Same acceptance rule as the certificate click: the type must contain "pdf"
                    // or "octet-stream".
                    if (!(contentType.contains("pdf") || contentType.contains("octet-stream"))) {
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Invalid file type: " + contentType, Toast.LENGTH_LONG).show()
                        );
                        response.close();
                        return;
                    }

                    // --- Save to /Android/data/<pkg>/files/Download ---
                    File outDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS); // <-- no runtime permission issues
                    // Named by exam-result id as well, so a marksheet and a certificate for the
                    // same result sit side by side rather than overwrite each other.
                    File pdfFile = new File(outDir, "Marksheet_" + cert.getExamResultsId() + ".pdf");

                    FileOutputStream out = new FileOutputStream(pdfFile);
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = response.body().byteStream().read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                    out.close();

                    // --- Open via FileProvider ---
                    Uri uri = androidx.core.content.FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".provider",
                            pdfFile
                    );

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                }
            });
        });
    }

    /**
     * Runs the certificate download for one row without a button, building its own client through
     * ApiHttp rather than reusing the shared one.
     */
    private void downloadCertificate(OfflineMyCertificationModel cert) {
        Toast.makeText(context, "Downloading certificate...", Toast.LENGTH_SHORT).show();

        OkHttpClient client = ApiHttp.client(context);

        FormBody body = new FormBody.Builder()
                .add("admission_id", cert.getAdmissionId())
                .add("exam_id", cert.getExamId())
                .add("stu_id", cert.getStuId())
                .add("examresults_id", cert.getExamResultsId())
                .add("course_id", cert.getCourseId())
                .add("coursesession_id", cert.getCourseSessionId())
                .add("batch_id", cert.getBatchId())
                .add("institute_id", cert.getInstituteId())
                .add("course_exam_type", cert.getCourseExamType())
                .build();

        Request request = new Request.Builder()
                .url("https://www.school-portal.example/api/v1/get_certificate_for_android.php")
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                e.printStackTrace();
                ((Activity) context).runOnUiThread(() ->
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                );
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                if (!response.isSuccessful()) {
                    ((Activity) context).runOnUiThread(() ->
                            Toast.makeText(context, "Server error: " + response.code(), Toast.LENGTH_SHORT).show()
                    );
                    response.close();
                    return;
                }

                String contentType = response.body().contentType() != null ? response.body().contentType().toString() : "";
                // Stricter than the click handlers: only a type containing "pdf" is accepted, so
                // "application/octet-stream" is turned away here.
                if (!contentType.contains("pdf")) {
                    ((Activity) context).runOnUiThread(() ->
                            Toast.makeText(context, "Invalid PDF file. Server returned: " + contentType, Toast.LENGTH_LONG).show()
                    );
                    response.close();
                    return;
                }

                // --- Save to /Android/data/<pkg>/files/Download ---
                File outDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS); // <-- no runtime permission issues
                File pdfFile = new File(outDir, "Certificate_" + cert.getExamResultsId() + ".pdf");

                FileOutputStream out = new FileOutputStream(pdfFile);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = response.body().byteStream().read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();

                // --- Open via FileProvider ---
                Uri uri = androidx.core.content.FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        pdfFile
                );

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so rows added to it later show up only once
        // the adapter is told of the change.
        return certificationList.size();
    }

    /**
     * Looks the four views up once per inflated row so each bind only sets text, state and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvExamName, tvCourseName;
        Button btnDownloadCertificate, btnDownloadMarksheet;

        public ViewHolder(View itemView) {
            super(itemView);
            tvExamName = itemView.findViewById(R.id.tvExamName);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            btnDownloadCertificate = itemView.findViewById(R.id.btnDownloadCertificate);
            btnDownloadMarksheet = itemView.findViewById(R.id.btnDownloadMarksheet);
        }
    }

    // ---- Decides whether the certificate can be downloaded ----
    private boolean shouldShowCertificate(OfflineMyCertificationModel item, int position) {
        // A null type becomes empty and falls through to false; matching ignores case, so
        // "ONEEXAM" is allowed at once, "semesterExam" and "yearlyExam" depend on the group scan,
        // and any other value is refused.
        String type = safe(item.getCourseExamType());

        if ("oneExam".equalsIgnoreCase(type)) {
            return true;
        }
        if ("semesterExam".equalsIgnoreCase(type) || "yearlyExam".equalsIgnoreCase(type)) {
            return isLastOfGroup(item, position);
        }
        return false;
    }

    /**
     * Group by stu_id + course_id + coursesession_id + type (type compared ignoring case).
     * True only when no later row in the list belongs to the same group.
     */
    private boolean isLastOfGroup(OfflineMyCertificationModel item, int position) {
        // Nulls become empty strings, so a null field matches an empty one. Example with rows 0
        // and 1 both semesterExam for the same student, course and session and row 2 yearlyExam:
        // row 0 finds row 1 and returns false, while rows 1 and 2 find no later match and return
        // true.
        String stuId = safe(item.getStuId());
        String courseId = safe(item.getCourseId());
        String sessionId = safe(item.getCourseSessionId());
        String type = safe(item.getCourseExamType());
        // For the final position the loop never runs, so the last row in the list always counts as
        // last of its group.
        for (int i = position + 1; i < certificationList.size(); i++) {
            OfflineMyCertificationModel next = certificationList.get(i);
            if (stuId.equals(safe(next.getStuId()))
                    && courseId.equals(safe(next.getCourseId()))
                    && sessionId.equals(safe(next.getCourseSessionId()))
                    && type.equalsIgnoreCase(safe(next.getCourseExamType()))) {
                // There is another row in the same group after this one (it's not last)
                return false;
            }
        }
        // No later rows in the same group → this is last
        return true;
    }

    private String safe(String s) {
        // Maps null to the empty string so the equals and equalsIgnoreCase calls above never run
        // on null.
        return s == null ? "" : s;
    }

}
