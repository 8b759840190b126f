package com.obrotia.app.network;

public final class ApiConfig {

    public static final String BASE_URL = "https://www.learning-portal.example/api/v1/";

    private ApiConfig() {
    }

    public static String url(String path) {
        return BASE_URL + path;
    }

    // With the JVM property api.server set (e.g. http://127.0.0.1:8080), https://<host>/<path>
    // goes to <api.server>/<host>/<path>; unset, the URL stays as it is.
    static String route(String url) {
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty() || !url.startsWith("https://")) {
            return url;
        }
        return server.replaceAll("/+$", "") + "/" + url.substring("https://".length());
    }
}
