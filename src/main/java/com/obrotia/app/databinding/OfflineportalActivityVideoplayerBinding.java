/*
 * Binds the video player screen's layout, whose root is a RelativeLayout, to a back ImageButton, a
 * LinearLayout header bar, a title TextView and a WebView. The inflate overloads inflate the
 * layout and pass the root to bind; bind searches under the root for the four views in order and
 * constructs the binding only if all exist. Any missing view stops the search and raises a
 * NullPointerException that names it.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalActivityVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final WebView webViewVideo;

  /**
   * Private, so the fields are set only from views bind has already found.
   */
  private OfflineportalActivityVideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout headerBar,
      @NonNull TextView videoTitle, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerBar = headerBar;
    this.videoTitle = videoTitle;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted; the manual addView below does the
    // attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_activity_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityVideoplayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The header bar is found like any other view, by id under the root, regardless of what it
      // contains.
      id = R.id.headerBar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a RelativeLayout.
      return new OfflineportalActivityVideoplayerBinding((RelativeLayout) rootView, btnBack,
          headerBar, videoTitle, webViewVideo);
    }
    // id still holds the first failing lookup; if only webViewVideo is missing, the three earlier
    // lookups succeed and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
