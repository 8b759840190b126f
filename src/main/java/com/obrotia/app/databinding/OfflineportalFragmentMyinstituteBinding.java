/*
 * Gives typed access to the six text views of the institute layout, whose root is a ScrollView.
 * The inflate methods build the tree and pass the root to bind. bind looks the six ids up in a
 * fixed order, stops at the first one not found and throws with that view's resource name. An
 * instance is built only when all six are present, so a returned binding never holds a null field.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalFragmentMyinstituteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDirectorName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInstituteName;

  @NonNull
  public final TextView tvInstituteWebsite;

  private OfflineportalFragmentMyinstituteBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvContactNumber,
      @NonNull TextView tvDirectorName, @NonNull TextView tvEmail,
      @NonNull TextView tvInstituteName, @NonNull TextView tvInstituteWebsite) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvDirectorName = tvDirectorName;
    this.tvEmail = tvEmail;
    this.tvInstituteName = tvInstituteName;
    this.tvInstituteWebsite = tvInstituteWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMyinstituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMyinstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params; the view is added to it in the next
    // step, and only when asked.
    View root = inflater.inflate(R.layout.offlineportal_fragment_myinstitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMyinstituteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which name the error reports. With tvEmail and tvInstituteName both
      // absent, the fourth lookup fails first and the message names tvEmail.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDirectorName;
      TextView tvDirectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInstituteName;
      TextView tvInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstituteName == null) {
        break missingId;
      }

      id = R.id.tvInstituteWebsite;
      TextView tvInstituteWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvInstituteWebsite == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a layout whose root is not a
      // ScrollView throws ClassCastException here rather than the missing-view error.
      return new OfflineportalFragmentMyinstituteBinding((ScrollView) rootView, tvAddress,
          tvContactNumber, tvDirectorName, tvEmail, tvInstituteName, tvInstituteWebsite);
    }
    // id still holds the last value assigned before the break, which is the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
