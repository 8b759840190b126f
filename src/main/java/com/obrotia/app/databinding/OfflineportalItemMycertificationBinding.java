/*
 * Holds typed references to the views of the offlineportal_item_mycertification layout: a
 * LinearLayout root with two buttons and two text views. The inflate overloads inflate that layout
 * and pass it on to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up each child in a fixed order and creates the binding only if all four are found, so
 * every public field is non-null once an instance exists.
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

public final class OfflineportalItemMycertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadCertificate;

  @NonNull
  public final Button btnDownloadMarksheet;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvExamName;

  /**
   * Reached only from bind, after all four lookups have succeeded, so none of these arguments is
   * null.
   */
  private OfflineportalItemMycertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadCertificate, @NonNull Button btnDownloadMarksheet,
      @NonNull TextView tvCourseName, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.btnDownloadMarksheet = btnDownloadMarksheet;
    this.tvCourseName = tvCourseName;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast from the view passed in.
    return rootView;
  }

  @NonNull
  public static OfflineportalItemMycertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemMycertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach set to false, gives the root its layout params while the
    // method still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.offlineportal_item_mycertification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemMycertificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing, the exception names only
      // the first one in this sequence.
      id = R.id.btnDownloadCertificate;
      Button btnDownloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCertificate == null) {
        break missingId;
      }

      id = R.id.btnDownloadMarksheet;
      Button btnDownloadMarksheet = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMarksheet == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even though all four children were found.
      return new OfflineportalItemMycertificationBinding((LinearLayout) rootView,
          btnDownloadCertificate, btnDownloadMarksheet, tvCourseName, tvExamName);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
