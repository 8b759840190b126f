/*
 * Holds typed references to the views of the offlineportal_item_id_card layout: a CardView root
 * with two buttons and four text views under it. Callers get an instance in one of two ways: an
 * inflate overload, which inflates the layout and ends in bind, or bind called directly on a view
 * that is already inflated. bind looks up each child by id in a fixed order and builds the
 * instance only if every lookup succeeds. The private constructor sets each public field once, and
 * nothing reassigns them. getRoot hands back the root CardView for placing in a view hierarchy.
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

public final class OfflineportalItemIdCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownloadBackIDCard;

  @NonNull
  public final Button btnDownloadFrontIDCard;

  /**
   * The same object as rootView, not a separate child: bind fills it by casting the root, so
   * changes made through card show on getRoot as well.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txtBatch;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtRollNumber;

  @NonNull
  public final TextView txtStudentName;

  /**
   * Private, so an instance can only come from bind, and bind calls this only after every lookup
   * has found its view.
   */
  private OfflineportalItemIdCardBinding(@NonNull CardView rootView,
      @NonNull Button btnDownloadBackIDCard, @NonNull Button btnDownloadFrontIDCard,
      @NonNull CardView card, @NonNull TextView txtBatch, @NonNull TextView txtCourse,
      @NonNull TextView txtRollNumber, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnDownloadBackIDCard = btnDownloadBackIDCard;
    this.btnDownloadFrontIDCard = btnDownloadFrontIDCard;
    this.card = card;
    this.txtBatch = txtBatch;
    this.txtCourse = txtCourse;
    this.txtRollNumber = txtRollNumber;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the card itself rather than the parent; a
    // non-null parent still supplies layout params. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.offlineportal_item_id_card, parent, false);
    if (attachToParent) {
      // A caller that passes true for attachToParent must also pass a non-null parent; with a null
      // parent this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemIdCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnDownloadBackIDCard;
      Button btnDownloadBackIDCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBackIDCard == null) {
        break missingId;
      }

      id = R.id.btnDownloadFrontIDCard;
      Button btnDownloadFrontIDCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFrontIDCard == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing, but throws ClassCastException if the view passed in
      // is not a CardView.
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

      id = R.id.txtRollNumber;
      TextView txtRollNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRollNumber == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      return new OfflineportalItemIdCardBinding((CardView) rootView, btnDownloadBackIDCard,
          btnDownloadFrontIDCard, card, txtBatch, txtCourse, txtRollNumber, txtStudentName);
    }
    // At this point id holds the last id tried, which is the one not found. getResourceName turns
    // it into its full resource name, so the message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
