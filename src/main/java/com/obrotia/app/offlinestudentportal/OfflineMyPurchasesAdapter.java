/*
 * Turns each purchase JSON object in a list shared with its fragment into a row showing the
 * course, invoice, transaction and date. Its button opens OfflineReceiptWebViewActivity for that
 * purchase. Because the list is held by reference, the loader's refill and notifyDataSetChanged
 * redraw the rows.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.databinding.OfflineportalItemPurchaseBinding;

import java.util.List;

import org.json.JSONObject;

/**
 * One row per purchase (an item of get_my_purchases.php); the button opens its receipt.
 */
public class OfflineMyPurchasesAdapter extends RecyclerView.Adapter<OfflineMyPurchasesAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the fragment's own list, not a copy, so changes made by the loader show up here.
     */
    private final List<JSONObject> purchaseList;

    public OfflineMyPurchasesAdapter(Context context, List<JSONObject> purchaseList) {
        this.context = context;
        this.purchaseList = purchaseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OfflineportalItemPurchaseBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject purchase = purchaseList.get(position);

        // optString returns "" for a missing key, so an absent value shows only its label, for
        // example "Invoice No: ".
        holder.binding.txtCourseName.setText(purchase.optString("course_name"));
        holder.binding.txtInvoice.setText("Invoice No: " + purchase.optString("invoice_no"));
        holder.binding.txtTransactionId.setText("Transaction ID: " + purchase.optString("transaction_id"));
        holder.binding.txtPaymentDate.setText("Paid On: " + purchase.optString("payment_date"));

        // The listener is set again on every bind, so a recycled row opens the receipt of the
        // purchase it now shows.
        holder.binding.btnDownloadReceipt.setOnClickListener(v -> {
            Intent intent = new Intent(context, OfflineReceiptWebViewActivity.class);
            // The receipt screen receives only the admission id, and an empty string if the
            // purchase has none.
            intent.putExtra("admission_id", purchase.optString("admission_id"));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return purchaseList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        OfflineportalItemPurchaseBinding binding;

        public ViewHolder(OfflineportalItemPurchaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
