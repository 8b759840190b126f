/*
 * Binds the activity_offline_enroll_request form layout: photo selection and submit buttons, a
 * form container and title, an image preview, eighteen text inputs and three spinners, all under a
 * ScrollView root. Either inflate overload creates the tree and passes its root to bind, which
 * looks up the twenty-six child views one at a time in a fixed order. bind calls the private
 * constructor only when all are found, so every public field of a returned binding is non-null.
 * The first missing view ends the search and raises a NullPointerException naming that id.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class ActivityOfflineEnrollRequestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView, so callers get the form's scroll
   * container without casting.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final references fixed at bind time. The views they point to stay
   * mutable, so callers read input and attach listeners through them directly.
   */
  @NonNull
  public final Button btnSelectPhoto;

  @NonNull
  public final Button btnSubmitRequest;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Like every input field here, this holds only the view; bind reads no text from it and applies
   * no validation.
   */
  @NonNull
  public final EditText inputAadhar;

  @NonNull
  public final EditText inputAltContact;

  @NonNull
  public final EditText inputArea;

  @NonNull
  public final EditText inputContact;

  @NonNull
  public final EditText inputCourseId;

  @NonNull
  public final EditText inputCourseName;

  @NonNull
  public final EditText inputDob;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFather;

  @NonNull
  public final EditText inputInstituteId;

  @NonNull
  public final EditText inputInstituteName;

  @NonNull
  public final EditText inputMother;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputPostOffice;

  @NonNull
  public final EditText inputQualification;

  @NonNull
  public final EditText inputQualifyingYear;

  @NonNull
  public final EditText inputStuName;

  @NonNull
  public final EditText inputSubDistrict;

  /**
   * bind sets no adapter or selection on the three spinners; it only stores references to them.
   */
  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerState;

  /**
   * The constructor is private, so instances come only from bind, which checks every view first.
   * Parameter order must match the call in bind exactly. Most parameters share the EditText type,
   * so swapping two would still compile but wire the wrong inputs to the wrong fields.
   */
  private ActivityOfflineEnrollRequestBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSelectPhoto, @NonNull Button btnSubmitRequest,
      @NonNull LinearLayout formLayout, @NonNull TextView formTitle,
      @NonNull ImageView imagePreview, @NonNull EditText inputAadhar,
      @NonNull EditText inputAltContact, @NonNull EditText inputArea,
      @NonNull EditText inputContact, @NonNull EditText inputCourseId,
      @NonNull EditText inputCourseName, @NonNull EditText inputDob,
      @NonNull EditText inputEmail, @NonNull EditText inputFather,
      @NonNull EditText inputInstituteId, @NonNull EditText inputInstituteName,
      @NonNull EditText inputMother, @NonNull EditText inputPincode,
      @NonNull EditText inputPostOffice, @NonNull EditText inputQualification,
      @NonNull EditText inputQualifyingYear, @NonNull EditText inputStuName,
      @NonNull EditText inputSubDistrict, @NonNull Spinner spinnerDistrict,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerState) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnSubmitRequest = btnSubmitRequest;
    this.formLayout = formLayout;
    this.formTitle = formTitle;
    this.imagePreview = imagePreview;
    this.inputAadhar = inputAadhar;
    this.inputAltContact = inputAltContact;
    this.inputArea = inputArea;
    this.inputContact = inputContact;
    this.inputCourseId = inputCourseId;
    this.inputCourseName = inputCourseName;
    this.inputDob = inputDob;
    this.inputEmail = inputEmail;
    this.inputFather = inputFather;
    this.inputInstituteId = inputInstituteId;
    this.inputInstituteName = inputInstituteName;
    this.inputMother = inputMother;
    this.inputPincode = inputPincode;
    this.inputPostOffice = inputPostOffice;
    this.inputQualification = inputQualification;
    this.inputQualifyingYear = inputQualifyingYear;
    this.inputStuName = inputStuName;
    this.inputSubDistrict = inputSubDistrict;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerGender = spinnerGender;
    this.spinnerState = spinnerState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineEnrollRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineEnrollRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToRoot stays false so that the
    // root is attached below only on request. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_enroll_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineEnrollRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the twenty-six lookups, so a break leaves it holding the id
    // that was not found. Views after that point are never searched.
    missingId: {
      id = R.id.btnSelectPhoto;
      Button btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmitRequest;
      Button btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, not screen order, and that order decides
      // which view is reported. For example, if both inputDob and spinnerState are absent, only
      // inputDob appears in the exception.
      id = R.id.inputAadhar;
      EditText inputAadhar = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhar == null) {
        break missingId;
      }

      id = R.id.inputAltContact;
      EditText inputAltContact = ViewBindings.findChildViewById(rootView, id);
      if (inputAltContact == null) {
        break missingId;
      }

      id = R.id.inputArea;
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.inputContact;
      EditText inputContact = ViewBindings.findChildViewById(rootView, id);
      if (inputContact == null) {
        break missingId;
      }

      id = R.id.inputCourseId;
      EditText inputCourseId = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseId == null) {
        break missingId;
      }

      id = R.id.inputCourseName;
      EditText inputCourseName = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseName == null) {
        break missingId;
      }

      id = R.id.inputDob;
      EditText inputDob = ViewBindings.findChildViewById(rootView, id);
      if (inputDob == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputFather;
      EditText inputFather = ViewBindings.findChildViewById(rootView, id);
      if (inputFather == null) {
        break missingId;
      }

      id = R.id.inputInstituteId;
      EditText inputInstituteId = ViewBindings.findChildViewById(rootView, id);
      if (inputInstituteId == null) {
        break missingId;
      }

      id = R.id.inputInstituteName;
      EditText inputInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (inputInstituteName == null) {
        break missingId;
      }

      id = R.id.inputMother;
      EditText inputMother = ViewBindings.findChildViewById(rootView, id);
      if (inputMother == null) {
        break missingId;
      }

      id = R.id.inputPincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.inputPostOffice;
      EditText inputPostOffice = ViewBindings.findChildViewById(rootView, id);
      if (inputPostOffice == null) {
        break missingId;
      }

      id = R.id.inputQualification;
      EditText inputQualification = ViewBindings.findChildViewById(rootView, id);
      if (inputQualification == null) {
        break missingId;
      }

      id = R.id.inputQualifyingYear;
      EditText inputQualifyingYear = ViewBindings.findChildViewById(rootView, id);
      if (inputQualifyingYear == null) {
        break missingId;
      }

      id = R.id.inputStuName;
      EditText inputStuName = ViewBindings.findChildViewById(rootView, id);
      if (inputStuName == null) {
        break missingId;
      }

      id = R.id.inputSubDistrict;
      EditText inputSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputSubDistrict == null) {
        break missingId;
      }

      // The spinners are resolved exactly like the text inputs; the generic findChildViewById
      // infers Spinner from the variable's type.
      id = R.id.spinnerDistrict;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      // The cast root plus the twenty-six found views make twenty-seven arguments, in the same
      // order as the constructor's parameters. A root that is not a ScrollView fails the cast here
      // with a ClassCastException.
      return new ActivityOfflineEnrollRequestBinding((ScrollView) rootView, btnSelectPhoto,
          btnSubmitRequest, formLayout, formTitle, imagePreview, inputAadhar, inputAltContact,
          inputArea, inputContact, inputCourseId, inputCourseName, inputDob, inputEmail, inputFather,
          inputInstituteId, inputInstituteName, inputMother, inputPincode, inputPostOffice,
          inputQualification, inputQualifyingYear, inputStuName, inputSubDistrict, spinnerDistrict,
          spinnerGender, spinnerState);
    }
    // Example: if inputPincode is absent, the message reads Missing required view with ID:
    // com.obrotia.app:id/inputPincode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
