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
import com.obrotia.app.databinding.OfflineportalFragmentMyIdCardBinding;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the student's ID cards; the front and back buttons open their images.
 */
public class OfflineMyIDCardFragment extends Fragment {

    private OfflineportalFragmentMyIdCardBinding binding;
    private final List<JSONObject> idCardList = new ArrayList<>();
    private OfflineMyIDCardAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMyIdCardBinding.inflate(inflater, container, false);

        adapter = new OfflineMyIDCardAdapter(requireContext(), idCardList);
        binding.recyclerViewIDCard.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewIDCard.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadIdCards);
        loadIdCards();

        return binding.getRoot();
    }

    private void loadIdCards() {
        SharedPreferences prefs = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        String stuId = prefs.getString("stu_id", "");
        String instituteId = prefs.getString("institute_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url("get_my_id_cards.php"),
                response -> {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            JSONArray idCards = obj.getJSONArray("id_cards");
                            idCardList.clear();
                            for (int i = 0; i < idCards.length(); i++) {
                                idCardList.add(idCards.getJSONObject(i));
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
