// Stand-in for Google Analytics' GoogleAnalytics: trackers queue the hits they send here, in
// memory, and dispatchLocalHits() delivers the queue. A run or test reads both lists back; each
// hit is the map of Measurement Protocol parameters ("&t", "&cd", "&ec", "&ea", "&el", "&ev",
// "&uid", "&tid", ...) the tracker and the hit builder set.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context application;
    private final List<Map<String, String>> queuedHits = new ArrayList<>();
    private final List<Map<String, String>> dispatchedHits = new ArrayList<>();

    private GoogleAnalytics(Context application) {
        this.application = application;
    }

    /** One instance per application object, so a new application starts with no hits. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) instance = new GoogleAnalytics(application);
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public synchronized void dispatchLocalHits() {
        dispatchedHits.addAll(queuedHits);
        queuedHits.clear();
    }

    synchronized void queue(Map<String, String> hit) {
        queuedHits.add(hit);
    }

    /** Hits sent and not dispatched yet, oldest first. */
    public synchronized List<Map<String, String>> getQueuedHits() {
        return new ArrayList<>(queuedHits);
    }

    /** Hits delivered by dispatchLocalHits(), oldest first. */
    public synchronized List<Map<String, String>> getDispatchedHits() {
        return new ArrayList<>(dispatchedHits);
    }
}
