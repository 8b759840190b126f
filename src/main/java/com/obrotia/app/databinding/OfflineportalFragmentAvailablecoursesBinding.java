/*
 * Binds the available courses layout, whose root is a SwipeRefreshLayout, to a ProgressBar, a
 * RecyclerView, the refresh layout itself and an empty-state TextView. The inflate overloads
 * inflate the layout and call bind, which looks up the three child views by id and takes the
 * refresh layout from the root itself. Both rootView and swipeRefreshLayoutAvailable therefore
 * refer to the same object, and a missing child raises a NullPointerException naming it.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalFragmentAvailablecoursesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAvailableCourses;

  /**
   * Same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAvailable;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private, so bind is the only caller and passes the root twice, once for each of the first and
   * fourth arguments.
   */
  private OfflineportalFragmentAvailablecoursesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerAvailableCourses,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAvailable, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerAvailableCourses = recyclerAvailableCourses;
    this.swipeRefreshLayoutAvailable = swipeRefreshLayoutAvailable;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentAvailablecoursesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentAvailablecoursesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.offlineportal_fragment_availablecourses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentAvailablecoursesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerAvailableCourses;
      RecyclerView recyclerAvailableCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailableCourses == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up and cannot be
      // reported missing; a root of another type throws a ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayoutAvailable = (SwipeRefreshLayout) rootView;

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast repeats the one above and yields the same object as swipeRefreshLayoutAvailable.
      return new OfflineportalFragmentAvailablecoursesBinding((SwipeRefreshLayout) rootView,
          progressBar, recyclerAvailableCourses, swipeRefreshLayoutAvailable, txtEmpty);
    }
    // With progressBar and txtEmpty both missing, progressBar is named because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
