/*
 * Tests the settings screen opened from home. The list must show its title, a log-out row and the
 * third-party libraries row. The libraries row starts another settings screen that lists
 * libraries, and log out clears the stored token, starts the connect screen and finishes settings.
 * tapRow is shared with the web screen test.
 */
package com.galvalin.challenges.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Taps the row of the settings list whose title is the given text. */
    static void tapRow(Activity settings, String title) {
        // Idles 100 ms so the preference list is populated before it is searched.
        AppDriver.idleFor(100);
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is a Preference; String.valueOf turns a null title into "null"
            // instead of throwing.
            if (title.equals(String.valueOf(((android.preference.Preference) adapter.getItem(i)).getTitle()))) {
                // A fresh row view is built from the adapter because the matching row may not be
                // on screen.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        // No row with that title fails the test.
        throw new AssertionError("no row " + title);
    }

    @Test public void settingsOpenFromHomeLibrariesOpenInAnotherScreenAndLogOutClearsTheTokenAndGoesToConnect() {
        AppDriver.seedPlayers("Ada");
        Activity main = AppDriver.launch();
        Prefs prefs = Treehouse.component(AppDriver.app()).prefs();
        // A token is set first, so its later absence proves that log out cleared it.
        prefs.setToken("token-1");
        AppDriver.tap(main, "Settings");
        Activity settings = AppDriver.follow(main);
        AppDriver.idleFor(100);
        List<String> texts = AppDriver.screenText(settings);
        assertTrue(texts.toString(), texts.contains("Settings") && texts.contains("Log out")
                && texts.contains(settings.getString(R.string.pref_third_party_title)));

        tapRow(settings, settings.getString(R.string.pref_third_party_title));
        // Tapping only records the intent, so the driver starts it explicitly to show the
        // libraries screen.
        Intent libraries = shadowOf(AppDriver.app()).getNextStartedActivity();
        Activity list = AppDriver.start(libraries);
        AppDriver.idleFor(100);
        assertTrue(AppDriver.screenText(list).toString(), AppDriver.screenText(list).contains("Retrofit"));

        tapRow(settings, "Log out");
        assertNull(prefs.token());
        // Log out must start the connect screen and finish settings.
        assertEquals(ConnectActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
