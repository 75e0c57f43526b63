package com.galvalin.challenges.util.analytics;

import android.Manifest;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.CTAActivity;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class THAnalyticsTest {

    /** Screen names of screen views, "category/action" of events. */
    private static List<String> names(List<Map<String, String>> hits) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> hit : hits) {
            names.add("screenview".equals(hit.get("&t")) ? hit.get("&cd") : hit.get("&ec") + "/" + hit.get("&ea"));
        }
        return names;
    }

    @Test public void trackedScreensAndActionsAreSentAndFlushedWhenAScreenCloses() {
        AppDriver.seedPlayers("Ada");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.launch();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(AppDriver.app());
        List<String> queued = names(analytics.getQueuedHits());
        assertTrue(queued.toString(), queued.contains("Connect Social Account Screen")
                && queued.contains("Viewed App") && queued.contains("Viewed Course List"));

        ActivityController<CTAActivity> cta = Robolectric.buildActivity(CTAActivity.class).setup();
        cta.get().findViewById(R.id.btn_positive).performClick();
        assertTrue(names(analytics.getQueuedHits()).contains("Action/Go to Website Button Tapped"));

        cta.pause().stop().destroy();
        assertEquals(0, analytics.getQueuedHits().size());
        List<String> dispatched = names(analytics.getDispatchedHits());
        assertTrue(dispatched.toString(), dispatched.containsAll(queued)
                && dispatched.contains("Action/Go to Website Button Tapped"));
    }
}
