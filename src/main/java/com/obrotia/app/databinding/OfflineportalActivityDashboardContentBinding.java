/*
 * Binds the dashboard content layout to typed fields. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up each required view by id and hands all of
 * them to the private constructor, which stores them in final fields. Callers reach the tree's top
 * through getRoot and reach the cards, slider, grid, scroll view and text views through the public
 * fields. A missing required view stops bind with an exception naming that view, so a returned
 * binding never holds a null field.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.card.MaterialCardView;
import com.obrotia.app.R;

public final class OfflineportalActivityDashboardContentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; contentFrame holds this same object, because
   * the root itself is the content frame.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of nine MaterialCardView fields, cardFeatureAdmitCard through cardFeaturePurchases, each
   * filled in bind from the card_feature_* id with the matching stem.
   */
  @NonNull
  public final MaterialCardView cardFeatureAdmitCard;

  @NonNull
  public final MaterialCardView cardFeatureAvailableCourses;

  @NonNull
  public final MaterialCardView cardFeatureCertificates;

  @NonNull
  public final MaterialCardView cardFeatureExams;

  @NonNull
  public final MaterialCardView cardFeatureFeedback;

  @NonNull
  public final MaterialCardView cardFeatureIdCard;

  @NonNull
  public final MaterialCardView cardFeatureMyCourses;

  @NonNull
  public final MaterialCardView cardFeatureMyInstitute;

  @NonNull
  public final MaterialCardView cardFeaturePurchases;

  /**
   * Same object as rootView, exposed under the root's own id name; bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A separate FrameLayout found below the root by content_frame_fragment, distinct from
   * contentFrame.
   */
  @NonNull
  public final FrameLayout contentFrameFragment;

  @NonNull
  public final ScrollView dashboardScrollView;

  @NonNull
  public final ImageSlider imageSliderInstitute;

  @NonNull
  public final GridLayout menuList;

  @NonNull
  public final TextView txtInstituteLabel;

  @NonNull
  public final TextView txtInstituteName;

  @NonNull
  public final TextView txtMarquee;

  @NonNull
  public final TextView txtStudentName;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores references and does no lookups.
   */
  private OfflineportalActivityDashboardContentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardFeatureAdmitCard,
      @NonNull MaterialCardView cardFeatureAvailableCourses,
      @NonNull MaterialCardView cardFeatureCertificates, @NonNull MaterialCardView cardFeatureExams,
      @NonNull MaterialCardView cardFeatureFeedback, @NonNull MaterialCardView cardFeatureIdCard,
      @NonNull MaterialCardView cardFeatureMyCourses,
      @NonNull MaterialCardView cardFeatureMyInstitute,
      @NonNull MaterialCardView cardFeaturePurchases, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout contentFrameFragment, @NonNull ScrollView dashboardScrollView,
      @NonNull ImageSlider imageSliderInstitute, @NonNull GridLayout menuList,
      @NonNull TextView txtInstituteLabel, @NonNull TextView txtInstituteName,
      @NonNull TextView txtMarquee, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.cardFeatureAdmitCard = cardFeatureAdmitCard;
    this.cardFeatureAvailableCourses = cardFeatureAvailableCourses;
    this.cardFeatureCertificates = cardFeatureCertificates;
    this.cardFeatureExams = cardFeatureExams;
    this.cardFeatureFeedback = cardFeatureFeedback;
    this.cardFeatureIdCard = cardFeatureIdCard;
    this.cardFeatureMyCourses = cardFeatureMyCourses;
    this.cardFeatureMyInstitute = cardFeatureMyInstitute;
    this.cardFeaturePurchases = cardFeaturePurchases;
    this.contentFrame = contentFrame;
    this.contentFrameFragment = contentFrameFragment;
    this.dashboardScrollView = dashboardScrollView;
    this.imageSliderInstitute = imageSliderInstitute;
    this.menuList = menuList;
    this.txtInstituteLabel = txtInstituteLabel;
    this.txtInstituteName = txtInstituteName;
    this.txtMarquee = txtMarquee;
    this.txtStudentName = txtStudentName;
  }

  /**
   * Returns the root with its FrameLayout type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static OfflineportalActivityDashboardContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityDashboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent; passing parent still lets the root's layout attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.offlineportal_activity_dashboard_content, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. rootView must be a FrameLayout with every required id
   * below it, or this throws ClassCastException or the NullPointerException at the end.
   */
  @NonNull
  public static OfflineportalActivityDashboardContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
      // the block, id still names the view that was not found.
      id = R.id.card_feature_admit_card;
      MaterialCardView cardFeatureAdmitCard = ViewBindings.findChildViewById(rootView, id);
      // For example, if the first three cards exist but card_feature_exams does not, the fourth
      // check breaks with id set to R.id.card_feature_exams, and no later lookup runs.
      if (cardFeatureAdmitCard == null) {
        break missingId;
      }

      id = R.id.card_feature_available_courses;
      MaterialCardView cardFeatureAvailableCourses = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureAvailableCourses == null) {
        break missingId;
      }

      id = R.id.card_feature_certificates;
      MaterialCardView cardFeatureCertificates = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureCertificates == null) {
        break missingId;
      }

      id = R.id.card_feature_exams;
      MaterialCardView cardFeatureExams = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureExams == null) {
        break missingId;
      }

      id = R.id.card_feature_feedback;
      MaterialCardView cardFeatureFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureFeedback == null) {
        break missingId;
      }

      id = R.id.card_feature_id_card;
      MaterialCardView cardFeatureIdCard = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureIdCard == null) {
        break missingId;
      }

      id = R.id.card_feature_my_courses;
      MaterialCardView cardFeatureMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureMyCourses == null) {
        break missingId;
      }

      id = R.id.card_feature_my_institute;
      MaterialCardView cardFeatureMyInstitute = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureMyInstitute == null) {
        break missingId;
      }

      id = R.id.card_feature_purchases;
      MaterialCardView cardFeaturePurchases = ViewBindings.findChildViewById(rootView, id);
      if (cardFeaturePurchases == null) {
        break missingId;
      }

      // The content frame is the root itself, so it is cast rather than searched;
      // findChildViewById looks only below rootView and would not match the root.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.content_frame_fragment;
      FrameLayout contentFrameFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameFragment == null) {
        break missingId;
      }

      id = R.id.dashboardScrollView;
      ScrollView dashboardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScrollView == null) {
        break missingId;
      }

      id = R.id.imageSliderInstitute;
      ImageSlider imageSliderInstitute = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderInstitute == null) {
        break missingId;
      }

      id = R.id.menuList;
      GridLayout menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.txtInstituteLabel;
      TextView txtInstituteLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteLabel == null) {
        break missingId;
      }

      id = R.id.txtInstituteName;
      TextView txtInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteName == null) {
        break missingId;
      }

      id = R.id.txtMarquee;
      TextView txtMarquee = ViewBindings.findChildViewById(rootView, id);
      if (txtMarquee == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new OfflineportalActivityDashboardContentBinding((FrameLayout) rootView,
          cardFeatureAdmitCard, cardFeatureAvailableCourses, cardFeatureCertificates,
          cardFeatureExams, cardFeatureFeedback, cardFeatureIdCard, cardFeatureMyCourses,
          cardFeatureMyInstitute, cardFeaturePurchases, contentFrame, contentFrameFragment,
          dashboardScrollView, imageSliderInstitute, menuList, txtInstituteLabel, txtInstituteName,
          txtMarquee, txtStudentName);
    }
    // Turns the numeric id into its resource name in package:type/entry form. With the example
    // above, the message ends in id/card_feature_exams.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null promise; only the first missing
    // view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
