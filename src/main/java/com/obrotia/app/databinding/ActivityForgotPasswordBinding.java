/*
 * Binds the password reset screen. inflate builds activity_forgot_password, and bind resolves
 * btnSendResetLink and etResetEmail by id, failing on the first one absent. The root is cast to
 * ScrollView, and the binding stores only these three references.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The root exactly as bind received it, typed as a ScrollView for getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSendResetLink;

  @NonNull
  public final EditText etResetEmail;

  private ActivityForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSendResetLink, @NonNull EditText etResetEmail) {
    this.rootView = rootView;
    this.btnSendResetLink = btnSendResetLink;
    this.etResetEmail = etResetEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If btnSendResetLink is missing, the break happens with id equal to R.id.btnSendResetLink and
    // etResetEmail is never looked up, so at most one id is reported.
    missingId: {
      id = R.id.btnSendResetLink;
      Button btnSendResetLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResetLink == null) {
        break missingId;
      }

      id = R.id.etResetEmail;
      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // instead of the missing-view exception.
      EditText etResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (etResetEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ScrollView) rootView, btnSendResetLink,
          etResetEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
