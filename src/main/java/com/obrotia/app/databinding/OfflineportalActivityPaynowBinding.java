/*
 * Binds the pay-now layout, whose root is a SwipeRefreshLayout holding two buttons, three edit
 * fields, two images and seven text views. inflate builds the tree and calls bind. bind finds each
 * child by id in field order, then passes them with the root to the private constructor, which
 * fills the public final fields. The same root object is exposed twice, through getRoot and
 * through swipeRefreshLayout. Any absent required child ends bind with a NullPointerException
 * naming its resource, so a returned binding has no null field.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalActivityPaynowBinding implements ViewBinding {
  /**
   * Top of the tree; swipeRefreshLayout holds this same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnSelectProof;

  @NonNull
  public final Button btnSubmitPaymentProof;

  @NonNull
  public final EditText edtPaidDate;

  @NonNull
  public final EditText edtPaymentAmount;

  @NonNull
  public final EditText edtUtrNo;

  @NonNull
  public final ImageView imgProofPreview;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Filled in bind by casting the root, not by a child lookup, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtCourseFees;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEnrollmentId;

  @NonNull
  public final TextView txtFeesAfterDiscount;

  @NonNull
  public final TextView txtStudentName;

  /**
   * Private, so instances come only from bind; it stores the views it receives and does no
   * lookups.
   */
  private OfflineportalActivityPaynowBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnSelectProof, @NonNull Button btnSubmitPaymentProof,
      @NonNull EditText edtPaidDate, @NonNull EditText edtPaymentAmount, @NonNull EditText edtUtrNo,
      @NonNull ImageView imgProofPreview, @NonNull ImageView imgQrCode,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtBrandName,
      @NonNull TextView txtCourseFees, @NonNull TextView txtCourseName,
      @NonNull TextView txtDiscount, @NonNull TextView txtEnrollmentId,
      @NonNull TextView txtFeesAfterDiscount, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnSelectProof = btnSelectProof;
    this.btnSubmitPaymentProof = btnSubmitPaymentProof;
    this.edtPaidDate = edtPaidDate;
    this.edtPaymentAmount = edtPaymentAmount;
    this.edtUtrNo = edtUtrNo;
    this.imgProofPreview = imgProofPreview;
    this.imgQrCode = imgQrCode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBrandName = txtBrandName;
    this.txtCourseFees = txtCourseFees;
    this.txtCourseName = txtCourseName;
    this.txtDiscount = txtDiscount;
    this.txtEnrollmentId = txtEnrollmentId;
    this.txtFeesAfterDiscount = txtFeesAfterDiscount;
    this.txtStudentName = txtStudentName;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityPaynowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityPaynowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.offlineportal_activity_paynow, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityPaynowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out of the block with id naming the
      // view that was not found.
      id = R.id.btnSelectProof;
      Button btnSelectProof = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProof == null) {
        break missingId;
      }

      id = R.id.btnSubmitPaymentProof;
      Button btnSubmitPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPaymentProof == null) {
        break missingId;
      }

      id = R.id.edtPaidDate;
      EditText edtPaidDate = ViewBindings.findChildViewById(rootView, id);
      if (edtPaidDate == null) {
        break missingId;
      }

      id = R.id.edtPaymentAmount;
      EditText edtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.edtUtrNo;
      EditText edtUtrNo = ViewBindings.findChildViewById(rootView, id);
      if (edtUtrNo == null) {
        break missingId;
      }

      id = R.id.imgProofPreview;
      ImageView imgProofPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgProofPreview == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById looks only below rootView. This
      // sits between lookups, so a root of another type throws ClassCastException before any of
      // the seven text views is searched.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.txtBrandName;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtCourseFees;
      TextView txtCourseFees = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseFees == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtEnrollmentId;
      TextView txtEnrollmentId = ViewBindings.findChildViewById(rootView, id);
      if (txtEnrollmentId == null) {
        break missingId;
      }

      id = R.id.txtFeesAfterDiscount;
      TextView txtFeesAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtFeesAfterDiscount == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // This second cast of the same root yields the object already held in swipeRefreshLayout.
      return new OfflineportalActivityPaynowBinding((SwipeRefreshLayout) rootView, btnSelectProof,
          btnSubmitPaymentProof, edtPaidDate, edtPaymentAmount, edtUtrNo, imgProofPreview,
          imgQrCode, swipeRefreshLayout, txtBrandName, txtCourseFees, txtCourseName, txtDiscount,
          txtEnrollmentId, txtFeesAfterDiscount, txtStudentName);
    }
    // For example, if edtUtrNo is missing, the block breaks at its lookup, and the message ends in
    // id/edtUtrNo even if later text views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
