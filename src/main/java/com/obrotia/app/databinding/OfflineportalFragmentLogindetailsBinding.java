/*
 * Binds the login details form, whose root is a ScrollView, to an update button, a show-password
 * checkbox and three EditText fields for email, password and its confirmation. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds the five views under the root
 * in a fixed order, stopping at the first one missing and throwing a NullPointerException that
 * names it, so a returned binding always holds all five.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalFragmentLogindetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CheckBox checkboxShowPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private OfflineportalFragmentLogindetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnUpdate, @NonNull CheckBox checkboxShowPassword,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.checkboxShowPassword = checkboxShowPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentLogindetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentLogindetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the addView below attaches instead
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_fragment_logindetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentLogindetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of a missing view, which the exception then names.
    int id;
    missingId: {
      // Lookups run in the order btnUpdate, checkboxShowPassword, etConfirmPassword, etEmail,
      // etPassword; the first one missing is the only one reported.
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.checkboxShowPassword;
      CheckBox checkboxShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Reached only when the four earlier views exist; if only etPassword is absent, the
      // exception names it.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a ScrollView.
      return new OfflineportalFragmentLogindetailsBinding((ScrollView) rootView, btnUpdate,
          checkboxShowPassword, etConfirmPassword, etEmail, etPassword);
    }
    // id holds the failing lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
