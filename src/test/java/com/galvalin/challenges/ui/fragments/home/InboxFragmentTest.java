/*
 * Tests the inbox tab from the side of a challenged player. Two challenges are seeded, and the
 * rival signs in and accepts only the second. The inbox then shows the first with accept and
 * decline buttons and the second as accepted. Declining cancels the first. Playing the second with
 * one right and one wrong answer completes the match, and the test checks both scores, the result
 * and the leaderboard. Back in the inbox only the completed match is left. The inbox helper is
 * public for use by other tests.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.ui.activities.MainActivity;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {
    /** The inbox tab of the home screen, once loaded. */
    public static ListView inbox(MainActivity main) {
        main.viewPager.setCurrentItem(1, false); // as the Inbox tab does, without the slide
        AppDriver.idleFor(300);
        // The inbox is found among the support fragments; with none, the test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InboxFragment) {
                // The helper returns the list view inside the inbox fragment's view.
                return fragment.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no inbox");
    }

    @Test public void anInboxWithoutMatchesSaysSo() {
        AppDriver.seedPlayers("Ada");
        MainActivity main = (MainActivity) AppDriver.launch();
        // The list's parent also holds the empty-inbox view, which is visible when there are no
        // matches.
        View inbox = (View) inbox(main).getParent();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.empty_inbox).getVisibility());
    }

    @Test public void theChallengedPlayerAnswersInvitationsAndHisSecondScoreFinishesTheMatch() {
        AppDriver.seedPlayers("Ada");
        AppDriver.seedChallenge(1, 4); // to be declined
        String played = AppDriver.seedChallenge(1, 4);
        InMemoryGames.get().signIn(AppDriver.RIVAL);
        // Only the second challenge is accepted, so the first stays a pending invitation.
        InMemoryGames.get().acceptInvitation(played);
        MainActivity main = (MainActivity) AppDriver.openAs(AppDriver.RIVAL);
        ListView list = inbox(main);
        // Rows follow match order: the pending invitation first, then the accepted match.
        assertEquals(2, list.getChildCount());
        assertEquals(List.of("Ada has challenged you.", "Accept", "Decline"), AppDriver.viewText(list.getChildAt(0)));
        assertTrue(AppDriver.viewText(list.getChildAt(1)).containsAll(List.of("Ada has challenged you.", "Variables", "Challenge accepted")));
        TextView getStarted = list.getChildAt(1).findViewById(R.id.btn_ok);
        assertEquals("Get started", getStarted.getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_decline).performClick();
        AppDriver.idleFor(100);
        // Match 0 is the declined challenge.
        assertEquals(TurnBasedMatch.MATCH_STATUS_CANCELED, InMemoryGames.get().matches().get(0).getStatus());

        getStarted.performClick();
        // Get started opens the quiz for the accepted match.
        QuizActivity quiz = (QuizActivity) AppDriver.go(main);
        // The quiz's answer callbacks are called directly instead of through the question screens;
        // 0 is passed to the correct-answer one.
        quiz.onCorrectAnswerSubmitted(0);
        AppDriver.idleFor(300);
        quiz.onIncorrectAnswerSubmitted();
        // The match completes asynchronously, so this waits up to 3000 ms.
        AppDriver.idleUntil(() -> InMemoryGames.get().matches().get(1).getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE, 3000);
        assertTrue(AppDriver.screenText(quiz).contains("3 stars"));
        Turn turn = Turn.unpersist(InMemoryGames.get().matches().get(1).getData());
        // The seeded first score is 4 and the rival's is stored as 3, matching the 3 stars on
        // screen.
        assertEquals("4 3", turn.scoreP1 + " " + turn.scoreP2);
        ParticipantResult result = InMemoryGames.get().results(played).get(0);
        // The first result must be the rival's, with code 1, which the test labels lost.
        assertEquals(AppDriver.RIVAL + " lost", result.getParticipantId() + (result.getResult() == 1 ? " lost" : ""));
        // The top public all-time score must be the rival's 3.
        LeaderboardScore score = Games.Leaderboards.loadTopScores(null, "YOUR_LEADERBOARD_ID",
                LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC, 5).await().getScores().get(0);
        assertEquals("Rival 3", score.getScoreHolderDisplayName() + " " + score.getDisplayScore());

        // Back in the inbox: the declined invitation is gone, the match is complete.
        quiz.findViewById(R.id.action_close).performClick();
        AppDriver.back(quiz, main);
        AppDriver.idleFor(500);
        // The declined invitation is gone, so one row is left, and it shows the completed match.
        assertEquals(1, list.getChildCount());
        assertTrue(AppDriver.viewText(list.getChildAt(0)).containsAll(List.of("Complete", "See results")));
    }
}
