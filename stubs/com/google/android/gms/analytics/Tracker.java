// Stand-in for Google Analytics' Tracker: parameters set on it go with every hit it sends; sent
// hits are queued in its GoogleAnalytics.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> parameters = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        parameters.put("&tid", trackingId);
    }

    /** A parameter sent with every later hit, such as "&uid" for the user id. */
    public void set(String key, String value) {
        parameters.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(parameters);
        sent.putAll(hit);
        analytics.queue(sent);
    }
}
