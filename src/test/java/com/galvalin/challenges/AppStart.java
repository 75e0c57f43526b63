package com.galvalin.challenges;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android would: the games stand-in has a player signed in under
 * the name given as -Dplayer, the manifest's launcher activity is started, and the activity it ends
 * on is printed with the text on its screen. Run: mvn -q test -Dtest=AppStart -Dplayer="Ada"
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test public void start() {
        AppDriver.seedPlayers(System.getProperty("player", "Player"));
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = AppDriver.launch();
        AppDriver.idleFor(1000);
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : AppDriver.screenText(activity)) {
            System.out.println("  " + text);
        }
    }
}
