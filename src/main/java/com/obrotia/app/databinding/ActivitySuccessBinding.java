/*
 * Inflates or wraps the activity_success layout, whose root is a ScrollView, and keeps typed
 * references to one Button and four TextViews inside it. inflate builds the tree and delegates to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind is the only path
 * into the private constructor, and it throws when any of the five IDs is missing, so a returned
 * instance never holds a null field.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLoginNow;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPaymentId;

  /**
   * Only reached from bind after all five lookups have succeeded, so it just stores the
   * references.
   */
  private ActivitySuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnLoginNow,
      @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtHeader,
      @NonNull TextView txtPaymentId) {
    this.rootView = rootView;
    this.btnLoginNow = btnLoginNow;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtHeader = txtHeader;
    this.txtPaymentId = txtPaymentId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added by addView below instead, so parent
    // must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Lookups run in field order from btnLoginNow to txtPaymentId. If both txtDate and
    // txtPaymentId are missing, only txtDate is reported.
    missingId: {
      id = R.id.btnLoginNow;
      Button btnLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNow == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPaymentId;
      TextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ActivitySuccessBinding((ScrollView) rootView, btnLoginNow, txtAmount, txtDate,
          txtHeader, txtPaymentId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view, so callers see an
    // unchecked exception rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
