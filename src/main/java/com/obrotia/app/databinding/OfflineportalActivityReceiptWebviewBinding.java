/*
 * Binds the receipt layout, a RelativeLayout holding one WebView. inflate builds the tree, bind
 * finds webViewReceipt under the root, and the private constructor stores both. If the WebView is
 * absent, bind throws an exception naming its id, so a returned binding never has a null field.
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

public final class OfflineportalActivityReceiptWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewReceipt;

  private OfflineportalActivityReceiptWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewReceipt) {
    this.rootView = rootView;
    this.webViewReceipt = webViewReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityReceiptWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityReceiptWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the RelativeLayout root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.offlineportal_activity_receipt_webview, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityReceiptWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.webViewReceipt;
      // Searches only beneath the root, so webViewReceipt must be a descendant; a null result
      // breaks out with id still set.
      WebView webViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (webViewReceipt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new OfflineportalActivityReceiptWebviewBinding((RelativeLayout) rootView,
          webViewReceipt);
    }
    // The id becomes its resource name, so the message ends in id/webViewReceipt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
