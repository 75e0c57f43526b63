/*
 * Tests the start-up path against an in-memory games service. A seeded player signs in, and the
 * test checks the stored user record, the login flag and that the home screen opens. Granting or
 * denying the accounts permission decides whether an email is stored. A player added with no image
 * values still signs in, and the stats tab shows them. Each test seeds its players before
 * launching.
 */
package com.galvalin.challenges.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.User;
import com.google.android.gms.games.InMemoryGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher signs the games player in, stores the user and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {

    @Test public void launcherSignsInStoresTheUserAndOpensMainThenGoesStraightThere() {
        AppDriver.seedPlayers("Ada");
        // Granting the accounts permission before launch is what lets an email be stored; the
        // denial test below expects none.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // The flag starts false, so the later true assertion proves that this sign-in set it.
        assertFalse(Treehouse.component(AppDriver.app()).prefs().isLoggedIn());

        Activity home = AppDriver.launch();

        assertTrue(home instanceof MainActivity);
        User user = User.fetchFromDb();
        assertEquals("Ada", user.name);
        assertEquals(AppDriver.ME, user.gamesId);
        assertEquals("me@example.com", user.email);
        assertEquals("android.resource://com.galvalin.challenges/drawable/icon_profile", user.imageUri);
        assertTrue(Treehouse.component(AppDriver.app()).prefs().isLoggedIn());

        // With the login flag set, a second start opens the home screen without signing in.
        InMemoryGames.get().signOut();
        // The games service is signed out here, so reaching the home screen can only come from the
        // stored flag.
        assertTrue(AppDriver.launch() instanceof MainActivity);
    }

    /** A player without a high-resolution image is stored with none, and the stats tab shows them. */
    @Test public void aPlayerWithoutAHighResolutionImageSignsIn() {
        AppDriver.seedPlayers("Ada");
        // Adds the player again under the same id with both image arguments null; the stored
        // user's image is then expected to be null.
        InMemoryGames.get().addPlayer(AppDriver.ME, "Ada", null, null, "me@example.com");

        Activity home = AppDriver.launch();

        assertTrue(home instanceof MainActivity);
        assertNull(User.fetchFromDb().imageUri);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        // Runs 2000 ms of frames so the tab switch has finished before the screen text is read.
        AppDriver.drawFrames(home, 2000);
        assertTrue(AppDriver.screenText(home).containsAll(Arrays.asList("Stats", "Ada")));
    }

    @Test public void withoutTheAccountsPermissionTheEmailIsLeftOut() {
        AppDriver.seedPlayers("Ada");
        // Denying the permission still lets sign-in reach the home screen; only the email is
        // expected to be null.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.GET_ACCOUNTS);

        assertTrue(AppDriver.launch() instanceof MainActivity);

        User user = User.fetchFromDb();
        assertEquals("Ada", user.name);
        assertNull(user.email);
    }
}
