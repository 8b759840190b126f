/*
 * Lists an institute's offline courses as card rows and turns each course's enrollment and
 * admission fields into one action button. onBindViewHolder fills the text and image, resets the
 * fee note and click listener, trims the status fields, logs them locally and posts them to a
 * remote debug endpoint. It then walks a chain of status checks to pick the button's label, tint,
 * enabled state and optional click target. Clickable states open OfflinePayNowActivity with the
 * admission request id and fee figures, or OfflineEnrollNowActivity with the course id.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflineAvailableCoursesAdapter extends RecyclerView.Adapter<OfflineAvailableCoursesAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, not copied, so the fragment's later in-place edits and
     * notifyItemChanged calls by index refer to these same positions.
     */
    private List<OfflineAvailableCourseModel> courseList;
    private String studentId;
    private Set<String> enrolledCourseIds;

    public OfflineAvailableCoursesAdapter(Context context, List<OfflineAvailableCourseModel> courseList,
                                          String studentId, Set<String> enrolledCourseIds) {
        this.context = context;
        this.courseList = courseList;
        this.studentId = studentId;
        this.enrolledCourseIds = enrolledCourseIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the item layout's size params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_availablecourse, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's child views so each lookup runs once per inflated row rather than on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCourse;
        TextView txtCourseTitle, txtCourseCodeCategory, txtCourseLevelLang,
                txtCourseDurationLesson, txtDiscountedFee;
        Button btnEnrollStatus;
        TextView txtFeesNote;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtCourseTitle = itemView.findViewById(R.id.txtCourseTitle);
            txtCourseCodeCategory = itemView.findViewById(R.id.txtCourseCodeCategory);
            txtCourseLevelLang = itemView.findViewById(R.id.txtCourseLevelLang);
            txtCourseDurationLesson = itemView.findViewById(R.id.txtCourseDurationLesson);
            txtDiscountedFee = itemView.findViewById(R.id.txtDiscountedFee);
            btnEnrollStatus = itemView.findViewById(R.id.btnEnrollStatus);
            txtFeesNote = itemView.findViewById(R.id.txtFeesNote);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineAvailableCourseModel course = courseList.get(position);

        holder.txtCourseTitle.setText(course.getCourseName());
        holder.txtCourseCodeCategory.setText("Code: " + course.getCourseCode() + " | Category: " + course.getCourseCategoryName());
        holder.txtCourseLevelLang.setText("Eligibility: " + course.getCourseEligibility() + " | Certificate: " + course.getCertificateTitle());
        holder.txtCourseDurationLesson.setText("Duration: " + course.getCourseDuration() + " | Type: Offline");
        // The fee text is shown exactly as the model returns it, with no formatting or currency
        // added here.
        holder.txtDiscountedFee.setText(course.getCourseFees());

        // Loading into the recycled ImageView replaces any earlier Glide load for this view, so a
        // slow image from the row's previous course does not appear over the new one.
        Glide.with(context).load(course.getCourseImage()).into(holder.imgCourse);

        // Rows are recycled, and only some branches below set the note and listener again. Without
        // this reset, a row that last showed "Fees Paid" or a Pay listener would keep them for a
        // course in another state.
        holder.txtFeesNote.setVisibility(View.GONE);
        holder.btnEnrollStatus.setOnClickListener(null);

        // ---- Normalize all status fields to trimmed strings ----
        String requestStatus = ("" + course.getRequestStatus()).trim();
        String feesAssignStatus = ("" + course.getFeesAssignStatus()).trim();
        String paymentStatus = ("" + course.getPaymentStatus()).trim();
        String transferStatus = ("" + course.getTransferStatus()).trim();
        // If a getter returns null, the concatenation yields the text null rather than an empty
        // string. That text is non-empty and matches none of the digit codes compared below.
        String admissionRequestId = ("" + course.getAdmissionRequestId()).trim();
        // The enrolled flag is set by the fragment from the enrolled course id list before
        // binding, not from the status fields.
        boolean enrolled = course.isEnrolled();

        // ---- Log/debug for ALL runtime values for this course ----
        Log.d("COURSE_STATUS", "Course: " + course.getCourseName() +
                " | Enrolled: " + enrolled +
                " | admissionRequestId: " + admissionRequestId +
                " | requestStatus: " + requestStatus +
                " | feesAssign: " + feesAssignStatus +
                " | payStatus: " + paymentStatus +
                " | transferStatus: " + transferStatus);

        // ---- SERVER LOGGING ----
        sendDebugLogToServer(
                course.getCourseName(),
                admissionRequestId,
                requestStatus,
                feesAssignStatus,
                paymentStatus,
                transferStatus
        );

        // Enrollment overrides every status field, so an enrolled course always shows a disabled
        // green button.
        if (enrolled) {
            holder.btnEnrollStatus.setText("Enrolled");
            holder.btnEnrollStatus.setEnabled(false);
            holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_dark));
        } else {
            // A pending request needs a non-empty request id and request status "0". The
            // fees-assign and payment pair then picks the state. For example, fees "1" with
            // payment "0" gives Pay Now, and fees "1" with payment "2" gives Under Approval.
            if (!admissionRequestId.isEmpty() && "0".equals(requestStatus)) {
                if ("0".equals(feesAssignStatus) && "0".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Request Sent");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_200));
                } else if ("1".equals(feesAssignStatus) && "0".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Pay Now");
                    holder.btnEnrollStatus.setEnabled(true);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_dark));
                    // The Pay Now screen gets the admitted fee, discount and fee after discount,
                    // which the fragment copies in from the admission status reply. The request id
                    // comes from the raw getter, not the trimmed copy.
                    holder.btnEnrollStatus.setOnClickListener(v -> {
                        Intent intent = new Intent(context, OfflinePayNowActivity.class);
                        intent.putExtra("admissionrequest_id", course.getAdmissionRequestId());
                        intent.putExtra("course_name", course.getCourseName());
                        intent.putExtra("course_fees", course.getCourseFeesAdmitted());
                        intent.putExtra("discount", course.getDiscountAdmitted());
                        intent.putExtra("fees_after_discount", course.getFeesAfterDiscountAdmitted());
                        context.startActivity(intent);
                    });
                } else if ("1".equals(feesAssignStatus) && "2".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Under Approval");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));
                } else if ("1".equals(feesAssignStatus) && "1".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Fees Paid");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_700));
                    holder.txtFeesNote.setText("Wait few moments...");
                    holder.txtFeesNote.setVisibility(View.VISIBLE);
                } else if ("1".equals(feesAssignStatus) && "3".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Pay Fees Again");
                    holder.btnEnrollStatus.setEnabled(true);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_dark));
                    // This retry path sends the trimmed request id and the course's listed fee,
                    // not the admitted fee and discount figures used by Pay Now.
                    holder.btnEnrollStatus.setOnClickListener(v -> {
                        Intent intent = new Intent(context, OfflinePayNowActivity.class);
                        intent.putExtra("admissionrequest_id", admissionRequestId);
                        intent.putExtra("course_name", course.getCourseName());
                        intent.putExtra("course_fees", course.getCourseFees());
                        context.startActivity(intent);
                    });
                } else {
                    // Catches any other pair under a pending request, for example fees "0" with
                    // payment "1".
                    holder.btnEnrollStatus.setText("Status Pending...");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_medium));
                }

            } else if ("2".equals(transferStatus)) {
                holder.btnEnrollStatus.setText("Under Confirmation...");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));
            } else if ("1".equals(requestStatus)) {
                // Once the request status is "1", only the payment status decides the label, and
                // the fees-assign status is ignored.
                if ("1".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Fees Paid");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_700));
                    holder.txtFeesNote.setText("Admission Will be Confirmed Soon");
                    holder.txtFeesNote.setVisibility(View.VISIBLE);
                } else if ("2".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Under Approval");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));
                } else if ("3".equals(paymentStatus)) {
                    holder.btnEnrollStatus.setText("Pay Fees Again");
                    holder.btnEnrollStatus.setEnabled(true);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_dark));
                    holder.btnEnrollStatus.setOnClickListener(v -> {
                        Intent intent = new Intent(context, OfflinePayNowActivity.class);
                        intent.putExtra("admissionrequest_id", admissionRequestId);
                        intent.putExtra("course_name", course.getCourseName());
                        intent.putExtra("course_fees", course.getCourseFees());
                        context.startActivity(intent);
                    });
                } else {
                    holder.btnEnrollStatus.setText("Status Pending...");
                    holder.btnEnrollStatus.setEnabled(false);
                    holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_medium));
                }
            } else if (!requestStatus.isEmpty() && !paymentStatus.isEmpty()) {
                // Unexpected status values
                holder.btnEnrollStatus.setText("Checking...");
                // Reached when request and payment status are both non-empty but no branch above
                // matched, for example request status "2" with no transfer in progress.
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_medium));
                holder.btnEnrollStatus.setOnClickListener(v -> {
                    Intent intent = new Intent(context, OfflineEnrollNowActivity.class);
                    intent.putExtra("course_id", course.getCourseId());
                    intent.putExtra("course_name", course.getCourseName());
                    intent.putExtra("course_fees", course.getCourseFees());
                    context.startActivity(intent);
                });
            } else {
                // Default enroll button
                holder.btnEnrollStatus.setText("Enroll Now");
                // Reached when request or payment status is empty, such as before the admission
                // status reply has filled the model. That reply later rebinds the row through
                // notifyItemChanged.
                holder.btnEnrollStatus.setEnabled(true);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.redone));
                holder.btnEnrollStatus.setOnClickListener(v -> {
                    Intent intent = new Intent(context, OfflineEnrollNowActivity.class);
                    intent.putExtra("course_id", course.getCourseId());
                    intent.putExtra("course_name", course.getCourseName());
                    intent.putExtra("course_fees", course.getCourseFees());
                    context.startActivity(intent);
                });
            }
        }
    }

    // ---- Debug log function for remote logging ----
    private void sendDebugLogToServer(String courseName, String admissionRequestId, String requestStatus,
                                      String feesAssignStatus, String paymentStatus, String transferStatus) {
        // The catch only covers building and queueing the request. Network failures arrive later
        // in the error listener, which just logs.
        try {
            String logMessage = "Course: " + courseName +
                    "\nadmissionRequestId: " + admissionRequestId +
                    "\nrequestStatus: " + requestStatus +
                    "\nfeesAssign: " + feesAssignStatus +
                    "\npayStatus: " + paymentStatus +
                    "\ntransferStatus: " + transferStatus;

            // We send the log as a POST parameter 'log'
            StringRequest request = new StringRequest(
                    Request.Method.POST,
                    "https://www.learning-portal.example/api/v1/debug_log.php",
                    response -> Log.d("LOG_UPLOAD", "Success"),
                    error -> Log.e("LOG_UPLOAD", "Failed")
            ) {
                // For a POST StringRequest, Volley form-encodes this map into the request body, so
                // the whole multi-line message travels as the single field log.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("log", logMessage);
                    return params;
                }
            };
            // The upload is asynchronous and binding does not wait for it. Each bind queues one
            // request, so a row rebound after scrolling or a status update sends another.
            AppRequestQueue.get(context).add(request);
        } catch (Exception e) {
            Log.e("LOG_UPLOAD", "Exception: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so the fragment must notify the adapter
        // whenever it clears or refills that list.
        return courseList.size();
    }
}
