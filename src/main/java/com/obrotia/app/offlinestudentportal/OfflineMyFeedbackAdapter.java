/*
 * Shows one card per course with the student's feedback state and sends each action back to the
 * hosting OfflineMyFeedbackFragment. A row whose feedback_status is exactly "1" shows the
 * statement, the date, an edit button and a delete button. Any other value, null included, hides
 * those and offers a give-feedback button that passes the course id. Editing opens a multi-line
 * text dialog filled with the current statement, and deleting asks for confirmation first.
 */
package com.obrotia.app.offlinestudentportal;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.R;

import java.util.List;

public class OfflineMyFeedbackAdapter extends RecyclerView.Adapter<OfflineMyFeedbackAdapter.ViewHolder> {

    private Context context;
    private List<OfflineMyFeedbackModel> feedbackList;
    /**
     * Receives the give, update and delete calls; the instanceof checks below fail only when this
     * is null, and then a toast is shown instead.
     */
    private OfflineMyFeedbackFragment fragment;

    public OfflineMyFeedbackAdapter(Context context, List<OfflineMyFeedbackModel> feedbackList, OfflineMyFeedbackFragment fragment) {
        this.context = context;
        this.feedbackList = feedbackList;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_myfeedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfflineMyFeedbackModel model = feedbackList.get(position);
        // Compared with "1".equals so that a null status does not throw and falls into the
        // not-submitted branch.
        String status = model.getFeedback_status(); // "1" means submitted

        holder.tvCourseName.setText(model.getCourse_name());

        if ("1".equals(status)) {
            // ---- Feedback Submitted ----
            holder.tvText.setText(model.getFeedback_statement());
            holder.tvText.setVisibility(View.VISIBLE);
            holder.tvDate.setText(model.getFeedback_date());
            holder.tvDate.setVisibility(View.VISIBLE);

            // Text and visibility are set in both branches because holders are reused between
            // submitted and unsubmitted rows.
            holder.btnGiveOrView.setText("View / Edit");
            holder.btnGiveOrView.setVisibility(View.VISIBLE);
            holder.btnDelete.setVisibility(View.VISIBLE);

            // View / Edit click
            holder.btnGiveOrView.setOnClickListener(v -> showEditDialog(model));

        } else {
            // ---- Feedback Not Submitted ----
            holder.tvText.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.GONE);

            holder.btnGiveOrView.setText("Give Feedback");
            holder.btnGiveOrView.setVisibility(View.VISIBLE);
            holder.btnDelete.setVisibility(View.GONE);

            // Passes the course id, since no feedback id exists yet for an unsubmitted row.
            holder.btnGiveOrView.setOnClickListener(v -> {
                if (fragment instanceof OfflineMyFeedbackFragment) {
                    fragment.giveFeedback(model.getCourse_id());
                } else {
                    Toast.makeText(context, "Fragment not found", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Delete click
        holder.btnDelete.setOnClickListener(v -> {
            // The listener is set on every row, but the button is visible only in the submitted
            // branch; deleteFeedback receives the feedback id, not the course id.
            new AlertDialog.Builder(context)
                    .setTitle("Delete Feedback")
                    .setMessage("Are you sure you want to delete this feedback?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        if (fragment instanceof OfflineMyFeedbackFragment) {
                            fragment.deleteFeedback(model.getFeedback_id());
                        } else {
                            Toast.makeText(context, "Fragment not found", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        });
    }

    /**
     * Builds the editor in code, fills it with the stored statement and passes the trimmed text
     * and the feedback id to the fragment's updateFeedback.
     */
    private void showEditDialog(OfflineMyFeedbackModel model) {
        EditText input = new EditText(context);

        input.setInputType(
                InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
        );

        // setLines sets both the minimum and maximum to four, so the min and max calls must follow
        // it to widen the range to three to six lines.
        input.setLines(4);                 // default height
        input.setMinLines(3);
        input.setMaxLines(6);              // grows up to 6 lines

        input.setVerticalScrollBarEnabled(true);
        input.setText(model.getFeedback_statement());

        // Padding values are raw pixels, so how large they look depends on screen density.
        input.setPadding(30, 20, 30, 20);


        new AlertDialog.Builder(context)
                .setTitle("Edit Feedback")
                .setView(input)
                .setPositiveButton("Update", (dialog, which) -> {
                    // Text that is empty after trimming closes the dialog with no call and no
                    // message, so a blank edit is dropped.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        if (fragment instanceof OfflineMyFeedbackFragment) {
                            fragment.updateFeedback(model.getFeedback_id(), text);
                        } else {
                            Toast.makeText(context, "Fragment not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCourseName, tvText, tvDate;
        Button btnGiveOrView;
        ImageButton btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvFeedbackDate);
            tvText = itemView.findViewById(R.id.tvFeedbackStatement);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            btnGiveOrView = itemView.findViewById(R.id.btnGiveOrViewFeedback);
            btnDelete = itemView.findViewById(R.id.btnDeleteFeedback);
        }
    }
}
