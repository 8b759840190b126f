/*
 * Wraps the institute_spinner_item layout, whose root is a LinearLayout holding three required
 * TextViews. The inflate overloads create the row and call bind, which finds the views in turn.
 * bind throws a NullPointerException with the resource name of the first id it cannot find. A
 * successful bind yields a holder whose three fields are all non-null and whose getRoot() is the
 * inflated LinearLayout.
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

public final class InstituteSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instituteAddress;

  @NonNull
  public final TextView instituteCode;

  @NonNull
  public final TextView instituteName;

  private InstituteSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instituteAddress, @NonNull TextView instituteCode,
      @NonNull TextView instituteName) {
    this.rootView = rootView;
    this.instituteAddress = instituteAddress;
    this.instituteCode = instituteCode;
    this.instituteName = instituteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstituteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstituteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate, optional step below, and
    // it requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.institute_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstituteSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run address, code, name. For example, a layout that lacks both instituteCode and
    // instituteName breaks on the second lookup, and the error names instituteCode.
    missingId: {
      id = R.id.instituteAddress;
      TextView instituteAddress = ViewBindings.findChildViewById(rootView, id);
      if (instituteAddress == null) {
        break missingId;
      }

      id = R.id.instituteCode;
      TextView instituteCode = ViewBindings.findChildViewById(rootView, id);
      if (instituteCode == null) {
        break missingId;
      }

      id = R.id.instituteName;
      TextView instituteName = ViewBindings.findChildViewById(rootView, id);
      if (instituteName == null) {
        break missingId;
      }

      // Reached only after all three TextViews are found. The LinearLayout cast then throws
      // ClassCastException if the root is of another class.
      return new InstituteSpinnerItemBinding((LinearLayout) rootView, instituteAddress,
          instituteCode, instituteName);
    }
    // The readable resource name of the failed id goes into the message. This call throws
    // Resources.NotFoundException for an id that resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
