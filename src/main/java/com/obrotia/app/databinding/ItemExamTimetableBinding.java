/*
 * Holds the views of the item_exam_timetable layout: a LinearLayout root with five TextViews for
 * code, date, marks, subject and time. inflate builds the tree without attaching it and passes it
 * to bind. bind resolves each TextView by id and throws on the first one that is absent. The
 * resulting object keeps direct references, so each row's text can be set without searching the
 * tree again.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ItemExamTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMarks;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTime;

  private ItemExamTimetableBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCode,
      @NonNull TextView txtDate, @NonNull TextView txtMarks, @NonNull TextView txtSubject,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtCode = txtCode;
    this.txtDate = txtDate;
    this.txtMarks = txtMarks;
    this.txtSubject = txtSubject;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams from the root element's layout_
    // attributes; those are applied only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTimetableBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. A full match
    // returns from inside the block, so the statements after it run only on failure. The label and
    // the String variable below share a name, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMarks;
      TextView txtMarks = ViewBindings.findChildViewById(rootView, id);
      if (txtMarks == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemExamTimetableBinding((LinearLayout) rootView, txtCode, txtDate, txtMarks,
          txtSubject, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
