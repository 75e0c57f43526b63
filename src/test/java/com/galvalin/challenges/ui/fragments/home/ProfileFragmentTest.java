/*
 * Launches the app once and closes it, stores 12 cumulative stars, then relaunches and opens the
 * fourth tab. It checks the stats text, that the avatar shows the icon_star drawable given as
 * Ada's image, and that clicking the stats container signs out of games, clears the logged-in
 * preference and finishes the activity.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.User;
import com.google.android.gms.games.InMemoryGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.galvalin.challenges.AppDriver.ME;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** A player back with stars from an earlier visit sees them on the stats tab, then signs out. */
    @Test public void statsShowThePlayerWhoSignsOut() {
        AppDriver.seedPlayers("Ada");
        Uri avatar = AppDriver.drawable("icon_star");
        // Ada's avatar is the icon_star drawable, so the bitmap shown can be compared with that
        // resource decoded directly.
        InMemoryGames.get().addPlayer(ME, "Ada", avatar, avatar, "me@example.com");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first launch is closed before the stars are added, so the next launch finds them as
        // if from an earlier visit.
        AppDriver.launch().finish();
        User.updateCumulativeStars(12);

        Activity main = AppDriver.launch();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        AppDriver.drawFrames(main, 2000);
        List<String> screen = AppDriver.screenText(main);
        assertTrue(screen.toString(), screen.containsAll(java.util.Arrays.asList("Stats", "Ada", "12")));
        View stats = null;
        // The last ProfileFragment found supplies the view; with none, stats stays null and the
        // avatar lookup throws.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) stats = fragment.getView();
        }
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) stats.findViewById(R.id.avatar)).getDrawable();
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeResource(main.getResources(), R.drawable.icon_star)));

        stats.findViewById(R.id.container).performClick();
        assertNull(InMemoryGames.get().currentPlayerId());
        assertFalse(Treehouse.component(main).prefs().isLoggedIn());
        assertTrue(main.isFinishing());
    }
}
