/*
 * Inflates or wraps the fragment_home layout, whose root is a NestedScrollView, and holds typed
 * references to fifteen views inside it: eight MaterialCardView cards, an ImageSlider, two
 * RecyclerViews, an ImageView and three TextViews. inflate builds the tree and passes it to bind,
 * or bind is called directly on a tree created elsewhere. bind resolves every ID in a fixed order
 * and only then calls the private constructor, so a returned binding has every field non-null. A
 * layout missing any of the fifteen views produces a NullPointerException naming the first one
 * found absent.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.card.MaterialCardView;
import com.obrotia.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The eight card fields are resolved in the order declared here, with cardAbout first and
   * cardVideoGallery last.
   */
  @NonNull
  public final MaterialCardView cardAbout;

  @NonNull
  public final MaterialCardView cardCourses;

  @NonNull
  public final MaterialCardView cardDownloads;

  @NonNull
  public final MaterialCardView cardImageGallery;

  @NonNull
  public final MaterialCardView cardLogin;

  @NonNull
  public final MaterialCardView cardOffers;

  @NonNull
  public final MaterialCardView cardStudent;

  @NonNull
  public final MaterialCardView cardVideoGallery;

  /**
   * The lookup result is assigned to this library type. A view of another class under this ID
   * would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final TextView mobileHeroSubtitle;

  @NonNull
  public final TextView mobileHeroTitle;

  @NonNull
  public final ImageView mobileInstituteLogo;

  /**
   * Both RecyclerView fields are handed over exactly as found; this class sets no adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvLatest;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * The fifteen view references and the root are stored unchanged. bind is the only caller and has
   * already rejected nulls.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardAbout, @NonNull MaterialCardView cardCourses,
      @NonNull MaterialCardView cardDownloads, @NonNull MaterialCardView cardImageGallery,
      @NonNull MaterialCardView cardLogin, @NonNull MaterialCardView cardOffers,
      @NonNull MaterialCardView cardStudent, @NonNull MaterialCardView cardVideoGallery,
      @NonNull ImageSlider imageSlider, @NonNull TextView mobileHeroSubtitle,
      @NonNull TextView mobileHeroTitle, @NonNull ImageView mobileInstituteLogo,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvLatest, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.cardAbout = cardAbout;
    this.cardCourses = cardCourses;
    this.cardDownloads = cardDownloads;
    this.cardImageGallery = cardImageGallery;
    this.cardLogin = cardLogin;
    this.cardOffers = cardOffers;
    this.cardStudent = cardStudent;
    this.cardVideoGallery = cardVideoGallery;
    this.imageSlider = imageSlider;
    this.mobileHeroSubtitle = mobileHeroSubtitle;
    this.mobileHeroTitle = mobileHeroTitle;
    this.mobileInstituteLogo = mobileInstituteLogo;
    this.rvCategories = rvCategories;
    this.rvLatest = rvLatest;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id set to that view. For example, if cardAbout through
    // imageSlider are found but mobileHeroSubtitle is not, the five later lookups are skipped and
    // the message names mobileHeroSubtitle.
    missingId: {
      id = R.id.cardAbout;
      MaterialCardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardCourses;
      MaterialCardView cardCourses = ViewBindings.findChildViewById(rootView, id);
      if (cardCourses == null) {
        break missingId;
      }

      id = R.id.cardDownloads;
      MaterialCardView cardDownloads = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloads == null) {
        break missingId;
      }

      id = R.id.cardImageGallery;
      MaterialCardView cardImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardImageGallery == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      MaterialCardView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.cardOffers;
      MaterialCardView cardOffers = ViewBindings.findChildViewById(rootView, id);
      if (cardOffers == null) {
        break missingId;
      }

      id = R.id.cardStudent;
      MaterialCardView cardStudent = ViewBindings.findChildViewById(rootView, id);
      if (cardStudent == null) {
        break missingId;
      }

      id = R.id.cardVideoGallery;
      MaterialCardView cardVideoGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoGallery == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.mobileHeroSubtitle;
      TextView mobileHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.mobileHeroTitle;
      TextView mobileHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileHeroTitle == null) {
        break missingId;
      }

      id = R.id.mobileInstituteLogo;
      ImageView mobileInstituteLogo = ViewBindings.findChildViewById(rootView, id);
      if (mobileInstituteLogo == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvLatest;
      RecyclerView rvLatest = ViewBindings.findChildViewById(rootView, id);
      if (rvLatest == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Otherwise this cast throws ClassCastException even
      // after all fifteen lookups have succeeded.
      return new FragmentHomeBinding((NestedScrollView) rootView, cardAbout, cardCourses,
          cardDownloads, cardImageGallery, cardLogin, cardOffers, cardStudent, cardVideoGallery,
          imageSlider, mobileHeroSubtitle, mobileHeroTitle, mobileInstituteLogo, rvCategories,
          rvLatest, tvSeeAll);
    }
    // The name has the form package:id/entry and is built from the ID left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
