/*
 * Wraps the fragment_offline_courses layout, whose root is cast to RelativeLayout. bind resolves
 * three required children by id: a LinearLayout, a RecyclerView and a Spinner. The inflate
 * overloads create the tree and delegate to bind, so every instance holds non-null references to
 * all three views. Any view absent from the layout ends binding with a NullPointerException that
 * names its id.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class FragmentOfflineCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView recyclerViewOfflineCourses;

  @NonNull
  public final Spinner spinnerCategory;

  private FragmentOfflineCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFilter, @NonNull RecyclerView recyclerViewOfflineCourses,
      @NonNull Spinner spinnerCategory) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.recyclerViewOfflineCourses = recyclerViewOfflineCourses;
    this.spinnerCategory = spinnerCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout params, and
    // adding the view is left to the check below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineCoursesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups go layoutFilter, then recyclerViewOfflineCourses, then spinnerCategory. If, say,
    // only the Spinner is absent, two lookups succeed, the third breaks with id =
    // R.id.spinnerCategory, and that name goes into the exception.
    missingId: {
      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.recyclerViewOfflineCourses;
      RecyclerView recyclerViewOfflineCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfflineCourses == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // Reached only when all three views were found. The RelativeLayout cast comes last, so a
      // root of another type throws ClassCastException at this point.
      return new FragmentOfflineCoursesBinding((RelativeLayout) rootView, layoutFilter,
          recyclerViewOfflineCourses, spinnerCategory);
    }
    // getResourceName converts the saved id into readable form, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
