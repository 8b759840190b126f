/*
 * Binds the in-app media screen. inflate builds activity_in_app_media, and bind finds the
 * mediaBack ImageButton, the mediaTitle TextView and the mediaWebView WebView by id, throwing on
 * the first one missing. The root must be a LinearLayout, and the binding loads no content into
 * the WebView itself.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityInAppMediaBinding implements ViewBinding {
  /**
   * The root bind received, held as a LinearLayout so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton mediaBack;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final WebView mediaWebView;

  private ActivityInAppMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton mediaBack, @NonNull TextView mediaTitle,
      @NonNull WebView mediaWebView) {
    this.rootView = rootView;
    this.mediaBack = mediaBack;
    this.mediaTitle = mediaTitle;
    this.mediaWebView = mediaWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, since it is passed straight to addView;
   * the inflate call only borrows it for layout parameters.
   */
  @NonNull
  public static ActivityInAppMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_app_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If mediaBack and mediaTitle are found but mediaWebView is missing, id holds
    // R.id.mediaWebView at the break and the message names it.
    missingId: {
      id = R.id.mediaBack;
      ImageButton mediaBack = ViewBindings.findChildViewById(rootView, id);
      if (mediaBack == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.mediaWebView;
      // A view with this id that is not a WebView throws ClassCastException at this assignment,
      // not the missing-view exception.
      WebView mediaWebView = ViewBindings.findChildViewById(rootView, id);
      if (mediaWebView == null) {
        break missingId;
      }

      return new ActivityInAppMediaBinding((LinearLayout) rootView, mediaBack, mediaTitle,
          mediaWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
