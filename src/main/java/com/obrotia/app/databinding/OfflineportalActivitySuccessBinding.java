/*
 * Binds the success screen's layout, whose root is a LinearLayout, to typed fields for its amount,
 * date, payment id and message text views. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or by calling bind on a root they inflated
 * themselves. bind looks up the four views in a fixed order and builds the object only when all
 * are found, so every public field is non-null once an instance exists.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPaymentId;

  @NonNull
  public final TextView txtSuccessMessage;

  /**
   * Private, so bind is the only place an instance is built, and it calls this only after every
   * lookup has returned a view.
   */
  private OfflineportalActivitySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtPaymentId,
      @NonNull TextView txtSuccessMessage) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtPaymentId = txtPaymentId;
    this.txtSuccessMessage = txtSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, and attaching is done by hand below;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.offlineportal_activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivitySuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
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

      id = R.id.txtPaymentId;
      TextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      id = R.id.txtSuccessMessage;
      TextView txtSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessMessage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout.
      return new OfflineportalActivitySuccessBinding((LinearLayout) rootView, txtAmount, txtDate,
          txtPaymentId, txtSuccessMessage);
    }
    // Reached only through a break, so id holds the lookup that failed; if txtDate and
    // txtPaymentId are both absent, only txtDate is named because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
