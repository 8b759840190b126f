/*
 * Gives typed access to the views of one exam item, whose root is a CardView holding three buttons
 * and four text views. The inflate methods build the tree and pass its root to bind. bind checks
 * the seven children in a fixed order and throws with the resource name of the first one absent.
 * Only when all are found is the root cast and an instance built with every field set.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemExamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final Button btnMarks;

  @NonNull
  public final Button btnTimeTable;

  @NonNull
  public final TextView txtExamDetails;

  @NonNull
  public final TextView txtExamStatus;

  @NonNull
  public final TextView txtResultStatus;

  @NonNull
  public final TextView txtStudentDetails;

  private OfflineportalItemExamBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDownload, @NonNull Button btnMarks, @NonNull Button btnTimeTable,
      @NonNull TextView txtExamDetails, @NonNull TextView txtExamStatus,
      @NonNull TextView txtResultStatus, @NonNull TextView txtStudentDetails) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnMarks = btnMarks;
    this.btnTimeTable = btnTimeTable;
    this.txtExamDetails = txtExamDetails;
    this.txtExamStatus = txtExamStatus;
    this.txtResultStatus = txtResultStatus;
    this.txtStudentDetails = txtStudentDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, supplies layout params only. Attaching is done separately below, and
    // asking for it with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offlineportal_item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemExamBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // btnDownload is bound as an ImageButton. If the view with this id is of another type, the
      // generic lookup's implicit cast throws ClassCastException rather than the missing-view
      // error.
      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The buttons are checked before the text views, so with btnMarks and txtExamStatus both
      // missing, the message names btnMarks.
      id = R.id.btnMarks;
      Button btnMarks = ViewBindings.findChildViewById(rootView, id);
      if (btnMarks == null) {
        break missingId;
      }

      id = R.id.btnTimeTable;
      Button btnTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeTable == null) {
        break missingId;
      }

      id = R.id.txtExamDetails;
      TextView txtExamDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtExamDetails == null) {
        break missingId;
      }

      id = R.id.txtExamStatus;
      TextView txtExamStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtExamStatus == null) {
        break missingId;
      }

      id = R.id.txtResultStatus;
      TextView txtResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResultStatus == null) {
        break missingId;
      }

      id = R.id.txtStudentDetails;
      TextView txtStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentDetails == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CardView surfaces as ClassCastException
      // only once every child has been found.
      return new OfflineportalItemExamBinding((CardView) rootView, btnDownload, btnMarks,
          btnTimeTable, txtExamDetails, txtExamStatus, txtResultStatus, txtStudentDetails);
    }
    // id holds the value set just before the failed lookup, for example R.id.txtStudentDetails if
    // that was the only absent view. Its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
