/*
 * Sets up the purchases screen: the fragment owns the list, the adapter shows it, and
 * OfflineStudentListLoader fills it from the "purchases" array of get_my_purchases.php. The list
 * loads when the view opens and again on every swipe refresh.
 */
package com.obrotia.app.offlinestudentportal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrotia.app.databinding.OfflineportalFragmentMypurchasesBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the student's fee payments; each row opens its receipt.
 */
public class OfflineMyPurchasesFragment extends Fragment {

    private OfflineportalFragmentMypurchasesBinding binding;
    /**
     * The list belongs to the fragment, not to its view, so a recreated view shows the old
     * purchases until the reload replaces them.
     */
    private final List<JSONObject> purchaseList = new ArrayList<>();
    private OfflineMyPurchasesAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMypurchasesBinding.inflate(inflater, container, false);

        // The adapter must exist before loadPurchases runs, because the loader calls
        // notifyDataSetChanged on it.
        adapter = new OfflineMyPurchasesAdapter(requireContext(), purchaseList);
        binding.recyclerViewMyPurchases.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewMyPurchases.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadPurchases);
        loadPurchases();

        return binding.getRoot();
    }

    private void loadPurchases() {
        OfflineStudentListLoader.load(this, binding.swipeRefreshLayout, "get_my_purchases.php", "purchases", purchaseList, adapter);
    }
}
