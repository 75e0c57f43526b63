package com.galvalin.challenges.data.api;

import com.galvalin.challenges.modules.ApiModule;

/**
 * The API hosts the app can talk to. A mock endpoint answers without a server.
 */
public enum ApiEndpoints {
    PRODUCTION(ApiModule.PRODUCTION_API_ENDPOINT),
    MOCK_MODE("mock://");

    public final String url;

    ApiEndpoints(String url) {
        this.url = url;
    }

    public static boolean isMockMode(String endpoint) {
        return MOCK_MODE.url.equals(endpoint);
    }
}
