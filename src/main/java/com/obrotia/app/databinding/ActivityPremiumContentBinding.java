/*
 * Inflates or wraps the activity_premium_content layout, whose root is a CoordinatorLayout, and
 * holds direct references to four of its child views. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind themselves on a tree that is already inflated. bind
 * is the one place that resolves the IDs and calls the private constructor. Because bind throws
 * instead of returning a partial object, every public field of a returned instance is non-null.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityPremiumContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton premiumBack;

  @NonNull
  public final LinearLayout premiumContentContainer;

  @NonNull
  public final ProgressBar premiumProgress;

  @NonNull
  public final TextView premiumToolbarTitle;

  private ActivityPremiumContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton premiumBack, @NonNull LinearLayout premiumContentContainer,
      @NonNull ProgressBar premiumProgress, @NonNull TextView premiumToolbarTitle) {
    this.rootView = rootView;
    this.premiumBack = premiumBack;
    this.premiumContentContainer = premiumContentContainer;
    this.premiumProgress = premiumProgress;
    this.premiumToolbarTitle = premiumToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately by addView below, so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_premium_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.premiumBack;
      ImageButton premiumBack = ViewBindings.findChildViewById(rootView, id);
      if (premiumBack == null) {
        break missingId;
      }

      id = R.id.premiumContentContainer;
      LinearLayout premiumContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContentContainer == null) {
        break missingId;
      }

      id = R.id.premiumProgress;
      ProgressBar premiumProgress = ViewBindings.findChildViewById(rootView, id);
      if (premiumProgress == null) {
        break missingId;
      }

      id = R.id.premiumToolbarTitle;
      TextView premiumToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityPremiumContentBinding((CoordinatorLayout) rootView, premiumBack,
          premiumContentContainer, premiumProgress, premiumToolbarTitle);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing progress bar is
    // reported by its premiumProgress entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
