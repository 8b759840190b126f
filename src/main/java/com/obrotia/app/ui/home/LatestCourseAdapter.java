/*
 * Shows OfflineCourseModel items as horizontal cards with name, category and photo. Tapping a card
 * opens OfflineCourseDetailActivity for that course.
 */
package com.obrotia.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrotia.app.databinding.ItemCourseHorizontalBinding;
import com.obrotia.app.ui.offline.OfflineCourseDetailActivity;
import com.obrotia.app.ui.offline.OfflineCourseModel;

import java.util.List;

/**
 * Latest courses of the home tab. A tap opens the public course detail screen.
 */
public class LatestCourseAdapter extends RecyclerView.Adapter<LatestCourseAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail activity, so it must be a context that can
     * start activities. HomeFragment passes requireContext().
     */
    Context context;
    /**
     * Held by reference and read directly by getItemCount and binding. Changing this list without
     * a notify call would leave the views stale.
     */
    List<OfflineCourseModel> list;

    public LatestCourseAdapter(Context context, List<OfflineCourseModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCourseHorizontalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineCourseModel model = list.get(position);
        holder.binding.tvCourseTitle.setText(model.getCourse_name());
        holder.binding.tvMeta.setText(model.getCourse_category_name());
        // Glide loads the photo URL into the thumbnail, tied to the given context's lifecycle.
        Glide.with(context).load(model.getPhoto()).into(holder.binding.imgThumb);

        // The listener captures this row's model, so rebinding a recycled holder replaces it with
        // the new course. The detail screen receives only the course_id extra.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, OfflineCourseDetailActivity.class);
            intent.putExtra("course_id", model.getCourse_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCourseHorizontalBinding binding;

        public ViewHolder(@NonNull ItemCourseHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
