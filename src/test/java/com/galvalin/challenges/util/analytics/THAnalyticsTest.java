/*
 * Launches the app and checks the screen views and events queued by then, then runs a stage with
 * every question skipped, closes it and taps the positive button of the screen that follows. The
 * queue must then hold the website button event and two "Start Web Trial" events labelled with the
 * course and the stage. Leaving that screen must empty the queue, with the earlier hits and the
 * button event among those dispatched.
 */
package com.galvalin.challenges.util.analytics;

import android.Manifest;
import android.app.Activity;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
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
            // A hit whose "&t" is not "screenview" is named "category/action"; a missing key reads
            // as "null".
            names.add("screenview".equals(hit.get("&t")) ? hit.get("&cd") : hit.get("&ec") + "/" + hit.get("&ea"));
        }
        return names;
    }

    @Test public void trackedScreensAndActionsAreSentAndFlushedWhenAScreenCloses() {
        AppDriver.seedPlayers("Ada");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppDriver.launch();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(AppDriver.app());
        List<String> queued = names(analytics.getQueuedHits());
        assertTrue(queued.toString(), queued.contains("Connect Social Account Screen")
                && queued.contains("Viewed App") && queued.contains("Viewed Course List"));

        // The trial offer after a stage reached from its card, every question skipped.
        AppDriver.tap(main, "Java Basics");
        QuizActivity quiz = AppDriver.beginStage(main, "Variables");
        // One skip per question, counted down from the count of QuizActivity.stage, with 300 ms
        // idle after each click.
        for (int i = QuizActivity.stage.getQuestionCount(); i > 0; i--) {
            quiz.findViewById(R.id.action_skip).performClick();
            AppDriver.idleFor(300);
        }
        quiz.findViewById(R.id.action_close).performClick();
        Activity cta = AppDriver.go(quiz);
        cta.findViewById(R.id.btn_positive).performClick();
        assertTrue(names(analytics.getQueuedHits()).contains("Action/Go to Website Button Tapped"));
        List<String> labels = new ArrayList<>();
        // Only events with that action count, and their labels must come in order, course first.
        for (Map<String, String> hit : analytics.getQueuedHits()) {
            if ("Course where user tapped Start Web Trial".equals(hit.get("&ea"))) labels.add(hit.get("&el"));
        }
        assertEquals(Arrays.asList("Java Basics", "Variables"), labels);

        cta.finish();
        AppDriver.leave(cta);
        // Once the screen is left nothing stays queued, and the hits queued before must be among
        // those dispatched.
        assertEquals(0, analytics.getQueuedHits().size());
        List<String> dispatched = names(analytics.getDispatchedHits());
        assertTrue(dispatched.toString(), dispatched.containsAll(queued)
                && dispatched.contains("Action/Go to Website Button Tapped"));
    }
}
