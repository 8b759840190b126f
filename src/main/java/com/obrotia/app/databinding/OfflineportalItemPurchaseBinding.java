/*
 * Holds typed references to the views of the offlineportal_item_purchase layout: a CardView root
 * with a Material Components MaterialButton and four text views. The inflate overloads inflate
 * that layout and then call bind, and bind can also be called directly on a view inflated
 * elsewhere. bind finds the five children by id in a fixed order and constructs the binding only
 * if all are found. Because it stops at the first missing child, the exception names exactly one
 * id.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrotia.app.R;

public final class OfflineportalItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as MaterialButton, so the layout must supply that class or a subclass under this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnDownloadReceipt;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtInvoice;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtTransactionId;

  /**
   * Private; the only caller is bind, after all five lookups have returned views.
   */
  private OfflineportalItemPurchaseBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnDownloadReceipt, @NonNull TextView txtCourseName,
      @NonNull TextView txtInvoice, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtTransactionId) {
    this.rootView = rootView;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.txtCourseName = txtCourseName;
    this.txtInvoice = txtInvoice;
    this.txtPaymentDate = txtPaymentDate;
    this.txtTransactionId = txtTransactionId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root CardView held since construction.
    return rootView;
  }

  @NonNull
  public static OfflineportalItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the card; parent, if given, only supplies layout params
    // at this step.
    View root = inflater.inflate(R.layout.offlineportal_item_purchase, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when more than one is missing: the button is
      // checked first, transaction id last.
      id = R.id.btnDownloadReceipt;
      MaterialButton btnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtInvoice;
      TextView txtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoice == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtTransactionId;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a CardView throws
      // ClassCastException here.
      return new OfflineportalItemPurchaseBinding((CardView) rootView, btnDownloadReceipt,
          txtCourseName, txtInvoice, txtPaymentDate, txtTransactionId);
    }
    // id still holds the failed id; getResourceName expands it to the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
