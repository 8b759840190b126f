/*
 * Inflates or wraps the dialog_exam_marks layout and exposes the single LinearLayout,
 * marksContainer, that sits inside its ScrollView root. inflate builds the tree and delegates to
 * bind, which checks that one ID and either builds the instance or throws.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class DialogExamMarksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout marksContainer;

  private DialogExamMarksBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout marksContainer) {
    this.rootView = rootView;
    this.marksContainer = marksContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_exam_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamMarksBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed; the method throws directly when the
    // ID is not found.
    int id = R.id.marksContainer;
    LinearLayout marksContainer = ViewBindings.findChildViewById(rootView, id);
    if (marksContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a ScrollView.
    return new DialogExamMarksBinding((ScrollView) rootView, marksContainer);
  }
}
