/*
 * Shows one centered TextView with a fixed message in place of an inflated layout. The view is
 * built in code on each onCreateView call and keeps no state.
 */
package com.obrotia.app.ui.school;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrotia.app.R;

public class SchoolClassesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        TextView tv = new TextView(getContext());
        tv.setText("📢 Coming Soon in This Month");
        tv.setTextSize(24);
        tv.setTextColor(getResources().getColor(R.color.purple_500));
        tv.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, not dp, so the 200 px top and bottom space looks smaller on
        // denser screens; the text size of 24 is in sp.
        tv.setPadding(20, 200, 20, 200);

        return tv;
    }
}
