/*
 * Shows one square for each entry in the list, with the category name as its title and the entry's
 * photo loaded through Glide. A tap passes only the category id and name to the listener supplied
 * by the caller. The list is held by reference, so the caller decides what it contains and when
 * the adapter is notified of changes.
 */
package com.obrotia.app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrotia.app.databinding.ItemCategorySquareBinding;
import com.obrotia.app.ui.offline.OfflineCourseModel;

import java.util.List;

/**
 * Category squares of the home tab. Each entry is the first course of its category, which
 * carries the category's id and name, and whose photo is the category's icon.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy; each entry stands for one category.
     */
    List<OfflineCourseModel> list;
    OnCategoryClickListener categoryClickListener;

    /**
     * The listener receives only the category's id and name, not the entry itself.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryId, String categoryName);
    }

    public CategoryAdapter(List<OfflineCourseModel> list, OnCategoryClickListener categoryClickListener) {
        this.list = list;
        this.categoryClickListener = categoryClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategorySquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineCourseModel model = list.get(position);
        holder.binding.tvTitle.setText(model.getCourse_category_name());
        // Glide.with(itemView) ties the load to the row's view, and loading into a recycled
        // ImageView replaces any earlier request for it.
        Glide.with(holder.itemView).load(model.getPhoto()).into(holder.binding.imgIcon);
        // Set again on every bind, so a recycled square always reports the category it now shows.
        holder.itemView.setOnClickListener(v -> categoryClickListener.onCategoryClick(
                model.getCoursecategory_id(), model.getCourse_category_name()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCategorySquareBinding binding;

        public ViewHolder(@NonNull ItemCategorySquareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
