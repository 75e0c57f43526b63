package com.galvalin.challenges.data.api;

import com.galvalin.challenges.modules.ApiModule;

/**
 * The API hosts the app can talk to. A mock endpoint answers without a server.
 */
public enum ApiEndpoints {
    PRODUCTION("Production", ApiModule.PRODUCTION_API_ENDPOINT),
    MOCK_MODE("Mock Mode", "mock://");

    public final String name;
    public final String url;

    ApiEndpoints(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static boolean isMockMode(String endpoint) {
        return MOCK_MODE.url.equals(endpoint);
    }
}
