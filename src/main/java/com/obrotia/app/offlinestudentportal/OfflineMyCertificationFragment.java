/*
 * Loads and shows the current student's exam-result rows. When the view is created it reads stu_id
 * from the private "student_data" preferences and sends it on a Volley GET as an encoded query
 * parameter. A "success" reply has each certification_list entry turned into a model, kept in
 * reply order and handed to a new adapter. An empty array, any other status, a parse error or a
 * network error hides the spinner and shows the no-data text instead.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyCertificationFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView tvNoData;
    List<OfflineMyCertificationModel> certificationList;
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_mycertification, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewCertification);
        progressBar = view.findViewById(R.id.progressBar);
        tvNoData = view.findViewById(R.id.tvNoData);

        // A fresh list on each view creation keeps a re-created view from adding rows to the
        // previous ones.
        certificationList = new ArrayList<>();

        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        // With no stored id the default is an empty string, which is still sent as an empty stu_id
        // parameter.
        String stu_id = sharedPreferences.getString("stu_id", "");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadCertificationList(stu_id);

        return view;
    }

    private void loadCertificationList(String stu_id) {
        progressBar.setVisibility(View.VISIBLE);
        // Uri.encode escapes the id so characters such as '&' or spaces cannot break the query
        // string.
        String url = "https://www.school-portal.example/api/v1/get_my_certification_list.php?stu_id=" + Uri.encode(stu_id);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "status" key throws here and lands in the catch block, which
                        // also shows the no-data text.
                        if (jsonObject.getString("status").equals("success")) {
                            JSONArray arr = jsonObject.getJSONArray("certification_list");
                            if (arr.length() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                return;
                            }

                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                // getString throws for any missing key, so one bad entry aborts
                                // the whole parse before the adapter is set and no rows are shown.
                                OfflineMyCertificationModel model = new OfflineMyCertificationModel(
                                        obj.getString("admission_id"),
                                        obj.getString("exam_id"),
                                        obj.getString("stu_id"),
                                        obj.getString("examresults_id"),
                                        obj.getString("course_id"),
                                        obj.getString("coursesession_id"),
                                        obj.getString("batch_id"),
                                        obj.getString("institute_id"),
                                        obj.getString("course_exam_type"),
                                        obj.getString("exam_name"),
                                        obj.getString("course_name"),
                                        obj.getString("batch_name")
                                );
                                // Rows keep the server's order, which the adapter's last-of-group
                                // rule depends on.
                                certificationList.add(model);
                            }

                            // The adapter is set only after every entry has parsed, and it takes
                            // this list without copying it into another.
                            OfflineMyCertificationAdapter adapter = new OfflineMyCertificationAdapter(getContext(), certificationList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any exception in parsing, including JSON errors, ends in the no-data
                        // state instead of a partial list.
                        e.printStackTrace();
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                },
                error -> {
                    // On a Volley error the spinner is hidden and the no-data text shown; no retry
                    // is made here.
                    progressBar.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                });

        AppRequestQueue.get(requireContext()).add(request);
    }
}
