/*
 * Binds offlineportal_activity_certificate_webview, a RelativeLayout screen with a single WebView.
 * inflate creates the tree, and bind resolves the WebView by id, throwing NullPointerException
 * with its resource name when the WebView is absent. As a result, webViewCertificate is never null
 * in a returned instance.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalActivityCertificateWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed directly. The binding applies no settings to the WebView and loads nothing into it, so
   * both are left to the caller.
   */
  @NonNull
  public final WebView webViewCertificate;

  private OfflineportalActivityCertificateWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewCertificate) {
    this.rootView = rootView;
    this.webViewCertificate = webViewCertificate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityCertificateWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityCertificateWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offlineportal_activity_certificate_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityCertificateWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.webViewCertificate;
      WebView webViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (webViewCertificate == null) {
        break missingId;
      }

      // The root is cast, so a layout whose outermost element is not a RelativeLayout fails here
      // with ClassCastException after the WebView was found.
      return new OfflineportalActivityCertificateWebviewBinding((RelativeLayout) rootView, webViewCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
