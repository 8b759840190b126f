/*
 * Checks the email and the two password fields on the device, then posts the stored student id,
 * the email and the new password to update_login_details.php and shows the server's reply as a
 * toast. The show-password checkbox switches both password fields together between masked and
 * plain text. Checks stop at the first field that fails, so each tap shows at most one field error
 * and sends nothing until all three checks pass.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.OfflineportalFragmentLogindetailsBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Changes the student's login email and password.
 */
public class OfflineLoginDetailsFragment extends Fragment {

    /**
     * Set in onCreateView; the checkbox and button listeners read it, so they work only while this
     * view exists.
     */
    private OfflineportalFragmentLogindetailsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentLogindetailsBinding.inflate(inflater, container, false);

        binding.checkboxShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // One transformation instance goes to both fields, so the password and its
            // confirmation are always masked or shown together.
            TransformationMethod method = isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance();
            binding.etPassword.setTransformationMethod(method);
            binding.etConfirmPassword.setTransformationMethod(method);
        });

        binding.btnUpdate.setOnClickListener(v -> updateLoginDetails());

        return binding.getRoot();
    }

    private void updateLoginDetails() {
        // Only the email is trimmed: spaces typed around the password stay part of it, so "abc "
        // and "abc" count as a mismatch.
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        String confirmPassword = binding.etConfirmPassword.getText().toString();

        // An empty email fails this pattern too, so a blank field stops here before the password
        // checks run.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etEmail.setError("Enter a valid email");
            return;
        }
        if (password.isEmpty()) {
            binding.etPassword.setError("Enter a password");
            return;
        }
        // Compared exactly as typed, so the passwords must match character for character,
        // including case.
        if (!password.equals(confirmPassword)) {
            binding.etConfirmPassword.setError("Passwords do not match");
            return;
        }

        // Read on each tap from the student_data preferences; if no id is stored it is sent as an
        // empty string.
        String stuId = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE)
                .getString("stu_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("update_login_details.php"),
                response -> {
                    if (!isAdded()) return; // the user has left the screen
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws when the reply has no "message" key, so such a reply
                        // shows "Parsing error" instead.
                        Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> { if (isAdded()) Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show(); }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };

        AppRequestQueue.get(requireContext()).add(request);
    }
}
