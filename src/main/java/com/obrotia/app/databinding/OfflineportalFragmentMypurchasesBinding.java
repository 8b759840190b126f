/*
 * Gives typed access to the views of the purchases layout, whose root must be a
 * SwipeRefreshLayout. The inflate methods build the tree and hand the root to bind. bind needs one
 * child, the list, and throws naming it if it is absent. The swipeRefreshLayout field and getRoot
 * return the same root object.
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

public final class OfflineportalFragmentMypurchasesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMyPurchases;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private OfflineportalFragmentMypurchasesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewMyPurchases,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewMyPurchases = recyclerViewMyPurchases;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMypurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMypurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent true
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.offlineportal_fragment_mypurchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMypurchasesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerViewMyPurchases;
      RecyclerView recyclerViewMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPurchases == null) {
        break missingId;
      }

      // No lookup here: the root is reused by cast, so this step throws ClassCastException, not
      // the missing-view error, when the root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new OfflineportalFragmentMypurchasesBinding((SwipeRefreshLayout) rootView,
          recyclerViewMyPurchases, swipeRefreshLayout);
    }
    // Reached only by the break above, so the name is always that of the list, for example
    // com.obrotia.app:id/recyclerViewMyPurchases.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
