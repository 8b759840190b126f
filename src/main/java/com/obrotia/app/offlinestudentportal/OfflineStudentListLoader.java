/*
 * Posts the stored student and institute ids to the given script. On a "success" reply it replaces
 * the contents of the caller's list with the JSON objects under the given key and redraws the
 * caller's adapter; the rows hold raw objects, and the adapters read their fields. Any other
 * status shows the server's message and keeps the rows. The spinner stops whether the request
 * succeeds or fails, but only while the fragment is still added.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.network.ApiConfig;
import com.obrotia.app.network.AppRequestQueue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one of the logged-in student's lists (purchases, ID cards, admit cards) into a fragment's
 * list and adapter, ending the swipe refresh when the answer comes.
 */
final class OfflineStudentListLoader {

    /**
     * Private, so the class is used only through its static method.
     */
    private OfflineStudentListLoader() {
    }

    static void load(Fragment fragment, SwipeRefreshLayout swipeRefreshLayout, String file, String key,
                     List<JSONObject> list, RecyclerView.Adapter<?> adapter) {
        SharedPreferences prefs = fragment.requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        // Both ids are read once when load is called and captured by getParams; a missing id is
        // sent as "".
        String stuId = prefs.getString("stu_id", "");
        String instituteId = prefs.getString("institute_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.url(file),
                response -> {
                    if (!fragment.isAdded()) return; // the user has left the screen
                    // The spinner stops before parsing, so it ends even when the reply cannot be
                    // parsed.
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws if "status" is missing, which ends in the "Parsing
                        // error" toast.
                        if (obj.getString("status").equals("success")) {
                            JSONArray items = obj.getJSONArray(key);
                            // Clearing first makes a refresh replace the rows instead of adding
                            // them twice; an empty array leaves the list empty.
                            list.clear();
                            for (int i = 0; i < items.length(); i++) {
                                list.add(items.getJSONObject(i));
                            }
                            // A full refresh, since the whole list has been rebuilt.
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(fragment.getContext(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(fragment.getContext(), "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (!fragment.isAdded()) return; // the user has left the screen
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(fragment.getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                params.put("institute_id", instituteId);
                return params;
            }
        };

        // The request goes on the app's shared Volley queue; its callbacks run later, which is why
        // both check isAdded first.
        AppRequestQueue.get(fragment.requireContext()).add(request);
    }
}
