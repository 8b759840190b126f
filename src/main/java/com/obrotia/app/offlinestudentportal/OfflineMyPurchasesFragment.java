package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.databinding.OfflineportalFragmentMypurchasesBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the student's fee payments; each row opens its receipt.
 */
public class OfflineMyPurchasesFragment extends Fragment {

    private OfflineportalFragmentMypurchasesBinding binding;
    private final List<JSONObject> purchaseList = new ArrayList<>();
    private OfflineMyPurchasesAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMypurchasesBinding.inflate(inflater, container, false);

        adapter = new OfflineMyPurchasesAdapter(requireContext(), purchaseList);
        binding.recyclerViewMyPurchases.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewMyPurchases.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadPurchases);
        loadPurchases();

        return binding.getRoot();
    }

    private void loadPurchases() {
        SharedPreferences prefs = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        String stuId = prefs.getString("stu_id", "");
        String instituteId = prefs.getString("institute_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("get_my_purchases.php"),
                response -> {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            JSONArray purchases = obj.getJSONArray("purchases");
                            purchaseList.clear();
                            for (int i = 0; i < purchases.length(); i++) {
                                purchaseList.add(purchases.getJSONObject(i));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                params.put("institute_id", instituteId);
                return params;
            }
        };

        AppRequestQueue.get(requireContext()).add(request);
    }
}
