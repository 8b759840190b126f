/*
 * RecyclerView adapter that binds each OfflineCourseModel to a card with an image, course name,
 * category and institute name. Each card has two buttons: enroll hands the course id back to the
 * caller through OnEnrollClickListener, and details opens OfflineCourseDetailActivity with only a
 * "course_id" extra, leaving that activity to load everything else itself. The list is read
 * through on every bind and size query, so the caller owns it and must notify the adapter after
 * changing it.
 */
package com.obrotia.app.ui.offline;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrotia.app.R;

import java.util.List;

public class OfflineCourseAdapter extends RecyclerView.Adapter<OfflineCourseAdapter.MyViewHolder> {

    Context context;
    List<OfflineCourseModel> list;
    OnEnrollClickListener enrollClickListener;

    /**
     * The callback receives only the course id; the caller decides what enrolling means.
     */
    public interface OnEnrollClickListener {
        void onEnrollClick(String course_id);
    }

    public OfflineCourseAdapter(Context context, List<OfflineCourseModel> list, OnEnrollClickListener enrollClickListener) {
        this.context = context;
        this.list = list;
        this.enrollClickListener = enrollClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OfflineCourseModel model = list.get(position);

        holder.txtFullName.setText(model.getCourse_name());
        // Wrapped in parentheses, so a category of Science displays as "(Science)".
        holder.txtCategory.setText("(" + model.getCourse_category_name() + ")");
        holder.txtInstituteName.setText("By: " + model.getInstitute_name());

        // Glide loads the photo URL asynchronously, tied to the context's lifecycle.
        Glide.with(context)
                .load(model.getPhoto())
                .into(holder.imgCourse);

        // The listener is optional; with a null listener the enroll button does nothing.
        holder.btnEnroll.setOnClickListener(v -> {
            if (enrollClickListener != null) {
                enrollClickListener.onEnrollClick(model.getCourse_id());
            }
        });

        holder.btnDetails.setOnClickListener(v -> {
            // Only the course id is passed, so the detail screen starts without course name or
            // institute extras and keeps its enroll button disabled until its own request returns
            // an institute id.
            Intent intent = new Intent(context, OfflineCourseDetailActivity.class);
            intent.putExtra("course_id", model.getCourse_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the child views once per holder, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgCourse;
        TextView txtFullName, txtCategory, txtInstituteName;
        Button btnEnroll, btnDetails;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtFullName = itemView.findViewById(R.id.txtFullName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtInstituteName = itemView.findViewById(R.id.txtInstituteName);
            btnEnroll = itemView.findViewById(R.id.btnEnroll);
            btnDetails = itemView.findViewById(R.id.btnDetails);
        }
    }
}
