/*
 * Binds the enrollment form. Either inflate overload builds the activity_enroll layout and passes
 * its root to bind, which resolves fourteen child views into public final fields: two buttons, an
 * image preview and eleven text inputs. bind checks the ids one by one in a fixed order and throws
 * on the first missing one, so a binding exists only with every view present. The root is cast to
 * ScrollView. The class stores only view references; it reads no input and sets no listeners
 * itself.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityEnrollBinding implements ViewBinding {
  /**
   * The root as passed to bind, stored as a ScrollView so getRoot returns that type without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSelectPhoto;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final EditText inputArea;

  @NonNull
  public final EditText inputCourseCode;

  @NonNull
  public final EditText inputCourseName;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputHouse;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputOfferPrice;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputState;

  /**
   * Takes the root plus fourteen views in the same order bind finds them; because it is private,
   * no instance can be made with a missing view.
   */
  private ActivityEnrollBinding(@NonNull ScrollView rootView, @NonNull Button btnSelectPhoto,
      @NonNull Button btnSubmit, @NonNull ImageView imagePreview, @NonNull EditText inputArea,
      @NonNull EditText inputCourseCode, @NonNull EditText inputCourseName,
      @NonNull EditText inputDistrict, @NonNull EditText inputEmail, @NonNull EditText inputHouse,
      @NonNull EditText inputMobile, @NonNull EditText inputName, @NonNull EditText inputOfferPrice,
      @NonNull EditText inputPincode, @NonNull EditText inputState) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnSubmit = btnSubmit;
    this.imagePreview = imagePreview;
    this.inputArea = inputArea;
    this.inputCourseCode = inputCourseCode;
    this.inputCourseName = inputCourseName;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputHouse = inputHouse;
    this.inputMobile = inputMobile;
    this.inputName = inputName;
    this.inputOfferPrice = inputOfferPrice;
    this.inputPincode = inputPincode;
    this.inputState = inputState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater makes no layout parameters for the root, so any layout_
   * attributes on the root element are lost.
   */
  @NonNull
  public static ActivityEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true requires a non-null parent, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the explicit addView,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Worked case: the first nine views, btnSelectPhoto through inputHouse, are found and
    // inputMobile is missing. id then equals R.id.inputMobile when the break runs, so the
    // exception reports inputMobile and the nine found views are thrown away.
    missingId: {
      id = R.id.btnSelectPhoto;
      Button btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.inputArea;
      // Each EditText lookup is typed by its variable, so a view of another class under this id
      // throws ClassCastException at the assignment rather than the missing-view exception.
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.inputCourseCode;
      EditText inputCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseCode == null) {
        break missingId;
      }

      id = R.id.inputCourseName;
      EditText inputCourseName = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseName == null) {
        break missingId;
      }

      id = R.id.inputDistrict;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputHouse;
      EditText inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputOfferPrice;
      EditText inputOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputOfferPrice == null) {
        break missingId;
      }

      id = R.id.inputPincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.inputState;
      EditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups came back null; the ScrollView cast fails
      // with ClassCastException for a root of any other type.
      return new ActivityEnrollBinding((ScrollView) rootView, btnSelectPhoto, btnSubmit,
          imagePreview, inputArea, inputCourseCode, inputCourseName, inputDistrict, inputEmail,
          inputHouse, inputMobile, inputName, inputOfferPrice, inputPincode, inputState);
    }
    // Resolves the id to its package:id/entry resource name so the message names the view, for
    // example ending in id/inputState, instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
