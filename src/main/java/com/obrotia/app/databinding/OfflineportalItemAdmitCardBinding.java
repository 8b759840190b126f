/*
 * Gives typed access to the views of one admit-card item, whose root is a CardView. The inflate
 * methods build the tree from that layout and pass the root to bind. bind checks a button and six
 * text views in a fixed order and throws at the first missing one, naming it. The card field is
 * the root itself, so card and getRoot return one object, and the constructor receives the root
 * twice.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemAdmitCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownloadAdmitCard;

  /**
   * Same object as the root view; bind fills it by cast, not by an id lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txtBatch;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtExam;

  @NonNull
  public final TextView txtExamCode;

  @NonNull
  public final TextView txtRollNumber;

  @NonNull
  public final TextView txtStudentName;

  private OfflineportalItemAdmitCardBinding(@NonNull CardView rootView,
      @NonNull Button btnDownloadAdmitCard, @NonNull CardView card, @NonNull TextView txtBatch,
      @NonNull TextView txtCourse, @NonNull TextView txtExam, @NonNull TextView txtExamCode,
      @NonNull TextView txtRollNumber, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnDownloadAdmitCard = btnDownloadAdmitCard;
    this.card = card;
    this.txtBatch = txtBatch;
    this.txtCourse = txtCourse;
    this.txtExam = txtExam;
    this.txtExamCode = txtExamCode;
    this.txtRollNumber = txtRollNumber;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemAdmitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemAdmitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root that parent's layout params. Attaching
    // happens below only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.offlineportal_item_admit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemAdmitCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDownloadAdmitCard;
      Button btnDownloadAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAdmitCard == null) {
        break missingId;
      }

      // The cast comes after the button lookup. A root that is not a CardView and has no button
      // reports the missing button; with the button present, this cast throws ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.txtBatch;
      TextView txtBatch = ViewBindings.findChildViewById(rootView, id);
      if (txtBatch == null) {
        break missingId;
      }

      id = R.id.txtCourse;
      TextView txtCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txtExam;
      TextView txtExam = ViewBindings.findChildViewById(rootView, id);
      if (txtExam == null) {
        break missingId;
      }

      id = R.id.txtExamCode;
      TextView txtExamCode = ViewBindings.findChildViewById(rootView, id);
      if (txtExamCode == null) {
        break missingId;
      }

      id = R.id.txtRollNumber;
      TextView txtRollNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRollNumber == null) {
        break missingId;
      }

      // Last of seven checks: if only txtStudentName is missing, six lookups succeed before this
      // one breaks out, and the message names it.
      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      return new OfflineportalItemAdmitCardBinding((CardView) rootView, btnDownloadAdmitCard, card,
          txtBatch, txtCourse, txtExam, txtExamCode, txtRollNumber, txtStudentName);
    }
    // Resolves the id kept from the failed step to its full name, for example
    // com.obrotia.app:id/txtBatch, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
