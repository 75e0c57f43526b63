/*
 * Follows the challenger through a finished challenge. After the match is seeded, the rival signs
 * in, accepts, writes a scoreP2 of 5 into the turn data and finishes the match. The player then
 * opens the app, starts from the inbox, accepts the rematch offer, and later opens the results
 * screen from the inbox's second row. The checks cover the rematch's participants and turn, the
 * result texts, and both avatars at full alpha.
 */
package com.galvalin.challenges.ui.activities;

import android.app.Activity;
import android.app.DialogFragment;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.galvalin.challenges.ui.fragments.home.InboxFragmentTest;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChallengeResultActivityTest {
    @Test public void theChallengerConfirmsTheFinishTakesTheRematchAndSeesTheResults() {
        AppDriver.seedPlayers("Ada");
        // The returned match id is what the rival's accept and finish calls act on.
        String id = AppDriver.seedChallenge(1, 2);
        // The calls that follow are made as the rival; openAs switches back to the player later.
        InMemoryGames.get().signIn(AppDriver.RIVAL);
        InMemoryGames.get().acceptInvitation(id);
        // The turn is read from match 0, given the rival's score, and written back through
        // finishMatch.
        Turn turn = Turn.unpersist(InMemoryGames.get().matches().get(0).getData());
        turn.scoreP2 = 5;
        InMemoryGames.get().finishMatch(id, turn.persist(), Collections.singletonList(new ParticipantResult(AppDriver.RIVAL, 0, -1)));

        MainActivity main = (MainActivity) AppDriver.openAs(AppDriver.ME);
        InboxFragmentTest.inbox(main).findViewById(R.id.btn_ok).performClick(); // "Get started"
        AppDriver.idleFor(300);
        // The rematch offer is the THAlertDialog found by its tag, and its text is read from the
        // dialog's window.
        DialogFragment offer = (DialogFragment) main.getFragmentManager().findFragmentByTag(THAlertDialog.DIALOG_TAG);
        assertEquals(Arrays.asList("Do you want a rematch?", "No.", "Sure, rematch!"),
                AppDriver.viewText(offer.getDialog().getWindow().getDecorView()));
        offer.getDialog().findViewById(R.id.btn_positive).performClick();
        // The rematch is created first and its first turn is taken after that.
        AppDriver.idleUntil(() -> InMemoryGames.get().matches().size() == 2 && InMemoryGames.get()
                .matches().get(1).getTurnStatus() != TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN, 3000);
        // The rematch is the second match, and the player who created it is listed first.
        TurnBasedMatch rematch = InMemoryGames.get().matches().get(1);
        assertEquals(Arrays.asList(AppDriver.ME, AppDriver.RIVAL), rematch.getParticipantIds());
        assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN, rematch.getTurnStatus());

        // Leaving and reopening rebuilds the inbox so the finished match offers its results.
        AppDriver.leave(main);
        main = (MainActivity) AppDriver.openAs(AppDriver.ME);
        InboxFragmentTest.inbox(main).getChildAt(1).findViewById(R.id.btn_ok).performClick(); // "See results"
        Activity results = AppDriver.go(main);
        AppDriver.idleFor(300);
        // The expected text is the headline, then a level label and a number for each player.
        assertEquals(Arrays.asList("Uh oh!", "Rival outscored you in Variables!", "Connoisseur", "5", "Amateur", "2"),
                AppDriver.screenText(results));
        // Each avatar shows fully once its player's image has loaded.
        assertEquals(1f, results.findViewById(R.id.p1_avatar).getAlpha(), 0);
        assertEquals(1f, results.findViewById(R.id.p2_avatar).getAlpha(), 0);
    }
}
