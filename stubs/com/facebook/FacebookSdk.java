// Stand-in for the Facebook SDK's FacebookSdk (4.5.0 is served, but at start it fetches app
// settings from Facebook's Graph API over the network, which this host does not have). It keeps
// whether the app has initialised it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static boolean initialized;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
