/*
 * Binds offlineportal_activity_course_detail: a ScrollView whose content holds an ImageView, two
 * LinearLayouts and fourteen TextViews. inflate creates the view tree detached and passes it to
 * bind. bind looks up all seventeen children in alphabetical order of their field names, each
 * through findChildViewById. It stops at the first one absent with a NullPointerException naming
 * that view. A returned instance therefore has every field set. The two LinearLayouts are held as
 * containers, so their contents can be shown, hidden or filled as a group.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCourse;

  /**
   * This is a ViewGroup, not a single text view, so changing its visibility affects every child
   * inside it at once.
   */
  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutOutcomes;

  @NonNull
  public final TextView txtAboutContent;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCertification;

  @NonNull
  public final TextView txtCertificationContent;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCourseShort;

  @NonNull
  public final TextView txtDescriptionTitle;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtLesson;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOutcomes;

  /**
   * Takes the root plus seventeen views, in the same order bind finds them. Because the TextView
   * types repeat, swapping two TextView arguments would still compile but attach the wrong view to
   * a field.
   */
  private OfflineportalActivityCourseDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgCourse, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutOutcomes, @NonNull TextView txtAboutContent,
      @NonNull TextView txtCategory, @NonNull TextView txtCertification,
      @NonNull TextView txtCertificationContent, @NonNull TextView txtCode,
      @NonNull TextView txtCourseName, @NonNull TextView txtCourseShort,
      @NonNull TextView txtDescriptionTitle, @NonNull TextView txtDuration, @NonNull TextView txtFees,
      @NonNull TextView txtLanguage, @NonNull TextView txtLesson, @NonNull TextView txtLevel,
      @NonNull TextView txtOutcomes) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.layoutDescription = layoutDescription;
    this.layoutOutcomes = layoutOutcomes;
    this.txtAboutContent = txtAboutContent;
    this.txtCategory = txtCategory;
    this.txtCertification = txtCertification;
    this.txtCertificationContent = txtCertificationContent;
    this.txtCode = txtCode;
    this.txtCourseName = txtCourseName;
    this.txtCourseShort = txtCourseShort;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtDuration = txtDuration;
    this.txtFees = txtFees;
    this.txtLanguage = txtLanguage;
    this.txtLesson = txtLesson;
    this.txtLevel = txtLevel;
    this.txtOutcomes = txtOutcomes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the single-argument overload, a non-null parent here lets the inflater honour the
    // ScrollView's layout_ attributes.
    View root = inflater.inflate(R.layout.offlineportal_activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityCourseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The seventeen lookups run in sequence and only the first missing id is reported. After that
    // view is added back, a second run may report another.
    missingId: {
      id = R.id.imgCourse;
      // findChildViewById searches only within rootView's tree, so ids such as imgCourse or
      // txtCode that other layouts also use do not clash.
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      // This view is looked up as a LinearLayout. If the layout gives this id to another ViewGroup
      // type, the assignment throws ClassCastException instead of the NullPointerException used
      // for absence.
      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutOutcomes;
      LinearLayout layoutOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutcomes == null) {
        break missingId;
      }

      id = R.id.txtAboutContent;
      TextView txtAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutContent == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCertification;
      TextView txtCertification = ViewBindings.findChildViewById(rootView, id);
      if (txtCertification == null) {
        break missingId;
      }

      id = R.id.txtCertificationContent;
      TextView txtCertificationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificationContent == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtCourseShort;
      TextView txtCourseShort = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseShort == null) {
        break missingId;
      }

      id = R.id.txtDescriptionTitle;
      TextView txtDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtFees;
      TextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtLesson;
      TextView txtLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtLesson == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOutcomes;
      TextView txtOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (txtOutcomes == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the ScrollView cast is the one step that
      // can still fail, with ClassCastException.
      return new OfflineportalActivityCourseDetailBinding((ScrollView) rootView, imgCourse,
          layoutDescription, layoutOutcomes, txtAboutContent, txtCategory, txtCertification,
          txtCertificationContent, txtCode, txtCourseName, txtCourseShort, txtDescriptionTitle,
          txtDuration, txtFees, txtLanguage, txtLesson, txtLevel, txtOutcomes);
    }
    // Worked case: if txtFees is missing, the lookups for imgCourse through txtDuration have
    // already succeeded. id then equals R.id.txtFees, and the message ends with
    // com.obrotia.app:id/txtFees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
