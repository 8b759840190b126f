/*
 * Binds the admit card layout, whose root is a SwipeRefreshLayout, to a RecyclerView and to the
 * refresh layout itself. The inflate overloads inflate the layout and call bind, which looks up
 * only the RecyclerView by id and takes the refresh layout from the root, so rootView and
 * swipeRefreshLayout are the same object. A missing RecyclerView raises a NullPointerException
 * naming it.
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

public final class OfflineportalFragmentMyAdmitCardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAdmitCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind passes the root as both the first and last argument.
   */
  private OfflineportalFragmentMyAdmitCardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewAdmitCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewAdmitCard = recyclerViewAdmitCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMyAdmitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMyAdmitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params only; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.offlineportal_fragment_my_admit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMyAdmitCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      id = R.id.recyclerViewAdmitCard;
      RecyclerView recyclerViewAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdmitCard == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than searched for and cannot be the
      // missing view.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new OfflineportalFragmentMyAdmitCardBinding((SwipeRefreshLayout) rootView,
          recyclerViewAdmitCard, swipeRefreshLayout);
    }
    // Only the RecyclerView lookup can break out, so the message always names
    // recyclerViewAdmitCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
