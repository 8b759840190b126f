/*
 * Binds the syllabus screen's layout, a LinearLayout root, to its syllabus RecyclerView and course
 * title TextView. Both inflate overloads end in bind, which finds the two views under the root and
 * throws a NullPointerException naming the first missing one. Only bind calls the constructor, so
 * an instance always holds both views.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalActivitySyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSyllabus;

  @NonNull
  public final TextView txtCourseTitle;

  /**
   * Private, so every instance comes from bind after both lookups succeeded.
   */
  private OfflineportalActivitySyllabusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSyllabus, @NonNull TextView txtCourseTitle) {
    this.rootView = rootView;
    this.recyclerViewSyllabus = recyclerViewSyllabus;
    this.txtCourseTitle = txtCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.offlineportal_activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivitySyllabusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      // The list is looked up before the title, so when both are absent the message names
      // recyclerViewSyllabus.
      id = R.id.recyclerViewSyllabus;
      RecyclerView recyclerViewSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSyllabus == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new OfflineportalActivitySyllabusBinding((LinearLayout) rootView,
          recyclerViewSyllabus, txtCourseTitle);
    }
    // getResourceName returns the full name of the form package:id/name, which becomes the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
