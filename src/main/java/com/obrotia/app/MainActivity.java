/*
 * Hosts the bottom-navigation shell: it inflates the layout, finds the NavController inside the
 * nav host fragment, links it to the bottom bar and then takes over item selection. Depending on
 * build scope, one tab opens PremiumContentActivity instead of a fragment (the institute tab for
 * admin, the student tab for institute). The login item launches LoginActivity, and the four main
 * tabs navigate inside the graph. An optional top bar, found by resource name, is hidden on home
 * and shown on other destinations. Nothing is wired if the host fragment or its controller is
 * missing.
 */
package com.obrotia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.obrotia.app.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ── Hide action bar ──
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home,
                R.id.navigation_offline,
                R.id.navigation_student,
                R.id.navigation_institute
        ).build();

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            if (navController != null) {
                // getIdentifier returns 0 when no id with this name exists, so the top bar is
                // treated as optional; with 0 no lookup is attempted and no visibility listener is
                // added.
                int topBarId = getResources().getIdentifier(
                        "instituteTopBar", "id", getPackageName());
                View customTopBar = topBarId == 0
                        ? null
                        : findViewById(topBarId);
                if (customTopBar != null) {
                    // The listener fires on every destination change, so the bar follows
                    // navigation from any source, including back presses, not only tab taps.
                    navController.addOnDestinationChangedListener((controller, destination, args) ->
                            customTopBar.setVisibility(destination.getId() == R.id.navigation_home
                                    ? View.GONE
                                    : View.VISIBLE));
                }
                NavigationUI.setupWithNavController(binding.navView, navController);


                // Set after setupWithNavController, this replaces the selection listener that call
                // installed, so every tap is decided here; returning true marks the tapped item as
                // selected, false keeps the previous selection.
                binding.navView.setOnItemSelectedListener(item -> {
                    int id = item.getItemId();

                    // ── FRANCHISEE MENU ──────────────────────────────────────
                    if (id == R.id.navigation_institute && "admin".equals(BuildConfig.APP_SCOPE)) {
                        Intent intent = new Intent(MainActivity.this, PremiumContentActivity.class);
                        intent.putExtra(PremiumContentActivity.EXTRA_SECTION, "franchisee");
                        startActivity(intent);
                        return false; // Return false so the tab is not selected
                    }

                    // ── STUDENT MENU ──────────────────────────────────────
                    else if (id == R.id.navigation_student && BuildConfig.APP_SCOPE.equals("institute")) {
                        Intent intent = new Intent(MainActivity.this, PremiumContentActivity.class);
                        intent.putExtra(PremiumContentActivity.EXTRA_SECTION, "student");
                        startActivity(intent);
                        return false; // Return false so the tab is not selected
                    }

                    // ── NORMAL NAVIGATION ────────────────────────────────────
                    if (id == R.id.navigation_home   || id == R.id.navigation_offline  ||
                            id == R.id.navigation_student || id == R.id.navigation_institute) {

                        // 1. Current destination check karein
                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null && currentDestination.getId() == id) {
                            return true; // Agar user already is screen par hai, toh kuch mat karo
                        }

                        // 2. Sirf new screen par navigate karein; the tabs above home replace each
                        // other, so back leads to home and no tab is stacked twice.
                        navController.navigate(id, null, new NavOptions.Builder().setLaunchSingleTop(true)
                                .setPopUpTo(navController.getGraph().getStartDestination(), false).build());
                        // Example: home, then offline, then student leaves only home and student
                        // on the back stack, so one back press returns to home.
                        return true;
                    }
                    // ── LOGIN TAB ────────────────────────────────────────────
                    else if (id == R.id.navigation_login) {
                        // Login opens a separate activity and returns true, so the login item
                        // shows as selected while the NavController destination stays unchanged.
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return true;
                    }

                    // Any other item id is ignored and left unselected.
                    return false;
                });
            }
        }
    }
}
