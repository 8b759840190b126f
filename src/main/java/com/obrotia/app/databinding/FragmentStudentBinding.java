/*
 * Builds a typed holder for the fragment_student layout, which has the same root class and the
 * same nine child ids as the institute binding in this package. Both inflate overloads create the
 * tree and pass the root to bind. bind resolves every child by id, casts the root to
 * NestedScrollView and fills the final public fields. If any child is absent, bind throws a
 * NullPointerException naming that id, so a holder never holds a null view.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.obrotia.app.R;

public final class FragmentStudentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot(). It holds the same object that bind received, after the
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerBenefits;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final TextView tvAboutText;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvBenefitsTitle;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvWhyText;

  @NonNull
  public final TextView tvWhyTitle;

  /**
   * Only bind calls this, passing views that each lookup has already checked for null.
   */
  private FragmentStudentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerBenefits, @NonNull ImageSlider imageSlider,
      @NonNull TextView tvAboutText, @NonNull TextView tvAboutTitle,
      @NonNull TextView tvBenefitsTitle, @NonNull TextView tvIntroText,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvWhyText, @NonNull TextView tvWhyTitle) {
    this.rootView = rootView;
    this.containerBenefits = containerBenefits;
    this.imageSlider = imageSlider;
    this.tvAboutText = tvAboutText;
    this.tvAboutTitle = tvAboutTitle;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvIntroText = tvIntroText;
    this.tvIntroTitle = tvIntroTitle;
    this.tvWhyText = tvWhyText;
    this.tvWhyTitle = tvWhyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then has no container-supplied
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The manual addView below then attaches it only on request, and a request with a null
    // parent would fail there.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id holding that view's id. The constructor call at the end
    // runs only when all nine views were found.
    missingId: {
      id = R.id.containerBenefits;
      // Order matters for error reports. If containerBenefits is absent, the error names it even
      // when other views are also absent, because later lookups are not reached.
      LinearLayout containerBenefits = ViewBindings.findChildViewById(rootView, id);
      if (containerBenefits == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.tvAboutText;
      TextView tvAboutText = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText == null) {
        break missingId;
      }

      id = R.id.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvBenefitsTitle;
      TextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tvIntroText;
      TextView tvIntroText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tvWhyText;
      TextView tvWhyText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyText == null) {
        break missingId;
      }

      id = R.id.tvWhyTitle;
      TextView tvWhyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast is the last step, so a root of another class throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentStudentBinding((NestedScrollView) rootView, containerBenefits, imageSlider,
          tvAboutText, tvAboutTitle, tvBenefitsTitle, tvIntroText, tvIntroTitle, tvWhyText,
          tvWhyTitle);
    }
    // Converts the saved id into its package:type/entry resource name for the message. An unknown
    // id throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
