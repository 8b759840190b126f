/*
 * Inflates or wraps the dialog_give_feedback_single layout, a LinearLayout root containing an
 * EditText and a TextView, and exposes both as non-null fields. inflate builds the tree and
 * delegates to bind, which looks up the two IDs in order and throws, naming the first missing one.
 * A binding is therefore never returned with a view absent.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class DialogGiveFeedbackSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackText;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private DialogGiveFeedbackSingleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackText, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.etFeedbackText = etFeedbackText;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveFeedbackSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveFeedbackSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching relies on addView below and so needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_give_feedback_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveFeedbackSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // If etFeedbackText is missing, the block breaks at once and tvCourseName is never looked up.
    missingId: {
      id = R.id.etFeedbackText;
      EditText etFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackText == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type makes the cast throw.
      return new DialogGiveFeedbackSingleBinding((LinearLayout) rootView, etFeedbackText,
          tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
