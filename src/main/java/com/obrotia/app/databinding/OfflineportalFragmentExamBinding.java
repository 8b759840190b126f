/*
 * Binds the exam list layout, a RelativeLayout root, to its progress bar, exam RecyclerView and
 * empty-state TextView. Both inflate overloads end in bind, which looks up the three views in
 * order and builds the binding only when all are present. A missing view raises a
 * NullPointerException whose message carries its resource name.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalFragmentExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarExam;

  @NonNull
  public final RecyclerView recyclerExamList;

  @NonNull
  public final TextView txtExamEmpty;

  /**
   * Private, so every instance is built by bind with all three views found.
   */
  private OfflineportalFragmentExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarExam, @NonNull RecyclerView recyclerExamList,
      @NonNull TextView txtExamEmpty) {
    this.rootView = rootView;
    this.progressBarExam = progressBarExam;
    this.recyclerExamList = recyclerExamList;
    this.txtExamEmpty = txtExamEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.offlineportal_fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentExamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      id = R.id.progressBarExam;
      ProgressBar progressBarExam = ViewBindings.findChildViewById(rootView, id);
      if (progressBarExam == null) {
        break missingId;
      }

      // Runs only if progressBarExam was found; each later lookup depends on all earlier ones
      // succeeding.
      id = R.id.recyclerExamList;
      RecyclerView recyclerExamList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamList == null) {
        break missingId;
      }

      id = R.id.txtExamEmpty;
      TextView txtExamEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtExamEmpty == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new OfflineportalFragmentExamBinding((RelativeLayout) rootView, progressBarExam,
          recyclerExamList, txtExamEmpty);
    }
    // id is the id of the lookup that broke out, for example txtExamEmpty when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
