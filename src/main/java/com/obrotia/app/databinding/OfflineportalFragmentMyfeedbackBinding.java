/*
 * Gives typed access to the views of the feedback layout, whose root is a RelativeLayout. The
 * inflate methods build the tree from that layout and hand the root to bind. bind checks two
 * required children in turn and either returns a filled instance or throws, naming the first child
 * not found. The feedbackFragmentLayout field is the root itself, not a separate child.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalFragmentMyfeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedbackFragmentLayout;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFeedback;

  private OfflineportalFragmentMyfeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedbackFragmentLayout,
      @NonNull RecyclerView recyclerViewFeedback,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFeedback) {
    this.rootView = rootView;
    this.feedbackFragmentLayout = feedbackFragmentLayout;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.swipeRefreshLayoutFeedback = swipeRefreshLayoutFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.offlineportal_fragment_myfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMyfeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup, so a root that is not a RelativeLayout
      // fails here with ClassCastException even if both children exist.
      RelativeLayout feedbackFragmentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerViewFeedback;
      RecyclerView recyclerViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedback == null) {
        break missingId;
      }

      // Checked only after the list is found, so with both children absent the message names
      // recyclerViewFeedback, not this one.
      id = R.id.swipeRefreshLayoutFeedback;
      SwipeRefreshLayout swipeRefreshLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFeedback == null) {
        break missingId;
      }

      return new OfflineportalFragmentMyfeedbackBinding((RelativeLayout) rootView,
          feedbackFragmentLayout, recyclerViewFeedback, swipeRefreshLayoutFeedback);
    }
    // getResourceName gives the full name, for example
    // com.obrotia.app:id/swipeRefreshLayoutFeedback, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
