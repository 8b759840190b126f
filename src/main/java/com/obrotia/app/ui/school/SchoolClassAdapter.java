/*
 * Feeds a list of SchoolClassModel items to a RecyclerView. Each row is inflated from
 * item_school_class, and its three TextViews are looked up once in a ViewHolder. Binding a row
 * copies the item's class name, age group and description into those views. The adapter keeps the
 * list reference it was given, so row count and contents are read from that same list.
 */
package com.obrotia.app.ui.school;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.R;

import java.util.List;

public class SchoolClassAdapter extends RecyclerView.Adapter<SchoolClassAdapter.ViewHolder> {

    /**
     * Stored as passed in, with no copy; getItemCount and onBindViewHolder both read this
     * reference directly.
     */
    private List<SchoolClassModel> classList;

    public SchoolClassAdapter(List<SchoolClassModel> classList) {
        this.classList = classList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving it to
        // RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_school_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchoolClassModel item = classList.get(position);
        holder.txtClassName.setText(item.getClassName());
        holder.txtAgeGroup.setText(item.getAgeGroup());
        holder.txtDescription.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    /**
     * Holding the three lookups here means a recycled row is rebound without calling findViewById
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtClassName, txtAgeGroup, txtDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            txtClassName = itemView.findViewById(R.id.txtClassName);
            txtAgeGroup = itemView.findViewById(R.id.txtAgeGroup);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }
    }
}
