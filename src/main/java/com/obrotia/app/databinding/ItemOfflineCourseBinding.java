/*
 * Binds the item_offline_course layout, whose LinearLayout root carries two Buttons, an ImageView
 * and three TextViews. inflate creates the tree, and bind resolves the six children by id in
 * declaration order. bind returns an instance only when all six are present. The public fields
 * give typed access, so a Button needs no cast before a listener is set on it, and getRoot gives
 * the outer view of the item.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ItemOfflineCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnEnroll;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtInstituteName;

  private ItemOfflineCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnEnroll, @NonNull ImageView imgCourse, @NonNull TextView txtCategory,
      @NonNull TextView txtFullName, @NonNull TextView txtInstituteName) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnEnroll = btnEnroll;
    this.imgCourse = imgCourse;
    this.txtCategory = txtCategory;
    this.txtFullName = txtFullName;
    this.txtInstituteName = txtInstituteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.btnDetails;
      // findChildViewById is generic, so its result is cast to the variable's declared type. A
      // view that has this id but another class fails with ClassCastException rather than the
      // NullPointerException used for absence.
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnEnroll;
      Button btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.imgCourse;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtInstituteName;
      TextView txtInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteName == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's outermost element is not a LinearLayout,
      // this throws ClassCastException even though all six children were found.
      return new ItemOfflineCourseBinding((LinearLayout) rootView, btnDetails, btnEnroll, imgCourse,
          txtCategory, txtFullName, txtInstituteName);
    }
    // Worked case: with btnDetails present and btnEnroll absent, id holds R.id.btnEnroll, and the
    // message reads Missing required view with ID: com.obrotia.app:id/btnEnroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
