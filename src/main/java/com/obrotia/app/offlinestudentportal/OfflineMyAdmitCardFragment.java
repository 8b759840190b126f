/*
 * Sets up the admit card screen: the fragment owns the list and hands it to the adapter, and
 * OfflineStudentListLoader fills it from the "admit_cards" array of get_my_admit_cards.php. The
 * list loads when the view opens and again on every swipe refresh.
 */
package com.obrotia.app.offlinestudentportal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrotia.app.databinding.OfflineportalFragmentMyAdmitCardBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the student's admit cards; each row opens its card.
 */
public class OfflineMyAdmitCardFragment extends Fragment {

    private OfflineportalFragmentMyAdmitCardBinding binding;
    /**
     * The list belongs to the fragment, not to its view, so a recreated view shows the old
     * contents until the next reload replaces them.
     */
    private final List<JSONObject> admitCardList = new ArrayList<>();
    private OfflineMyAdmitCardAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMyAdmitCardBinding.inflate(inflater, container, false);

        // The adapter must exist before loadAdmitCards runs, because the loader calls
        // notifyDataSetChanged on it.
        adapter = new OfflineMyAdmitCardAdapter(requireContext(), admitCardList);
        binding.recyclerViewAdmitCard.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewAdmitCard.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadAdmitCards);
        loadAdmitCards();

        return binding.getRoot();
    }

    private void loadAdmitCards() {
        OfflineStudentListLoader.load(this, binding.swipeRefreshLayout, "get_my_admit_cards.php", "admit_cards", admitCardList, adapter);
    }
}
