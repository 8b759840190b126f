/*
 * Binds the enrollment success screen. inflate builds activity_enroll_success, and bind resolves
 * its two views, btnFinish then successMsg, or throws naming the first one missing. The root must
 * be a LinearLayout.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityEnrollSuccessBinding implements ViewBinding {
  /**
   * The same object bind received, held as a LinearLayout so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView successMsg;

  private ActivityEnrollSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull TextView successMsg) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.successMsg = successMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the view is attached by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enroll_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If btnFinish is found but successMsg is not, id still holds R.id.successMsg at the break, so
    // the message names successMsg.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.successMsg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException here, after both views
      // were found.
      return new ActivityEnrollSuccessBinding((LinearLayout) rootView, btnFinish, successMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
