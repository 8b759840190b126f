/*
 * Checks that username and password are filled, posts them to student_login.php through the shared
 * Volley queue, and reads a JSON answer. On status success, six student and institute values go
 * into the student_data preferences and OfflineDashboardActivity replaces this screen. Any other
 * status shows the server's message and stays here.
 */
package com.obrotia.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.ActivityLoginBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;
import com.obrotia.app.offlinestudentportal.OfflineDashboardActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Student log-in. A successful answer is saved into student_data, which the student portal
 * reads, and the dashboard opens.
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnLogin.setOnClickListener(v -> login());
        binding.forgotPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    private void login() {
        String username = binding.editTextUsername.getText().toString().trim();
        // The password is not trimmed, so spaces at either end are sent as typed, while the
        // username is trimmed.
        String password = binding.editTextPassword.getText().toString();

        if (username.isEmpty()) {
            binding.editTextUsername.setError("Username is required");
            binding.editTextUsername.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            binding.editTextPassword.setError("Password is required");
            binding.editTextPassword.requestFocus();
            return;
        }

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("student_login.php"),
                response -> {
                    try {
                        JSONObject result = new JSONObject(response);
                        if ("success".equals(result.getString("status"))) {
                            // Every getString runs before apply. If any of the six keys is
                            // missing, the JSONException skips the save entirely and shows
                            // Unexpected response, so no partial record is stored.
                            getSharedPreferences("student_data", MODE_PRIVATE).edit()
                                    .putString("stu_id", result.getString("stu_id"))
                                    .putString("stu_name", result.getString("stu_name"))
                                    .putString("stu_profile_id", result.getString("stu_profile_id"))
                                    .putString("institute_id", result.getString("institute_id"))
                                    .putString("institute_name", result.getString("institute_name"))
                                    .putString("institute_logo", result.getString("institute_logo"))
                                    .apply();
                            startActivity(new Intent(this, OfflineDashboardActivity.class));
                            // Finishing removes the log-in screen from the back stack, so Back
                            // from the dashboard does not return here.
                            finish();
                        } else {
                            Toast.makeText(this, result.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Unexpected response", Toast.LENGTH_LONG).show();
                    }
                },
                error -> Toast.makeText(this, "Login failed. Check your connection.", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() {
                // These are sent form-encoded as the POST body, using the values captured when the
                // button was tapped.
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };

        AppRequestQueue.get(this).add(request);
    }
}
