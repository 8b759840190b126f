/*
 * Holds typed references to the views of the row_subject_item layout: a LinearLayout root with one
 * Button and two text views. The inflate overloads inflate that layout and then call bind, and
 * bind can also be called directly on a view inflated elsewhere. bind looks up the three children
 * in a fixed order and builds the binding only if all are found.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class RowSubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubjectSyllabus;

  @NonNull
  public final TextView txtSubjectName;

  @NonNull
  public final TextView txtSubjectNo;

  /**
   * Reached only from bind once all three lookups have succeeded, so each field is set to a view.
   */
  private RowSubjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubjectSyllabus, @NonNull TextView txtSubjectName,
      @NonNull TextView txtSubjectNo) {
    this.rootView = rootView;
    this.btnSubjectSyllabus = btnSubjectSyllabus;
    this.txtSubjectName = txtSubjectName;
    this.txtSubjectNo = txtSubjectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself; a non-null parent only gives it
    // layout params.
    View root = inflater.inflate(R.layout.row_subject_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubjectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Example: if the button is found but txtSubjectName is missing, id is R.id.txtSubjectName
      // at the break, and txtSubjectNo is never looked up.
      id = R.id.btnSubjectSyllabus;
      Button btnSubjectSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnSubjectSyllabus == null) {
        break missingId;
      }

      id = R.id.txtSubjectName;
      TextView txtSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectName == null) {
        break missingId;
      }

      id = R.id.txtSubjectNo;
      TextView txtSubjectNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new RowSubjectItemBinding((LinearLayout) rootView, btnSubjectSyllabus, txtSubjectName,
          txtSubjectNo);
    }
    // id holds the id that was not found; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
