/*
 * Inflates or wraps the dialog_add_feedback layout, a LinearLayout root holding an EditText and a
 * Spinner, and exposes both as non-null fields. inflate builds the view tree and passes it to
 * bind. bind resolves the two IDs and throws if either is absent, so an instance exists only when
 * both views were found.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class DialogAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackText;

  @NonNull
  public final Spinner spinnerCourses;

  private DialogAddFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackText, @NonNull Spinner spinnerCourses) {
    this.rootView = rootView;
    this.etFeedbackText = etFeedbackText;
    this.spinnerCourses = spinnerCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent relies on addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // If etFeedbackText is present but spinnerCourses is absent, id ends as R.id.spinnerCourses
    // and the message names that entry.
    missingId: {
      id = R.id.etFeedbackText;
      EditText etFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackText == null) {
        break missingId;
      }

      id = R.id.spinnerCourses;
      Spinner spinnerCourses = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCourses == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogAddFeedbackBinding((LinearLayout) rootView, etFeedbackText, spinnerCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
