/*
 * Holds typed references to the views of the offlineportal_item_myfeedback layout: a CardView root
 * with an ImageButton, a Button and three text views. The inflate overloads inflate that layout
 * and then pass it to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind finds the five children by id in a fixed order and builds the binding only if all are
 * found. A missing child ends the call with an exception that names it.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemMyfeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as ImageButton, a type separate from the Button below, so the view under this id must be
   * an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton btnDeleteFeedback;

  @NonNull
  public final Button btnGiveOrViewFeedback;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvFeedbackStatement;

  /**
   * Only bind calls this, once all five lookups have succeeded, so none of the stored fields is
   * null.
   */
  private OfflineportalItemMyfeedbackBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDeleteFeedback, @NonNull Button btnGiveOrViewFeedback,
      @NonNull TextView tvCourseName, @NonNull TextView tvFeedbackDate,
      @NonNull TextView tvFeedbackStatement) {
    this.rootView = rootView;
    this.btnDeleteFeedback = btnDeleteFeedback;
    this.btnGiveOrViewFeedback = btnGiveOrViewFeedback;
    this.tvCourseName = tvCourseName;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackStatement = tvFeedbackStatement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root so the caller can place the inflated item in a hierarchy.
    return rootView;
  }

  @NonNull
  public static OfflineportalItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself, while a non-null parent still
    // gives it matching layout params.
    View root = inflater.inflate(R.layout.offlineportal_item_myfeedback, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemMyfeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Each step first stores its id in id, so that after a break the handler below knows which
      // lookup failed.
      id = R.id.btnDeleteFeedback;
      ImageButton btnDeleteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFeedback == null) {
        break missingId;
      }

      id = R.id.btnGiveOrViewFeedback;
      Button btnGiveOrViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveOrViewFeedback == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDate;
      TextView tvFeedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      id = R.id.tvFeedbackStatement;
      TextView tvFeedbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatement == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type surfaces as ClassCastException only
      // after all five children have been found.
      return new OfflineportalItemMyfeedbackBinding((CardView) rootView, btnDeleteFeedback,
          btnGiveOrViewFeedback, tvCourseName, tvFeedbackDate, tvFeedbackStatement);
    }
    // Builds the exception text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
