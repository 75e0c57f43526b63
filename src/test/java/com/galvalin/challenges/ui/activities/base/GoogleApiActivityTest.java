/*
 * Tests the shared base activity of the games screens. It checks how the next participant for a
 * turn is chosen from the match's participants and open auto-match slots. It also checks how
 * ending a turn finishes a seeded challenge and records its scores and result. Both tests set the
 * static match, and the second also sets the turn data, directly before calling the activity.
 */
package com.galvalin.challenges.ui.activities.base;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.data.models.TurnResult;
import com.galvalin.challenges.ui.activities.MainActivity;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoogleApiActivityTest {
    /**
     * An active match in which it is my turn; the first id is the creator, the ids are the
     * participants in order, and autoMatchSlots counts the seats still open.
     */
    private static TurnBasedMatch match(int autoMatchSlots, String... ids) {
        return new TurnBasedMatch("m", ids[0], 1, TurnBasedMatch.MATCH_STATUS_ACTIVE, TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN,
                0, new ArrayList<>(Arrays.asList(ids)), new ArrayList<>(), null, null, null, autoMatchSlots, false);
    }

    @Test public void theTurnGoesToTheNextParticipantThenBackToTheFirstOrToAnAutoMatchedOne() {
        AppDriver.seedPlayers("Ada");
        // The activity is only constructed, not created, since these calls need only the static
        // match.
        GoogleApiActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        GoogleApiActivity.match = match(0, "a", AppDriver.ME, "b");
        // With me in the middle, the turn passes to the next id; with me last and no open slot, it
        // wraps to the first. With an open slot, null leaves the turn for an auto-matched player.
        assertEquals("b", activity.getNextParticipantId());
        GoogleApiActivity.match = match(0, "a", "b", AppDriver.ME);
        assertEquals("a", activity.getNextParticipantId());
        GoogleApiActivity.match = match(1, "a", AppDriver.ME);
        assertNull(activity.getNextParticipantId());
    }

    /** Second scores that beat and tie the first: won and tied, and on the result screen first. */
    @Test public void theSecondScoreWinsOrTies() {
        AppDriver.seedPlayers("Ada");
        // Two challenges for stage 1 whose first score the asserts below read as 3.
        String[] ids = {AppDriver.seedChallenge(1, 3), AppDriver.seedChallenge(1, 3)};
        InMemoryGames.get().signIn(AppDriver.RIVAL);
        for (String id : ids) {
            InMemoryGames.get().acceptInvitation(id);
        }
        GoogleApiActivity main = (GoogleApiActivity) AppDriver.openAs(AppDriver.RIVAL);
        for (int i = 0; i < 2; i++) {
            final int m = i;
            // Each match and its unpacked turn data are set before endTurn, which reads them
            // statically.
            GoogleApiActivity.match = InMemoryGames.get().matches().get(i);
            GoogleApiActivity.turnData = Turn.unpersist(GoogleApiActivity.match.getData());
            // Ends the turn with 4, then 3: the first beats the seeded 3 and the second ties it.
            main.endTurn(4 - i);
            // Completion happens asynchronously, so this waits up to 3000 ms for the match's
            // status.
            AppDriver.idleUntil(() -> InMemoryGames.get().matches().get(m).getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE, 3000);
            assertEquals(i == 0 ? 0 : 2, InMemoryGames.get().results(ids[i]).get(0).getResult()); // won, tied
            TurnResult result = new TurnResult(InMemoryGames.get().matches().get(i));
            assertEquals(4 - i + " " + 3, result.myScore + " " + result.opponentScore);
            // A tie is still expected to count as won on the result screen.
            assertTrue(result.iWon());
        }
    }
}
