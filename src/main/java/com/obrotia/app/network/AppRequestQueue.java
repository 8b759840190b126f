/*
 * Hands out one Volley queue tied to the application context. If called with a different
 * application context, it stops the old queue and builds a new one. Its HurlStack rewrites each
 * URL through ApiConfig.route.
 */
package com.obrotia.app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public final class AppRequestQueue {

    private static RequestQueue queue;
    private static Context owner;

    private AppRequestQueue() {
    }

    // One queue for the application.
    public static synchronized RequestQueue get(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || owner != app) {
            if (queue != null) queue.stop();
            queue = Volley.newRequestQueue(app, new HurlStack(ApiConfig::route));
            owner = app;
        }
        return queue;
    }
}
