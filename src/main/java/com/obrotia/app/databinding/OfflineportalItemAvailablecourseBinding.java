/*
 * Gives typed access to the views of one available-course item, whose root is a CardView. The
 * inflate methods build the tree from that layout and pass its root to bind. bind looks up eight
 * children, a button, an image and six text views, in a fixed order. The first id not found ends
 * the search and the exception names it, so a returned instance has every field set. The root is
 * cast only once all eight are found.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemAvailablecourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEnrollStatus;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final TextView txtCourseCodeCategory;

  @NonNull
  public final TextView txtCourseDurationLesson;

  @NonNull
  public final TextView txtCourseLevelLang;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtDiscountedFee;

  @NonNull
  public final TextView txtFeesNote;

  private OfflineportalItemAvailablecourseBinding(@NonNull CardView rootView,
      @NonNull Button btnEnrollStatus, @NonNull ImageView imgCourse,
      @NonNull TextView txtCourseCodeCategory, @NonNull TextView txtCourseDurationLesson,
      @NonNull TextView txtCourseLevelLang, @NonNull TextView txtCourseTitle,
      @NonNull TextView txtDiscountedFee, @NonNull TextView txtFeesNote) {
    this.rootView = rootView;
    this.btnEnrollStatus = btnEnrollStatus;
    this.imgCourse = imgCourse;
    this.txtCourseCodeCategory = txtCourseCodeCategory;
    this.txtCourseDurationLesson = txtCourseDurationLesson;
    this.txtCourseLevelLang = txtCourseLevelLang;
    this.txtCourseTitle = txtCourseTitle;
    this.txtDiscountedFee = txtDiscountedFee;
    this.txtFeesNote = txtFeesNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemAvailablecourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemAvailablecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this item serves as a RecyclerView row, attachToParent must stay false: RecyclerView
    // adds item views itself, and addView throws IllegalStateException for a view that already has
    // a parent.
    View root = inflater.inflate(R.layout.offlineportal_item_availablecourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemAvailablecourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnEnrollStatus;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view with
      // this id that is not a Button throws ClassCastException instead of the missing-view error.
      Button btnEnrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEnrollStatus == null) {
        break missingId;
      }

      id = R.id.imgCourse;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.txtCourseCodeCategory;
      TextView txtCourseCodeCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCodeCategory == null) {
        break missingId;
      }

      id = R.id.txtCourseDurationLesson;
      TextView txtCourseDurationLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseDurationLesson == null) {
        break missingId;
      }

      id = R.id.txtCourseLevelLang;
      TextView txtCourseLevelLang = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseLevelLang == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtDiscountedFee;
      TextView txtDiscountedFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedFee == null) {
        break missingId;
      }

      // Eighth and last check: with only txtFeesNote missing, seven lookups pass, this one breaks
      // out, and the message names txtFeesNote.
      id = R.id.txtFeesNote;
      TextView txtFeesNote = ViewBindings.findChildViewById(rootView, id);
      if (txtFeesNote == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type is reported only when every child
      // exists.
      return new OfflineportalItemAvailablecourseBinding((CardView) rootView, btnEnrollStatus,
          imgCourse, txtCourseCodeCategory, txtCourseDurationLesson, txtCourseLevelLang,
          txtCourseTitle, txtDiscountedFee, txtFeesNote);
    }
    // getResourceName returns the package, type and entry, for example
    // com.obrotia.app:id/imgCourse when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
