/*
 * Builds one shared OkHttpClient lazily. Its interceptor passes every request URL through
 * ApiConfig.route and swaps in the routed URL only when it differs, leaving the request untouched
 * otherwise.
 */
package com.obrotia.app.network;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ApiHttp {

    private static OkHttpClient client;

    private ApiHttp() {
    }

    // One client for the application.
    public static synchronized OkHttpClient client(Context context) {
        // Synchronized, so concurrent first calls create only one client.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String url = request.url().toString();
                        String routed = ApiConfig.route(url);
                        return chain.proceed(routed.equals(url)
                                ? request
                                : request.newBuilder().url(routed).build());
                    })
                    .build();
        }
        return client;
    }
}
