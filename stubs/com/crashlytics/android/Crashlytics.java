// Stand-in for Crashlytics: the kit given to Fabric.with records, in memory, the log lines and
// exceptions it is given (none before Fabric.with, like the library); getInstance() and the
// getters read them back. No network.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics extends Kit {
    private static final String PRIORITY_LETTERS = "??VDIWEA";

    private final List<String> loggedMessages = new ArrayList<>();
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /** Recorded as logcat shows it, such as "E/Tag: message" for Log.ERROR. */
    public static void log(int priority, String tag, String msg) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics == null) return;
        char letter = priority >= 2 && priority <= 7 ? PRIORITY_LETTERS.charAt(priority) : '?';
        synchronized (crashlytics) {
            crashlytics.loggedMessages.add(letter + "/" + tag + ": " + msg);
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics == null) return;
        synchronized (crashlytics) {
            crashlytics.loggedExceptions.add(throwable);
        }
    }

    public synchronized List<String> getLoggedMessages() {
        return new ArrayList<>(loggedMessages);
    }

    public synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(loggedExceptions);
    }
}
