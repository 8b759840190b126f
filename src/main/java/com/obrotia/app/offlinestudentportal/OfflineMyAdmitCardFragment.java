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
import com.obrotia.app.databinding.OfflineportalFragmentMyAdmitCardBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the student's admit cards; each row opens its card.
 */
public class OfflineMyAdmitCardFragment extends Fragment {

    private OfflineportalFragmentMyAdmitCardBinding binding;
    private final List<JSONObject> admitCardList = new ArrayList<>();
    private OfflineMyAdmitCardAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMyAdmitCardBinding.inflate(inflater, container, false);

        adapter = new OfflineMyAdmitCardAdapter(requireContext(), admitCardList);
        binding.recyclerViewAdmitCard.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewAdmitCard.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadAdmitCards);
        loadAdmitCards();

        return binding.getRoot();
    }

    private void loadAdmitCards() {
        SharedPreferences prefs = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        String stuId = prefs.getString("stu_id", "");
        String instituteId = prefs.getString("institute_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("get_my_admit_cards.php"),
                response -> {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            JSONArray admitCards = obj.getJSONArray("admit_cards");
                            admitCardList.clear();
                            for (int i = 0; i < admitCards.length(); i++) {
                                admitCardList.add(admitCards.getJSONObject(i));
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
