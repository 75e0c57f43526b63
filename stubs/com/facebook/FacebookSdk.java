// Stand-in for the Facebook SDK's FacebookSdk (4.5.0 is served, but at start it fetches app
// settings from Facebook's Graph API over the network, which this host does not have). It keeps
// the application id that the manifest gives and the context the app initialises it with.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {
    private static Context applicationContext;
    private static String applicationId;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager().getApplicationInfo(
                    applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            applicationId = info.metaData == null ? null
                    : String.valueOf(info.metaData.get("com.facebook.sdk.ApplicationId"));
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }
}
