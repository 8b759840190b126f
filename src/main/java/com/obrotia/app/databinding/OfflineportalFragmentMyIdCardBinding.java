/*
 * Binds the ID card layout, whose root is a SwipeRefreshLayout, to a RecyclerView and to the
 * refresh layout itself. Both inflate overloads feed the inflated root to bind, which finds the
 * RecyclerView by id and casts the root for the refresh layout. rootView and swipeRefreshLayout
 * therefore hold the same object, and a missing RecyclerView raises a NullPointerException naming
 * it.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalFragmentMyIdCardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewIDCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind supplies the root for both the first and last arguments.
   */
  private OfflineportalFragmentMyIdCardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewIDCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewIDCard = recyclerViewIDCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMyIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMyIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.offlineportal_fragment_my_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMyIdCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      id = R.id.recyclerViewIDCard;
      RecyclerView recyclerViewIDCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIDCard == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it needs no lookup; a root of another type
      // throws a ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new OfflineportalFragmentMyIdCardBinding((SwipeRefreshLayout) rootView,
          recyclerViewIDCard, swipeRefreshLayout);
    }
    // The only lookup that can fail is recyclerViewIDCard, so its name is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
