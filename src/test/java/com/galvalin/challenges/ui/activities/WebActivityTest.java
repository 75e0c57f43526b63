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

    @Test public void showsThePageItsIntentCarries() {
        Activity web = AppDriver.start(new Intent(AppDriver.app(), WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, "https://learning.example/terms"));
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals("https://learning.example/terms", shadowOf(view).getLastLoadedUrl());
    }
}
