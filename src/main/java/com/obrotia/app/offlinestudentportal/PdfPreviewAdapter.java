/*
 * Binds the page images of one document into a row of thumbnails, each labelled with its one-based
 * page number. Tapping a thumbnail opens PdfFullScreenViewerActivity with a copy of the whole URL
 * list and the tapped position, so the viewer shows that page. The item at maxPreviewCount - 1
 * also shows how many pages follow it, when there are more.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrotia.app.R;

import java.util.ArrayList;
import java.util.List;

public class PdfPreviewAdapter extends RecyclerView.Adapter<PdfPreviewAdapter.ViewHolder> {

    private final Context context;
    private final List<String> imageUrls;
    private final String studentName, studentId;
    /**
     * This does not cap the number of items, because getItemCount returns the full list size; it
     * only picks which item shows the extra-pages note.
     */
    private final int maxPreviewCount = 2;

    /**
     * The list is kept by reference, not copied, so later changes made by the caller show up on
     * the next bind.
     */
    public PdfPreviewAdapter(Context context, List<String> urls, String name, String id) {
        this.context = context;
        this.imageUrls = urls;
        this.studentName = name;
        this.studentId = id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_pdfimage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = imageUrls.get(position);

        // Load page image with placeholder
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_pdf_placeholder)
                .error(R.drawable.ic_pdf_placeholder)
                .into(holder.imagePdfPage);

        holder.txtPageNumber.setText("Pg " + (position + 1));
        // Both the badge and the note get their visibility set on every bind, because a recycled
        // view keeps whatever state its last position left.
        holder.imgOverlayIcon.setVisibility(View.VISIBLE);

        // With 5 URLs and maxPreviewCount 2, item index 1 reads "+ 3 More Slide Left ". Every
        // other item hides the note, and so does every item when there are 2 or fewer URLs.
        if (position == maxPreviewCount - 1 && imageUrls.size() > maxPreviewCount) {
            int extraPages = imageUrls.size() - maxPreviewCount;
            holder.txtMorePages.setVisibility(View.VISIBLE);
            holder.txtMorePages.setText("+ " + extraPages + " More Slide Left ");
        } else {
            holder.txtMorePages.setVisibility(View.GONE);
        }

        holder.imagePdfPage.setOnClickListener(v -> {
            Intent intent = new Intent(context, PdfFullScreenViewerActivity.class);
            // A fresh ArrayList is built because the extra takes an ArrayList and the field may
            // hold any List.
            intent.putStringArrayListExtra("imageUrls", new ArrayList<>(imageUrls)); // use full list
            // The position is read at tap time rather than taken from the bind, so it matches the
            // item even if the list has shifted since binding.
            intent.putExtra("startPosition", holder.getAdapterPosition());
            intent.putExtra("stu_name", studentName);
            intent.putExtra("stu_id", studentId);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imagePdfPage, imgOverlayIcon;
        TextView txtPageNumber, txtMorePages;
        FrameLayout frameLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imagePdfPage = itemView.findViewById(R.id.imgPdfIcon);
            imgOverlayIcon = itemView.findViewById(R.id.imgPdfBadge);
            txtPageNumber = itemView.findViewById(R.id.txtPageNumber);
            txtMorePages = itemView.findViewById(R.id.txtMorePages);
            frameLayout = itemView.findViewById(R.id.framePdfPreview);
        }
    }
}
