/*
 * Binds the activity_offline_course_detail layout, exposing an enroll button, course text labels,
 * an image, a detail container and heading, and the ScrollView root. Calls flow from either
 * inflate overload into bind, which finds seven children by id in a fixed order and then reuses
 * the root for the scrollView field. A binding is built only when every view is found; the first
 * absent one aborts with its resource name in a NullPointerException.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityOfflineCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnrollNow;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseEligibility;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailsHeading;

  /**
   * Refers to the same object as rootView, because bind passes the root for both, so this public
   * field is a second way to reach getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  private ActivityOfflineCourseDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button btnEnrollNow, @NonNull TextView courseCode,
      @NonNull TextView courseEligibility, @NonNull ImageView courseImage,
      @NonNull TextView courseName, @NonNull LinearLayout detailLayout,
      @NonNull TextView detailsHeading, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnEnrollNow = btnEnrollNow;
    this.courseCode = courseCode;
    this.courseEligibility = courseEligibility;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.detailLayout = detailLayout;
    this.detailsHeading = detailsHeading;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater) passes parent null and attachToParent false, so the root comes
    // back detached. Passing a container with true appends the root as that container's last
    // child.
    View root = inflater.inflate(R.layout.activity_offline_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup so that after a break it still holds the id that
    // failed. For instance, a missing courseImage leaves id at R.id.courseImage even though
    // btnEnrollNow, courseCode and courseEligibility were found.
    missingId: {
      id = R.id.btnEnrollNow;
      Button btnEnrollNow = ViewBindings.findChildViewById(rootView, id);
      if (btnEnrollNow == null) {
        break missingId;
      }

      id = R.id.courseCode;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.courseEligibility;
      TextView courseEligibility = ViewBindings.findChildViewById(rootView, id);
      if (courseEligibility == null) {
        break missingId;
      }

      id = R.id.courseImage;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailsHeading;
      TextView detailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeading == null) {
        break missingId;
      }

      // The scroll view is the root itself, not a descendant, so it is taken by cast instead of
      // searched for. findChildViewById searches only the views below the root and would never
      // match the root's own id.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityOfflineCourseDetailBinding((ScrollView) rootView, btnEnrollNow, courseCode,
          courseEligibility, courseImage, courseName, detailLayout, detailsHeading, scrollView);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the exception names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
