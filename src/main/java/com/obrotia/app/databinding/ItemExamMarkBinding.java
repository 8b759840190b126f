/*
 * Wraps the item_exam_mark layout, a LinearLayout holding five TextViews, and exposes each as a
 * public final field, so callers can set text without repeated findViewById calls. Either inflate
 * overload creates the view tree and hands it to bind. bind can also be called on a view inflated
 * elsewhere. It looks up every child by id in a fixed order and builds the instance through the
 * private constructor. A missing child ends binding with a NullPointerException naming that id, so
 * any returned binding has all five views set.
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

public final class ItemExamMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtPractical;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTheory;

  /**
   * Private, so the only way to get an instance is through bind, after each view has passed its
   * null check.
   */
  private ItemExamMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGrade,
      @NonNull TextView txtPercent, @NonNull TextView txtPractical, @NonNull TextView txtSubject,
      @NonNull TextView txtTheory) {
    this.rootView = rootView;
    this.txtGrade = txtGrade;
    this.txtPercent = txtPercent;
    this.txtPractical = txtPractical;
    this.txtSubject = txtSubject;
    this.txtTheory = txtTheory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, while
    // parent still supplies matching LayoutParams. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_exam_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMarkBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.txtGrade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtPractical;
      TextView txtPractical = ViewBindings.findChildViewById(rootView, id);
      if (txtPractical == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txtTheory;
      TextView txtTheory = ViewBindings.findChildViewById(rootView, id);
      if (txtTheory == null) {
        break missingId;
      }

      return new ItemExamMarkBinding((LinearLayout) rootView, txtGrade, txtPercent, txtPractical,
          txtSubject, txtTheory);
    }
    // Worked case: with txtPercent absent, id holds R.id.txtPercent and the message reads Missing
    // required view with ID: com.obrotia.app:id/txtPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
