/*
 * Wraps the item_admin_authorization layout, whose root is a MaterialCardView containing one
 * required ImageView and one required TextView. The inflate overloads create the card and delegate
 * to bind. bind looks up both children by id and throws a NullPointerException naming the first
 * one absent.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obrotia.app.R;

public final class ItemAdminAuthorizationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final TextView authTitle;

  private ItemAdminAuthorizationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView authLogo, @NonNull TextView authTitle) {
    this.rootView = rootView;
    this.authLogo = authLogo;
    this.authTitle = authTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater produce matching layout
    // params without adding the card. Adding happens below only if asked, and then the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_admin_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The ImageView is checked before the TextView, so if both are absent the error names
    // authLogo.
    missingId: {
      id = R.id.authLogo;
      ImageView authLogo = ViewBindings.findChildViewById(rootView, id);
      if (authLogo == null) {
        break missingId;
      }

      id = R.id.authTitle;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      // The MaterialCardView cast happens only after both lookups succeed. A root of another class
      // throws ClassCastException here.
      return new ItemAdminAuthorizationBinding((MaterialCardView) rootView, authLogo, authTitle);
    }
    // Maps the saved id to its resource name for a readable error. This call throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
