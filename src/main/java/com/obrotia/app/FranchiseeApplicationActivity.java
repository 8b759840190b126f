/*
 * Collects a franchisee application: six required text fields, two optional ones, and a photo and
 * a logo chosen from the device's images. Each picker stores its Uri in a field and shows the
 * file's display name. Submit checks the required fields and then both Uris, in that order, before
 * sending one multipart POST. Its text parts come from getParams and its image parts from
 * getByteData. While the request runs, the progress bar shows and the submit button is disabled;
 * both are reset on any answer. The screen closes only when the server reports status success.
 */
package com.obrotia.app;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.obrotia.app.databinding.ActivityFranchiseeApplicationBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;
import com.obrotia.app.network.VolleyMultipartRequest;
import com.obrotia.app.offlinestudentportal.AppHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Franchisee application form: director and institute details, a photo and a logo from the
 * gallery, sent as one multipart request.
 */
public class FranchiseeApplicationActivity extends AppCompatActivity {

    private ActivityFranchiseeApplicationBinding binding;
    /**
     * Both stay null until the matching picker returns an image, and submit refuses to send while
     * either is null.
     */
    private Uri photoUri, logoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFranchiseeApplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.faToolbar.setNavigationOnClickListener(v -> finish());

        // AndroidX requires launchers to be registered before the activity is started, which is
        // why they are registered here in onCreate rather than in the click listeners. GetContent
        // hands back null when the user cancels, which keeps any earlier choice.
        ActivityResultLauncher<String> photoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                photoUri = uri;
                binding.faPhotoName.setText(displayName(uri));
            }
        });
        ActivityResultLauncher<String> logoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                logoUri = uri;
                binding.faLogoName.setText(displayName(uri));
            }
        });
        binding.faPhotoButton.setOnClickListener(v -> photoPicker.launch("image/*"));
        binding.faLogoButton.setOnClickListener(v -> logoPicker.launch("image/*"));
        binding.faSubmit.setOnClickListener(v -> submit());
    }

    private String displayName(Uri uri) {
        // Providers that do not answer the query leave the last path segment as the name.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Only the first column of the first row, the one column requested, is read.
            // Try-with-resources closes the cursor on every path, including the early return.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return uri.getLastPathSegment();
    }

    /**
     * Returns true, marks the field with the error and focuses it when its trimmed text is empty.
     * Text made only of spaces counts as empty.
     */
    private boolean missing(EditText field, String error) {
        if (!field.getText().toString().trim().isEmpty()) return false;
        field.setError(error);
        field.requestFocus();
        return true;
    }

    private void submit() {
        // The || chain stops at the first empty field, so only one error shows at a time. The
        // order is institute name, director, qualification, contact, email, address. The second
        // institute name and the second address may be left blank.
        if (missing(binding.faInstituteName1, "Institute name is required")
                || missing(binding.faDirectorName, "Director name is required")
                || missing(binding.faQualification, "Qualification is required")
                || missing(binding.faContact, "Contact number is required")
                || missing(binding.faEmail, "Email is required")
                || missing(binding.faAddress1, "Address is required")) {
            return;
        }
        if (photoUri == null) {
            Toast.makeText(this, "Please select the director's photo", Toast.LENGTH_SHORT).show();
            return;
        }
        if (logoUri == null) {
            Toast.makeText(this, "Please select the institute logo", Toast.LENGTH_SHORT).show();
            return;
        }

        binding.faProgress.setVisibility(View.VISIBLE);
        binding.faSubmit.setEnabled(false);

        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST,
                ApiConfig.url("submit_franchisee_application.php"),
                response -> {
                    binding.faProgress.setVisibility(View.GONE);
                    binding.faSubmit.setEnabled(true);
                    try {
                        // The body bytes are decoded with the platform default charset. Any status
                        // other than success keeps the form open, with the server's message shown.
                        JSONObject result = new JSONObject(new String(response.data));
                        Toast.makeText(this, result.getString("message"), Toast.LENGTH_LONG).show();
                        if ("success".equals(result.getString("status"))) finish();
                    } catch (Exception e) {
                        Toast.makeText(this, "Unexpected response", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    binding.faProgress.setVisibility(View.GONE);
                    binding.faSubmit.setEnabled(true);
                    Toast.makeText(this, "Application could not be submitted", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Field values are read when Volley builds the body, not when the button was
                // tapped.
                params.put("director_name", binding.faDirectorName.getText().toString().trim());
                params.put("institute_name1", binding.faInstituteName1.getText().toString().trim());
                params.put("institute_name2", binding.faInstituteName2.getText().toString().trim());
                params.put("address1", binding.faAddress1.getText().toString().trim());
                params.put("address2", binding.faAddress2.getText().toString().trim());
                params.put("contact", binding.faContact.getText().toString().trim());
                params.put("email", binding.faEmail.getText().toString().trim());
                params.put("qualification", binding.faQualification.getText().toString().trim());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                try {
                    // Each image is decoded in full through MediaStore and re-encoded by AppHelper
                    // as JPEG at quality 80. Both parts are therefore sent as JPEG under fixed
                    // file names, whatever format was picked.
                    params.put("photo", new DataPart("photo.jpg", AppHelper.getFileDataFromDrawable(
                            MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri)), "image/jpeg"));
                    params.put("logo", new DataPart("logo.jpg", AppHelper.getFileDataFromDrawable(
                            MediaStore.Images.Media.getBitmap(getContentResolver(), logoUri)), "image/jpeg"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return params;
            }
        };

        AppRequestQueue.get(this).add(request);
    }
}
