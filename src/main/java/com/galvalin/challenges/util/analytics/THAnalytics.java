package com.galvalin.challenges.util.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Metrics over Google Analytics: screens are screen views, everything else is an event with a
 * category, an action and an optional label and value. trackAction and trackEvent use the
 * categories "Action" and "Event", as the screens do when they call track.
 */
public class THAnalytics implements Metrics {
    private static final String TRACKING_ID = "UA-00000000-1";

    private final GoogleAnalytics analytics;
    private final Tracker tracker;

    public THAnalytics(GoogleAnalytics analytics) {
        this.analytics = analytics;
        this.tracker = analytics.newTracker(TRACKING_ID);
    }

    @Override public void setUserId(String userId) {
        tracker.set("&uid", userId);
    }

    @Override public void trackScreen(String screen) {
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override public void trackAction(String action) {
        track("Action", action);
    }

    @Override public void trackEvent(String event) {
        track("Event", event);
    }

    @Override public void track(String category, String action, String label, long value) {
        tracker.send(event(category, action).setLabel(label).setValue(value).build());
    }

    @Override public void track(String category, String action, String label) {
        tracker.send(event(category, action).setLabel(label).build());
    }

    @Override public void track(String category, String action) {
        tracker.send(event(category, action).build());
    }

    @Override public void flush() {
        analytics.dispatchLocalHits();
    }

    private static HitBuilders.EventBuilder event(String category, String action) {
        return new HitBuilders.EventBuilder().setCategory(category).setAction(action);
    }
}
