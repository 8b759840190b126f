/*
 * Turns each ID card JSON object in a list shared with its fragment into a row with labelled
 * fields, and gives the row two buttons that open the front and back images. Because the list is
 * held by reference, the loader's refill and notifyDataSetChanged are enough to redraw the rows.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.databinding.OfflineportalItemIdCardBinding;

import java.util.List;

import org.json.JSONObject;

/**
 * One row per ID card (an item of get_my_id_cards.php); the buttons open the front and back
 * images with whatever app handles their URL.
 */
public class OfflineMyIDCardAdapter extends RecyclerView.Adapter<OfflineMyIDCardAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the fragment's own list, not a copy, so changes made by the loader show up here.
     */
    private final List<JSONObject> idCardList;

    public OfflineMyIDCardAdapter(Context context, List<JSONObject> idCardList) {
        this.context = context;
        this.idCardList = idCardList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OfflineportalItemIdCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject idCard = idCardList.get(position);

        // optString returns "" for a missing key, so an absent value shows only its label, such as
        // "Batch: ".
        holder.binding.txtStudentName.setText(idCard.optString("stu_name"));
        holder.binding.txtCourse.setText("Course: " + idCard.optString("course_name"));
        holder.binding.txtBatch.setText("Batch: " + idCard.optString("batch_name"));
        holder.binding.txtRollNumber.setText("Roll No: " + idCard.optString("roll_number"));

        // Both listeners are set again on every bind, so a recycled row opens the images of the
        // card it now shows.
        holder.binding.btnDownloadFrontIDCard.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(idCard.optString("front_url")))));
        holder.binding.btnDownloadBackIDCard.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(idCard.optString("back_url")))));
    }

    @Override
    public int getItemCount() {
        return idCardList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        OfflineportalItemIdCardBinding binding;

        public ViewHolder(OfflineportalItemIdCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
