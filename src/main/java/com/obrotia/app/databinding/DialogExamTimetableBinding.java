/*
 * Inflates or wraps the dialog_exam_timetable layout and holds its ScrollView root plus four child
 * views: a LinearLayout, a ProgressBar and two TextViews. inflate creates the tree and hands it to
 * bind, the only caller of the private constructor. bind resolves each ID in turn and throws on
 * the first one that is missing, so a returned binding has all four fields set.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class DialogExamTimetableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutTimetable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtExamName;

  @NonNull
  public final TextView txtNoData;

  private DialogExamTimetableBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutTimetable, @NonNull ProgressBar progressBar,
      @NonNull TextView txtExamName, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.layoutTimetable = layoutTimetable;
    this.progressBar = progressBar;
    this.txtExamName = txtExamName;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled by the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exam_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamTimetableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Order matters for error reporting: layoutTimetable is checked first and txtNoData last, so
    // the exception names the earliest absent view in that sequence.
    missingId: {
      id = R.id.layoutTimetable;
      LinearLayout layoutTimetable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimetable == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtExamName;
      TextView txtExamName = ViewBindings.findChildViewById(rootView, id);
      if (txtExamName == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new DialogExamTimetableBinding((ScrollView) rootView, layoutTimetable, progressBar,
          txtExamName, txtNoData);
    }
    // The resource name has the form package:id/entry; for example, it ends in id/txtNoData when
    // that is the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
