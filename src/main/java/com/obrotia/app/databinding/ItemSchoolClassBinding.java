/*
 * Binds item_school_class: a CardView whose root also serves as schoolClassCard, plus three
 * TextViews for age group, class name and description. Both inflate overloads create the tree
 * detached and delegate to bind. bind casts the root, resolves the three TextViews and throws
 * NullPointerException on the first id it cannot find.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ItemSchoolClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, so changes made through schoolClassCard and through
   * getRoot act on one view.
   */
  @NonNull
  public final CardView schoolClassCard;

  @NonNull
  public final TextView txtAgeGroup;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtDescription;

  private ItemSchoolClassBinding(@NonNull CardView rootView, @NonNull CardView schoolClassCard,
      @NonNull TextView txtAgeGroup, @NonNull TextView txtClassName,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.schoolClassCard = schoolClassCard;
    this.txtAgeGroup = txtAgeGroup;
    this.txtClassName = txtClassName;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the card, while
    // attachToRoot false keeps the returned view the card itself.
    View root = inflater.inflate(R.layout.item_school_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolClassBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      // The root itself is the card, so it is cast rather than searched for. This cast runs before
      // any lookup and throws ClassCastException at once if the root is not a CardView.
      CardView schoolClassCard = (CardView) rootView;

      id = R.id.txtAgeGroup;
      TextView txtAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeGroup == null) {
        break missingId;
      }

      id = R.id.txtClassName;
      TextView txtClassName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object and cannot fail here.
      return new ItemSchoolClassBinding((CardView) rootView, schoolClassCard, txtAgeGroup,
          txtClassName, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
