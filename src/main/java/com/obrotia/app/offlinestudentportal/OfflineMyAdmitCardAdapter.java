/*
 * Turns each JSON object in a list shared with its fragment into one row with labelled text
 * fields, and points the row's button at the card's URL. The adapter keeps the fragment's list by
 * reference, so when the loader refills that list and calls notifyDataSetChanged the rows change
 * with no further step.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.databinding.OfflineportalItemAdmitCardBinding;

import java.util.List;

import org.json.JSONObject;

/**
 * One row per admit card (an item of get_my_admit_cards.php); the button opens the card with
 * whatever app handles its URL.
 */
public class OfflineMyAdmitCardAdapter extends RecyclerView.Adapter<OfflineMyAdmitCardAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the fragment's own list, not a copy, so changes made by the loader show up here.
     */
    private final List<JSONObject> admitCardList;

    public OfflineMyAdmitCardAdapter(Context context, List<JSONObject> admitCardList) {
        this.context = context;
        this.admitCardList = admitCardList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OfflineportalItemAdmitCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject admitCard = admitCardList.get(position);

        // optString returns "" for a missing key, so an absent field shows only its label, for
        // example "Roll No: ".
        holder.binding.txtStudentName.setText(admitCard.optString("stu_name"));
        holder.binding.txtCourse.setText("Course: " + admitCard.optString("course_name"));
        holder.binding.txtBatch.setText("Batch: " + admitCard.optString("batch_name"));
        holder.binding.txtExam.setText("Exam: " + admitCard.optString("exam_name"));
        holder.binding.txtExamCode.setText("Exam Code: " + admitCard.optString("exam_code"));
        holder.binding.txtRollNumber.setText("Roll No: " + admitCard.optString("roll_number"));

        // The listener is set again on every bind, so a recycled row always opens the card it now
        // shows; a missing URL is parsed from an empty string.
        holder.binding.btnDownloadAdmitCard.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(admitCard.optString("admit_card_url")))));
    }

    @Override
    public int getItemCount() {
        return admitCardList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        OfflineportalItemAdmitCardBinding binding;

        public ViewHolder(OfflineportalItemAdmitCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
