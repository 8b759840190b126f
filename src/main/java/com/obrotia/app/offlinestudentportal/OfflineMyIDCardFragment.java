/*
 * Sets up the ID card screen: the fragment owns the list, the adapter shows it, and
 * OfflineStudentListLoader fills it from the "id_cards" array of get_my_id_cards.php. The list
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

import com.obrotia.app.databinding.OfflineportalFragmentMyIdCardBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the student's ID cards; the front and back buttons open their images.
 */
public class OfflineMyIDCardFragment extends Fragment {

    private OfflineportalFragmentMyIdCardBinding binding;
    /**
     * The list belongs to the fragment, not to its view, so a recreated view shows the old cards
     * until the reload replaces them.
     */
    private final List<JSONObject> idCardList = new ArrayList<>();
    private OfflineMyIDCardAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineportalFragmentMyIdCardBinding.inflate(inflater, container, false);

        // The adapter must exist before loadIdCards runs, because the loader calls
        // notifyDataSetChanged on it.
        adapter = new OfflineMyIDCardAdapter(requireContext(), idCardList);
        binding.recyclerViewIDCard.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewIDCard.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadIdCards);
        loadIdCards();

        return binding.getRoot();
    }

    private void loadIdCards() {
        OfflineStudentListLoader.load(this, binding.swipeRefreshLayout, "get_my_id_cards.php", "id_cards", idCardList, adapter);
    }
}
