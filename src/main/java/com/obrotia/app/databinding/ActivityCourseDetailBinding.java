/*
 * Binds the course detail screen. It inflates the activity_course_detail layout, or takes a root
 * that is already inflated, and resolves thirteen child views by id into public final fields. Both
 * inflate overloads end in bind. bind looks the ids up in a fixed order and either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * root must be a ScrollView, because bind casts it.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The same object bind received, held as a ScrollView so getRoot can return that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detailAbout;

  @NonNull
  public final TextView detailActualFees;

  @NonNull
  public final TextView detailCode;

  @NonNull
  public final TextView detailDiscountedFees;

  @NonNull
  public final TextView detailDuration;

  @NonNull
  public final TextView detailFeeType;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailLanguage;

  @NonNull
  public final TextView detailLessons;

  @NonNull
  public final TextView detailLevel;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final Button enrollNowButton;

  private ActivityCourseDetailBinding(@NonNull ScrollView rootView, @NonNull TextView detailAbout,
      @NonNull TextView detailActualFees, @NonNull TextView detailCode,
      @NonNull TextView detailDiscountedFees, @NonNull TextView detailDuration,
      @NonNull TextView detailFeeType, @NonNull ImageView detailImage,
      @NonNull TextView detailLanguage, @NonNull TextView detailLessons,
      @NonNull TextView detailLevel, @NonNull TextView detailSubtitle,
      @NonNull TextView detailTitle, @NonNull Button enrollNowButton) {
    this.rootView = rootView;
    this.detailAbout = detailAbout;
    this.detailActualFees = detailActualFees;
    this.detailCode = detailCode;
    this.detailDiscountedFees = detailDiscountedFees;
    this.detailDuration = detailDuration;
    this.detailFeeType = detailFeeType;
    this.detailImage = detailImage;
    this.detailLanguage = detailLanguage;
    this.detailLessons = detailLessons;
    this.detailLevel = detailLevel;
    this.detailSubtitle = detailSubtitle;
    this.detailTitle = detailTitle;
    this.enrollNowButton = enrollNowButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater creates no layout parameters for the root and
   * layout_ attributes on the layout's root element are dropped.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call throws
   * NullPointerException; when it is false, a null parent is accepted.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without adding the view, so adding happens only below and only on request.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Worked case: if the first eight views, detailAbout through detailLanguage, are found but
    // detailLessons is missing, id holds R.id.detailLessons at the break. The eight found views
    // are discarded, and the message names only detailLessons even if later ids are missing too.
    missingId: {
      id = R.id.detailAbout;
      TextView detailAbout = ViewBindings.findChildViewById(rootView, id);
      if (detailAbout == null) {
        break missingId;
      }

      id = R.id.detailActualFees;
      TextView detailActualFees = ViewBindings.findChildViewById(rootView, id);
      if (detailActualFees == null) {
        break missingId;
      }

      id = R.id.detailCode;
      TextView detailCode = ViewBindings.findChildViewById(rootView, id);
      if (detailCode == null) {
        break missingId;
      }

      id = R.id.detailDiscountedFees;
      TextView detailDiscountedFees = ViewBindings.findChildViewById(rootView, id);
      if (detailDiscountedFees == null) {
        break missingId;
      }

      id = R.id.detailDuration;
      TextView detailDuration = ViewBindings.findChildViewById(rootView, id);
      if (detailDuration == null) {
        break missingId;
      }

      id = R.id.detailFeeType;
      TextView detailFeeType = ViewBindings.findChildViewById(rootView, id);
      if (detailFeeType == null) {
        break missingId;
      }

      id = R.id.detailImage;
      // The target type comes from the declared variable, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of reaching the missing-id message.
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detailLanguage;
      TextView detailLanguage = ViewBindings.findChildViewById(rootView, id);
      if (detailLanguage == null) {
        break missingId;
      }

      id = R.id.detailLessons;
      TextView detailLessons = ViewBindings.findChildViewById(rootView, id);
      if (detailLessons == null) {
        break missingId;
      }

      id = R.id.detailLevel;
      TextView detailLevel = ViewBindings.findChildViewById(rootView, id);
      if (detailLevel == null) {
        break missingId;
      }

      id = R.id.detailSubtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.enrollNowButton;
      Button enrollNowButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollNowButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a ScrollView.
      return new ActivityCourseDetailBinding((ScrollView) rootView, detailAbout, detailActualFees,
          detailCode, detailDiscountedFees, detailDuration, detailFeeType, detailImage,
          detailLanguage, detailLessons, detailLevel, detailSubtitle, detailTitle, enrollNowButton);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so a missing
    // detailCode is reported by a name ending in id/detailCode rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
