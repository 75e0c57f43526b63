package com.galvalin.challenges.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that hands every log line to Crashlytics, so a crash report carries the lines that
 * led to it; errors with a throwable are also recorded as non-fatal exceptions.
 */
public class CrashlyticsLogger extends Timber.Tree {

    @Override protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);
        if (t != null && priority >= Log.ERROR) {
            Crashlytics.logException(t);
        }
    }
}
