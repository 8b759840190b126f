/*
 * Binds the franchisee application form. inflate builds activity_franchisee_application, and bind
 * resolves fifteen child views by id, including text inputs, Material buttons, two name labels, a
 * progress bar and a Material toolbar. bind checks the ids in a fixed order, stops at the first
 * one missing and throws with its name, so a binding is created only when all fifteen exist. The
 * root must be a LinearLayout. The class holds only view references and sets no text, listeners or
 * visibility.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obrotia.app.R;

public final class ActivityFranchiseeApplicationBinding implements ViewBinding {
  /**
   * The object bind was given, stored as a LinearLayout so getRoot can return it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText faAddress1;

  @NonNull
  public final EditText faAddress2;

  @NonNull
  public final EditText faContact;

  @NonNull
  public final EditText faDirectorName;

  @NonNull
  public final EditText faEmail;

  @NonNull
  public final EditText faInstituteName1;

  @NonNull
  public final EditText faInstituteName2;

  @NonNull
  public final MaterialButton faLogoButton;

  @NonNull
  public final TextView faLogoName;

  @NonNull
  public final MaterialButton faPhotoButton;

  @NonNull
  public final TextView faPhotoName;

  @NonNull
  public final ProgressBar faProgress;

  @NonNull
  public final EditText faQualification;

  @NonNull
  public final MaterialButton faSubmit;

  @NonNull
  public final MaterialToolbar faToolbar;

  /**
   * Accepts the root and the fifteen views in bind's lookup order; because it is private, only
   * bind can call it, after the null checks.
   */
  private ActivityFranchiseeApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText faAddress1, @NonNull EditText faAddress2, @NonNull EditText faContact,
      @NonNull EditText faDirectorName, @NonNull EditText faEmail,
      @NonNull EditText faInstituteName1, @NonNull EditText faInstituteName2,
      @NonNull MaterialButton faLogoButton, @NonNull TextView faLogoName,
      @NonNull MaterialButton faPhotoButton, @NonNull TextView faPhotoName,
      @NonNull ProgressBar faProgress, @NonNull EditText faQualification,
      @NonNull MaterialButton faSubmit, @NonNull MaterialToolbar faToolbar) {
    this.rootView = rootView;
    this.faAddress1 = faAddress1;
    this.faAddress2 = faAddress2;
    this.faContact = faContact;
    this.faDirectorName = faDirectorName;
    this.faEmail = faEmail;
    this.faInstituteName1 = faInstituteName1;
    this.faInstituteName2 = faInstituteName2;
    this.faLogoButton = faLogoButton;
    this.faLogoName = faLogoName;
    this.faPhotoButton = faPhotoButton;
    this.faPhotoName = faPhotoName;
    this.faProgress = faProgress;
    this.faQualification = faQualification;
    this.faSubmit = faSubmit;
    this.faToolbar = faToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater generates no layout parameters for the root and its layout_
   * attributes are dropped.
   */
  @NonNull
  public static ActivityFranchiseeApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it, and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityFranchiseeApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout parameters; the single
    // add, if any, is the addView below.
    View root = inflater.inflate(R.layout.activity_franchisee_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFranchiseeApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Worked case: the first eight views, faAddress1 through faLogoButton, are found and
    // faLogoName is missing. id is then R.id.faLogoName at the break, the message names
    // faLogoName, and the six ids after it are never checked.
    missingId: {
      id = R.id.faAddress1;
      EditText faAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (faAddress1 == null) {
        break missingId;
      }

      id = R.id.faAddress2;
      EditText faAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (faAddress2 == null) {
        break missingId;
      }

      id = R.id.faContact;
      EditText faContact = ViewBindings.findChildViewById(rootView, id);
      if (faContact == null) {
        break missingId;
      }

      id = R.id.faDirectorName;
      EditText faDirectorName = ViewBindings.findChildViewById(rootView, id);
      if (faDirectorName == null) {
        break missingId;
      }

      id = R.id.faEmail;
      EditText faEmail = ViewBindings.findChildViewById(rootView, id);
      if (faEmail == null) {
        break missingId;
      }

      id = R.id.faInstituteName1;
      EditText faInstituteName1 = ViewBindings.findChildViewById(rootView, id);
      if (faInstituteName1 == null) {
        break missingId;
      }

      id = R.id.faInstituteName2;
      EditText faInstituteName2 = ViewBindings.findChildViewById(rootView, id);
      if (faInstituteName2 == null) {
        break missingId;
      }

      id = R.id.faLogoButton;
      // The MaterialButton type is checked at this assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking to the missing-id path.
      MaterialButton faLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (faLogoButton == null) {
        break missingId;
      }

      id = R.id.faLogoName;
      TextView faLogoName = ViewBindings.findChildViewById(rootView, id);
      if (faLogoName == null) {
        break missingId;
      }

      id = R.id.faPhotoButton;
      MaterialButton faPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (faPhotoButton == null) {
        break missingId;
      }

      id = R.id.faPhotoName;
      TextView faPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (faPhotoName == null) {
        break missingId;
      }

      id = R.id.faProgress;
      ProgressBar faProgress = ViewBindings.findChildViewById(rootView, id);
      if (faProgress == null) {
        break missingId;
      }

      id = R.id.faQualification;
      EditText faQualification = ViewBindings.findChildViewById(rootView, id);
      if (faQualification == null) {
        break missingId;
      }

      id = R.id.faSubmit;
      MaterialButton faSubmit = ViewBindings.findChildViewById(rootView, id);
      if (faSubmit == null) {
        break missingId;
      }

      id = R.id.faToolbar;
      MaterialToolbar faToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faToolbar == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityFranchiseeApplicationBinding((LinearLayout) rootView, faAddress1,
          faAddress2, faContact, faDirectorName, faEmail, faInstituteName1, faInstituteName2,
          faLogoButton, faLogoName, faPhotoButton, faPhotoName, faProgress, faQualification,
          faSubmit, faToolbar);
    }
    // Maps the numeric id to its package:id/entry name so the error reads, for example, as ending
    // in id/faToolbar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
