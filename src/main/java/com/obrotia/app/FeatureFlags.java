/*
 * Reads one boolean resource per portal feature and, for each one set to false, hides that
 * feature's navigation drawer item and sets its dashboard card to GONE. Flags that are true leave
 * both views as the layouts declare them, so apply only ever hides views. The activity's content
 * view must already hold the card views when apply is called.
 */
package com.obrotia.app;

import android.app.Activity;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

/**
 * Switches portal features on or off from res/values/bools.xml. A feature that is off
 * loses its drawer item and its dashboard card.
 */
public class FeatureFlags {

    public static void apply(Activity activity, NavigationView navigationView) {
        // flag, drawer item, dashboard card (0: the feature has no card)
        int[][] features = {
                {R.bool.feature_my_courses, R.id.nav_courses, R.id.card_feature_my_courses},
                {R.bool.feature_purchases, R.id.nav_purchase, R.id.card_feature_purchases},
                {R.bool.feature_id_card, R.id.nav_id_card, R.id.card_feature_id_card},
                {R.bool.feature_available_courses, R.id.nav_available_courses, R.id.card_feature_available_courses},
                {R.bool.feature_exams, R.id.nav_exams, R.id.card_feature_exams},
                {R.bool.feature_admit_card, R.id.nav_admit_card, R.id.card_feature_admit_card},
                {R.bool.feature_certificates, R.id.nav_cert, R.id.card_feature_certificates},
                {R.bool.feature_feedback, R.id.nav_feedback, R.id.card_feature_feedback},
                {R.bool.feature_my_institute, R.id.nav_institute, R.id.card_feature_my_institute},
                {R.bool.feature_change_login, R.id.nav_change_login, 0},
        };

        for (int[] feature : features) {
            if (!activity.getResources().getBoolean(feature[0])) {
                navigationView.getMenu().findItem(feature[1]).setVisible(false);
                // 0 is never a generated resource id, which lets it mark the change login row as
                // having no card to hide.
                if (feature[2] != 0) {
                    activity.findViewById(feature[2]).setVisibility(View.GONE);
                }
            }
        }
    }
}
