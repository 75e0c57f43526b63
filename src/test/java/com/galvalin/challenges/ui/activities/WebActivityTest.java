/*
 * Opens the third-party libraries list the way the settings screen does, taps one library's row
 * and checks that the web screen loads that library's page.
 */
package com.galvalin.challenges.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test public void aLibraryRowOpensItsPageHere() {
        // The list as the settings screen opens it.
        Activity libraries = AppDriver.start(new Intent(AppDriver.app(), SettingsActivity.class)
                .putExtra("settings_xml", R.xml.third_party_libraries));
        SettingsActivityTest.tapRow(libraries, "Retrofit");
        Activity web = AppDriver.follow(libraries);
        WebView view = (WebView) web.findViewById(R.id.webview);
        // The shadow records the last URL the web view loaded.
        assertEquals("https://github.com/square/retrofit", shadowOf(view).getLastLoadedUrl());
    }
}
