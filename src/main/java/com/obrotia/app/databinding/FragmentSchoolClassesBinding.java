/*
 * Wraps the fragment_school_classes layout, whose root is a FrameLayout. bind finds one required
 * RecyclerView by id, and the inflate overloads route through bind. Unlike the child lookup,
 * schoolClassFragmentRoot is not searched for: it is the root view itself, so it and getRoot()
 * return the same object.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class FragmentSchoolClassesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSchoolClasses;

  @NonNull
  public final FrameLayout schoolClassFragmentRoot;

  private FragmentSchoolClassesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerSchoolClasses, @NonNull FrameLayout schoolClassFragmentRoot) {
    this.rootView = rootView;
    this.recyclerSchoolClasses = recyclerSchoolClasses;
    this.schoolClassFragmentRoot = schoolClassFragmentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step, and that step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_school_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolClassesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Only the RecyclerView can be absent, so any break from this block leaves id =
    // R.id.recyclerSchoolClasses for the message.
    missingId: {
      id = R.id.recyclerSchoolClasses;
      RecyclerView recyclerSchoolClasses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchoolClasses == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is reused under a second name, so nothing here
      // can be missing.
      FrameLayout schoolClassFragmentRoot = (FrameLayout) rootView;

      return new FragmentSchoolClassesBinding((FrameLayout) rootView, recyclerSchoolClasses,
          schoolClassFragmentRoot);
    }
    // Resolves the saved id to its resource name. An id unknown to the resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
