/*
 * Holds typed references to the views of the offlineportal_item_mycourse layout: a CardView root
 * over six text views, an ImageView and a LinearLayout. The inflate overloads inflate the layout
 * and then call bind, and bind can also be called directly on a view inflated elsewhere. bind
 * finds the eight children by id in a fixed order and builds the instance only when all are
 * present. If a child is missing, it throws at once and no partly filled binding is returned.
 * Fields are final and set only in the private constructor.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemMycourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView courseBatch;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseDuration;

  @NonNull
  public final TextView courseEligibility;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView coursePeriod;

  @NonNull
  public final ImageView imageCourse;

  /**
   * Typed as LinearLayout rather than a plain View. If the view found under this id is of another
   * type, bind fails with ClassCastException instead of returning a binding.
   */
  @NonNull
  public final LinearLayout layoutSubjects;

  /**
   * Takes its arguments in the order bind found them; only bind calls it, once all eight lookups
   * have succeeded.
   */
  private OfflineportalItemMycourseBinding(@NonNull CardView rootView,
      @NonNull TextView courseBatch, @NonNull TextView courseCode,
      @NonNull TextView courseDuration, @NonNull TextView courseEligibility,
      @NonNull TextView courseName, @NonNull TextView coursePeriod,
      @NonNull ImageView imageCourse, @NonNull LinearLayout layoutSubjects) {
    this.rootView = rootView;
    this.courseBatch = courseBatch;
    this.courseCode = courseCode;
    this.courseDuration = courseDuration;
    this.courseEligibility = courseEligibility;
    this.courseName = courseName;
    this.coursePeriod = coursePeriod;
    this.imageCourse = imageCourse;
    this.layoutSubjects = layoutSubjects;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemMycourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the card itself; attaching to parent is then
    // done explicitly when asked.
    View root = inflater.inflate(R.layout.offlineportal_item_mycourse, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a parent; a null one makes this line throw
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemMycourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Example: if courseBatch is found but courseCode is not, id holds R.id.courseCode at the
      // break, so the message names courseCode and the six later lookups never run.
      id = R.id.courseBatch;
      TextView courseBatch = ViewBindings.findChildViewById(rootView, id);
      if (courseBatch == null) {
        break missingId;
      }

      id = R.id.courseCode;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.courseDuration;
      TextView courseDuration = ViewBindings.findChildViewById(rootView, id);
      if (courseDuration == null) {
        break missingId;
      }

      id = R.id.courseEligibility;
      TextView courseEligibility = ViewBindings.findChildViewById(rootView, id);
      if (courseEligibility == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.coursePeriod;
      TextView coursePeriod = ViewBindings.findChildViewById(rootView, id);
      if (coursePeriod == null) {
        break missingId;
      }

      id = R.id.imageCourse;
      // The image child follows the same rule as the text views: if it is missing, bind fails
      // rather than leaving imageCourse null.
      ImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      id = R.id.layoutSubjects;
      LinearLayout layoutSubjects = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjects == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root that is not a CardView
      // throws ClassCastException at this point.
      return new OfflineportalItemMycourseBinding((CardView) rootView, courseBatch, courseCode,
          courseDuration, courseEligibility, courseName, coursePeriod, imageCourse,
          layoutSubjects);
    }
    // Reached only by a break, so id names the failed lookup; the resource name is added to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
