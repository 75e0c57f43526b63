// Stand-in for the Facebook SDK's AppEventsLogger (the real one sends app activations and events
// to Facebook's servers). It records activations and logged events in memory, in the order made.
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
        if (!FacebookSdk.isInitialized()) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        record("fb_mobile_activate_app");
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        record(eventName);
    }

    /** What was logged so far, oldest first. */
    public static synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    private static synchronized void record(String eventName) {
        events.add(eventName);
    }
}
