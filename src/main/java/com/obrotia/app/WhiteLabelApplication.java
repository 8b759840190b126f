/*
 * Checks the build configuration when the process starts and stops launch with an exception unless
 * APP_KEY is exactly 64 lowercase hex characters and APP_SCOPE is admin or institute; it then
 * creates the request queue and HTTP client.
 */
package com.obrotia.app;

import android.app.Application;

import com.obrotia.app.network.ApiHttp;
import com.obrotia.app.network.AppRequestQueue;

public class WhiteLabelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (!com.obrotia.app.BuildConfig.APP_KEY.matches("[a-f0-9]{64}")) {
            throw new IllegalStateException("White-label APP_KEY invalid hai.");
        }
        if (!"admin".equals(com.obrotia.app.BuildConfig.APP_SCOPE)
                && !"institute".equals(com.obrotia.app.BuildConfig.APP_SCOPE)) {
            throw new IllegalStateException("White-label APP_SCOPE invalid hai.");
        }
        AppRequestQueue.get(this);
        ApiHttp.client(this);
    }
}
