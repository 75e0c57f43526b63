/*
 * Drives the whole app through AppDriver against the in-memory games service. It seeds thirty
 * players plus Ada and Rival with scores, opens the leaderboard tab, and reads the four boards
 * shown around the player from the header and row views in list order. It then clicks the all-time
 * global header and follows the activity that opens. There it checks the first page of 25 ranks
 * and a "View more" row, then the full list after that row is clicked, with only Ada's rows in the
 * user colour each time.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.LeaderboardActivity;
import com.galvalin.challenges.ui.views.leaderboard.header.LeaderboardHeaderView;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRowView;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static com.galvalin.challenges.AppDriver.ME;
import static com.galvalin.challenges.AppDriver.RIVAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets the lists lay out every board and row at once; the loops below read only
 * laid-out children through getChildAt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LeaderboardFragmentTest {
    private static final String BOARD = "YOUR_LEADERBOARD_ID";

    /**
     * The tab shows each board around the player (Rival shares a match, so is in circles; the
     * rival's score is a month old, so only all time); the all-time global board pages on.
     */
    @Test public void boardsAroundThePlayerOpenTheFullListThatPagesOn() {
        AppDriver.seedPlayers("Ada");
        InMemoryGames games = InMemoryGames.get();
        games.createMatch(TurnBasedMatchConfig.builder().addInvitedPlayer(RIVAL).build());
        long now = System.currentTimeMillis();
        // Players p0 to p29 score 0 to 2,900 in steps of 100, all this week, so Ada's 1,250 falls
        // between P13 and P12.
        for (int i = 0; i < 30; i++) {
            games.addPlayer("p" + i, "P" + i, null, null, "p" + i + "@example.com");
            games.putScore(BOARD, "p" + i, 100 * i, now);
        }
        games.putScore(BOARD, ME, 1250, now);
        // Thirty days back puts this score outside this week but inside all time. All time global
        // ranks Rival and p14 to p29 above P13, giving P13 rank 18, Ada 19 and P12 20; this week
        // drops Rival, so each is one rank higher.
        games.putScore(BOARD, RIVAL, 2050, now - 30L * 24 * 3600 * 1000);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final Activity main = AppDriver.launch();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        final ExpandableListView boards = boardList(main);
        // Waits up to 5000 ms for the tab's four boards to load.
        assertTrue(AppDriver.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return boards.getExpandableListAdapter().getGroupCount() == 4;
            }
        }, 5000));
        AppDriver.drawFrames(main, 2000);

        List<String> shown = new ArrayList<>();
        View allTimeGlobal = null;
        // Each header starts an entry "title subtitle:", and each row appends "rank name score" to
        // the latest entry, so headers must come before their rows; a row first would index -1 and
        // throw.
        for (int i = 0; i < boards.getChildCount(); i++) {
            View item = boards.getChildAt(i);
            if (item instanceof LeaderboardHeaderView) {
                shown.add(text(item, R.id.title) + " " + text(item, R.id.subtitle) + ":");
                if (shown.get(shown.size() - 1).equals("All Time Global:")) allTimeGlobal = item;
            } else {
                int last = shown.size() - 1;
                shown.set(last, shown.get(last) + " " + text(item, R.id.rank) + " " + text(item, R.id.title)
                        + " " + text(item, R.id.score));
            }
        }
        // Compared as sets, so the order of the boards does not matter.
        assertEquals(new HashSet<>(Arrays.asList("This Week In Circles: 1 Ada 1,250",
                "All Time In Circles: 1 Rival 2,050 2 Ada 1,250",
                "This Week Global: 17 P13 1,300 18 Ada 1,250 19 P12 1,200",
                "All Time Global: 18 P13 1,300 19 Ada 1,250 20 P12 1,200")), new HashSet<>(shown));

        int position = boards.getPositionForView(allTimeGlobal);
        boards.performItemClick(allTimeGlobal, position, boards.getItemIdAtPosition(position));
        final LeaderboardActivity board = (LeaderboardActivity) AppDriver.follow(main);
        final AdapterView<?> rows = board.findViewById(R.id.list);
        assertTrue(AppDriver.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                // 25 ranked rows plus the "View more" row.
                return rows.getCount() == 26;
            }
        }, 5000));
        AppDriver.drawFrames(board, 2000);
        List<String> page = AppDriver.screenText(board);
        assertEquals(Arrays.asList("Global", "1", "P29", "2,900"), page.subList(0, 4));
        // Rank 25 is P7 at 700, because Rival takes rank 10 between P21 and P20.
        assertEquals(Arrays.asList("25", "P7", "700", "View more"), page.subList(page.size() - 4, page.size()));
        assertOnlyAdaMarked(rows);

        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertTrue(AppDriver.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                // All 30 players plus Ada and Rival; the last, P0 at 0, is rank 32, and no "View
                // more" row is left.
                return rows.getCount() == 32;
            }
        }, 5000));
        AppDriver.drawFrames(board, 2000);
        page = AppDriver.screenText(board);
        assertEquals(Arrays.asList("32", "P0", "0"), page.subList(page.size() - 3, page.size()));
        assertFalse(page.contains("View more"));
        assertOnlyAdaMarked(rows);
    }

    /**
     * Finds the list inside the leaderboard tab's fragment, and fails the test if no such fragment
     * is attached.
     */
    private static ExpandableListView boardList(Activity main) {
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LeaderboardFragment) return fragment.getView().findViewById(R.id.list);
        }
        throw new AssertionError("no leaderboard tab");
    }

    private static void assertOnlyAdaMarked(AdapterView<?> rows) {
        int marked = ContextCompat.getColor(rows.getContext(), R.color.leaderboard_user_text);
        int seen = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (!(row instanceof LeaderboardRowView)) continue;
            TextView name = row.findViewById(R.id.title);
            // The message is the name; a row passes when it is Ada exactly when its name has the
            // user colour.
            assertEquals(name.getText().toString(), name.getText().toString().equals("Ada"),
                    name.getCurrentTextColor() == marked);
            seen++;
        }
        // At least a page of rows must be checked, so an empty or undrawn list cannot pass.
        assertTrue(seen >= 25);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
