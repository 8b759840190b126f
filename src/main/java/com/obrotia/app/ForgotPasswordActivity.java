/*
 * Validates the email the user typed and posts it as the single form field email to
 * forgot_password.php through the shared Volley queue. It then shows the server's message field in
 * a toast, whatever the status.
 */
package com.obrotia.app;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.ActivityForgotPasswordBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the server to send a password reset link to the given email and shows its answer.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSendResetLink.setOnClickListener(v -> sendResetLink());
    }

    private void sendResetLink() {
        String email = binding.etResetEmail.getText().toString().trim();
        // The trimmed text must match Patterns.EMAIL_ADDRESS as a whole. An empty field, or text
        // without a proper name@domain form, stops here with an inline error and no request.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etResetEmail.setError("Enter a valid email");
            binding.etResetEmail.requestFocus();
            return;
        }

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("forgot_password.php"),
                response -> {
                    // Accepted and refused requests are both reported through the message field. A
                    // body that is not JSON, or that lacks message, falls to the catch.
                    try {
                        Toast.makeText(this, new JSONObject(response).getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(this, "Unexpected response", Toast.LENGTH_LONG).show();
                    }
                },
                error -> Toast.makeText(this, "Request failed. Check your connection.", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body and form-encodes the map.
                // The email is the trimmed value captured when the button was tapped.
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                return params;
            }
        };

        AppRequestQueue.get(this).add(request);
    }
}
