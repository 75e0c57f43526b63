package com.galvalin.challenges.util.analytics;

/**
 * Analytics contract with no tracking-library types in its signatures. Every method returns void,
 * so callers get no delivery result, and events may stay queued until flush is called.
 */
public interface Metrics {

    /**
     * Set a user profile identifier.
     *
     * @param userId User identifier
     */
    void setUserId(String userId);

    /**
     * Map a users navigation flow.
     *
     * @param screen Screen to check current user location.
     */
    void trackScreen(String screen);

    /**
     * Capture user events through ui actions.
     *
     * @param action Action occurred.
     */
    void trackAction(String action);

    /**
     * Capture device capability events.
     *
     * @param event Event occurred.
     */
    void trackEvent(String event);

    /**
     * Log user action according to specifics parameters set
     */
    void track(String category, String action, String label, long value);

    /**
     * Log user action according to specifics parameters set
     */
    void track(String category, String action, String label);

    /**
     * Log user action according to specifics parameters set
     */
    void track(String category, String action);

    /**
     * Flush event queue
     */
    void flush();

}
