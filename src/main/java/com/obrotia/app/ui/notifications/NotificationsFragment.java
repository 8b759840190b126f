/*
 * Shows a single text view whose content comes from a fragment-scoped NotificationsViewModel. The
 * view model's LiveData is observed with the view lifecycle owner, so updates stop when the view
 * is destroyed and resume on recreation.
 */
package com.obrotia.app.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrotia.app.databinding.FragmentNotificationsBinding;

public class NotificationsFragment extends Fragment {

    private FragmentNotificationsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Scoping the view model to this fragment keeps the same instance across view recreation
        // and configuration changes.
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.textNotifications;
        // Using getViewLifecycleOwner() rather than the fragment removes the observer together
        // with the view, so it never writes into a destroyed binding.
        notificationsViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView(); binding = null;
    }
}
