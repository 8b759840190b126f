/*
 * Binds the activity_pdf_fullscreen_viewer layout: a close button, a title, a header bar and a
 * zoomable PhotoView inside a FrameLayout root. The inflate overloads create the tree and delegate
 * to bind, which checks four child views in turn and reuses the root itself for fullscreenRoot.
 * Any missing child aborts with a NullPointerException naming its id, so a returned binding has
 * every field set.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.obrotia.app.R;

public final class ActivityPdfFullscreenViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Same object as the private rootView; kept as a public field so it can be reached by name as
   * well as through getRoot().
   */
  @NonNull
  public final FrameLayout fullscreenRoot;

  @NonNull
  public final TextView fullscreenTitle;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final PhotoView photoViewPdfImage;

  private ActivityPdfFullscreenViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout fullscreenRoot,
      @NonNull TextView fullscreenTitle, @NonNull RelativeLayout headerBar,
      @NonNull PhotoView photoViewPdfImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fullscreenRoot = fullscreenRoot;
    this.fullscreenTitle = fullscreenTitle;
    this.headerBar = headerBar;
    this.photoViewPdfImage = photoViewPdfImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFullscreenViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFullscreenViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; attachToParent true then adds the root to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.activity_pdf_fullscreen_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFullscreenViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is not updated for the fullscreenRoot step, which cannot fail by lookup. If
    // fullscreenTitle is missing, id has already been moved to it, so the error names
    // fullscreenTitle.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, because findChildViewById covers only
      // views below the root. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout fullscreenRoot = (FrameLayout) rootView;

      id = R.id.fullscreenTitle;
      TextView fullscreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenTitle == null) {
        break missingId;
      }

      id = R.id.headerBar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.photoViewPdfImage;
      // PhotoView comes from an external library, so the layout must declare that exact class for
      // this typed lookup to hold.
      PhotoView photoViewPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPdfImage == null) {
        break missingId;
      }

      return new ActivityPdfFullscreenViewerBinding((FrameLayout) rootView, btnClose,
          fullscreenRoot, fullscreenTitle, headerBar, photoViewPdfImage);
    }
    // Example: a missing headerBar yields Missing required view with ID:
    // com.obrotia.app:id/headerBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
