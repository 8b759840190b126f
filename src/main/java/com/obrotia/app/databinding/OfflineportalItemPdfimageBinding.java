/*
 * Holds typed references to the views of the offlineportal_item_pdfimage layout: a FrameLayout
 * root with two image views and two text views. The inflate overloads inflate that layout and then
 * call bind, and bind can also be called directly on a view inflated elsewhere. bind treats the
 * root itself as framePdfPreview and finds the other four children by id, building the binding
 * only if all are found. Otherwise it throws with the id of the first one missing.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemPdfimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout framePdfPreview;

  @NonNull
  public final ImageView imgPdfBadge;

  @NonNull
  public final ImageView imgPdfIcon;

  @NonNull
  public final TextView txtMorePages;

  @NonNull
  public final TextView txtPageNumber;

  /**
   * Receives the root twice, as rootView and as framePdfPreview; both fields end up holding the
   * same FrameLayout.
   */
  private OfflineportalItemPdfimageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framePdfPreview, @NonNull ImageView imgPdfBadge,
      @NonNull ImageView imgPdfIcon, @NonNull TextView txtMorePages,
      @NonNull TextView txtPageNumber) {
    this.rootView = rootView;
    this.framePdfPreview = framePdfPreview;
    this.imgPdfBadge = imgPdfBadge;
    this.imgPdfIcon = imgPdfIcon;
    this.txtMorePages = txtMorePages;
    this.txtPageNumber = txtPageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemPdfimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemPdfimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the FrameLayout root itself rather than the parent it would
    // be added to.
    View root = inflater.inflate(R.layout.offlineportal_item_pdfimage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemPdfimageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // This step involves no lookup and cannot be missing, so the first id that can appear in the
      // exception is imgPdfBadge. The cast throws ClassCastException before any lookup if the root
      // is not a FrameLayout.
      FrameLayout framePdfPreview = (FrameLayout) rootView;

      id = R.id.imgPdfBadge;
      ImageView imgPdfBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfBadge == null) {
        break missingId;
      }

      id = R.id.imgPdfIcon;
      ImageView imgPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfIcon == null) {
        break missingId;
      }

      id = R.id.txtMorePages;
      TextView txtMorePages = ViewBindings.findChildViewById(rootView, id);
      if (txtMorePages == null) {
        break missingId;
      }

      id = R.id.txtPageNumber;
      TextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNumber == null) {
        break missingId;
      }

      // rootView is cast a second time here; it succeeds because the same cast already passed
      // above.
      return new OfflineportalItemPdfimageBinding((FrameLayout) rootView, framePdfPreview,
          imgPdfBadge, imgPdfIcon, txtMorePages, txtPageNumber);
    }
    // id names the lookup that failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
