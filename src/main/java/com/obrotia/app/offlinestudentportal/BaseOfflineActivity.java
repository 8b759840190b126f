package com.obrotia.app.offlinestudentportal;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.R;
import com.obrotia.app.databinding.OfflineportalActivityContainerBinding;

/**
 * Portal screens: a Toolbar, a navigation drawer and the screen's own layout in content_frame.
 * The drawer's item handling is left to the subclass.
 */
public class BaseOfflineActivity extends AppCompatActivity {

    protected void setContentLayout(int layoutRes, String title) {
        OfflineportalActivityContainerBinding binding = OfflineportalActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        setToolbarTitle(title);

        // The toggle puts the drawer button on the Toolbar and keeps its icon in step with the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        getLayoutInflater().inflate(layoutRes, binding.contentFrame, true);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
