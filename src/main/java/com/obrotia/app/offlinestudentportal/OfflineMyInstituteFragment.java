/*
 * Shows the details of the student's institute. It takes the institute id from the student_data
 * preferences, posts it to get_my_institute.php, and fills six text views from the "institute"
 * object in the reply. The request runs once each time the view is created; this screen has no
 * refresh gesture.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.OfflineportalFragmentMyinstituteBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the details of the student's institute.
 */
public class OfflineMyInstituteFragment extends Fragment {

    /**
     * Set in onCreateView and written by the response handler once the reply arrives.
     */
    private OfflineportalFragmentMyinstituteBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMyinstituteBinding.inflate(inflater, container, false);
        // Called after the binding exists, because the response handler writes into its views.
        loadInstitute();
        return binding.getRoot();
    }

    private void loadInstitute() {
        // Falls back to an empty string when no institute id has been stored; the request is still
        // sent.
        String instituteId = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE)
                .getString("institute_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("get_my_institute.php"),
                response -> {
                    if (!isAdded()) return; // the user has left the screen
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws if "status" is missing, and getJSONObject throws if
                        // "institute" is missing; either case ends in "Parsing error" and leaves
                        // the views unchanged.
                        if (obj.getString("status").equals("success")) {
                            JSONObject institute = obj.getJSONObject("institute");
                            binding.tvInstituteName.setText(institute.optString("institute_name"));
                            // optString gives "" for a missing field, so a label such as "Website:
                            // " shows with no value.
                            binding.tvDirectorName.setText("Director: " + institute.optString("director_name"));
                            binding.tvAddress.setText("Address: " + institute.optString("address"));
                            binding.tvContactNumber.setText("Contact: " + institute.optString("contact_number"));
                            binding.tvEmail.setText("Email: " + institute.optString("email"));
                            binding.tvInstituteWebsite.setText("Website: " + institute.optString("website"));
                        } else {
                            // If the reply has no message, the toast is shown with empty text.
                            Toast.makeText(getContext(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> { if (isAdded()) Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show(); }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("institute_id", instituteId);
                return params;
            }
        };

        AppRequestQueue.get(requireContext()).add(request);
    }
}
