/*
 * Wraps the item_course_horizontal layout, whose MaterialCardView root holds one required
 * ImageView and two required TextViews. Both inflate overloads create the card and pass it to
 * bind. bind checks the children in field order and stores them in final public fields. If a child
 * is absent, bind throws a NullPointerException naming its id, so callers never see a partly
 * filled holder.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obrotia.app.R;

public final class ItemCourseHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMeta;

  private ItemCourseHorizontalBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgThumb,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvMeta) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMeta = tvMeta;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The optional addView below
    // attaches the card, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups go imgThumb, tvCourseTitle, tvMeta. For example, if only tvMeta is absent, two
    // lookups succeed, the third breaks with id = R.id.tvMeta, and that name reaches the
    // exception.
    missingId: {
      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      // Runs only after all three views are found. The MaterialCardView cast then throws
      // ClassCastException for a root of any other class.
      return new ItemCourseHorizontalBinding((MaterialCardView) rootView, imgThumb, tvCourseTitle,
          tvMeta);
    }
    // Converts the saved id to its resource name for the message. An id the resources do not know
    // makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
