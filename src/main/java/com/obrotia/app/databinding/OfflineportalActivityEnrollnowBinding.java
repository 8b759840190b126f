/*
 * Binds the enrollment layout, whose root is a ScrollView, to one button and four text views.
 * inflate turns the layout into views and calls bind. bind finds each view by id and passes them
 * to the private constructor, and callers read them through the public final fields. A required
 * view that is absent ends bind with an exception naming it, so every returned field is non-null.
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

public final class OfflineportalActivityEnrollnowBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmitEnroll;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtEnrollmentId;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtStudentName;

  private OfflineportalActivityEnrollnowBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSubmitEnroll, @NonNull TextView txtCourseName,
      @NonNull TextView txtEnrollmentId, @NonNull TextView txtRequestDate,
      @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnSubmitEnroll = btnSubmitEnroll;
    this.txtCourseName = txtCourseName;
    this.txtEnrollmentId = txtEnrollmentId;
    this.txtRequestDate = txtRequestDate;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityEnrollnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityEnrollnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own ScrollView root; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.offlineportal_activity_enrollnow, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityEnrollnowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each, so the exception names the first
      // view that is absent from the layout.
      id = R.id.btnSubmitEnroll;
      Button btnSubmitEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEnroll == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtEnrollmentId;
      TextView txtEnrollmentId = ViewBindings.findChildViewById(rootView, id);
      if (txtEnrollmentId == null) {
        break missingId;
      }

      id = R.id.txtRequestDate;
      TextView txtRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDate == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a ScrollView throws ClassCastException
      // here, after all five lookups have succeeded.
      return new OfflineportalActivityEnrollnowBinding((ScrollView) rootView, btnSubmitEnroll,
          txtCourseName, txtEnrollmentId, txtRequestDate, txtStudentName);
    }
    // For example, if btnSubmitEnroll is absent, the message ends in id/btnSubmitEnroll, whatever
    // else is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
