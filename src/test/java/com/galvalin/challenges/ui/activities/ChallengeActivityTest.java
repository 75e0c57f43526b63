/*
 * Exercises the challenge flow against InMemoryGames through AppDriver. The long test plays a
 * stage to five stars and opens ChallengeActivity from the quiz. It checks the list sections and
 * the paging footer, picks auto-match and the recent player, and checks that two matches start
 * with the player's score in their turn data. It then plays another stage from its card and checks
 * that no match changes. The other two tests check that stopping ChallengeActivity during an
 * endless load dismisses its loading dialog, and that a reused PlayerRowView ignores an avatar
 * meant for an earlier binding.
 */
package com.galvalin.challenges.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.ui.dialogs.LoadingDialog;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRow;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRowView;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {
    @Test public void challengeFromTheStageEndStartsAMatchWithEachPickedPlayer() {
        AppDriver.seedPlayers("Ada");
        // The 24 extra players give the circles list enough entries to fill a page.
        for (int i = 1; i < 25; i++) {
            InMemoryGames.get().addPlayer("p" + i, "Player " + i, null, null, null);
        }
        // An earlier match with Rival makes them a recent player.
        InMemoryGames.get().createMatch(TurnBasedMatchConfig.builder().addInvitedPlayer(AppDriver.RIVAL).build());
        Activity main = AppDriver.openAs(AppDriver.ME);
        AppDriver.tap(main, "Java Basics");
        // playFromCard answers every question, so the quiz ends on five stars before the challenge
        // starts.
        QuizActivity quiz = playFromCard(main, "Variables");

        quiz.findViewById(R.id.btn_challenge).performClick();
        ChallengeActivity challenge = (ChallengeActivity) AppDriver.go(quiz);
        // The footer appears once the circles page has loaded, and only then is the screen text
        // read.
        AppDriver.idleUntil(() -> challenge.listView.getFooterViewsCount() > 0, 3000);
        // Rival appears twice, once under Recently played and once under In your circles.
        assertEquals(Arrays.asList("Challenge", "Auto-match with a random player", "Recently played", "Rival",
                "In your circles", "Rival", "Player 1", "Player 2"), AppDriver.screenText(challenge));
        // A full page of 25 ends in "View more"; the next page comes back short, so it goes.
        challenge.listView.setSelection(challenge.listView.getCount() - 1);
        AppDriver.idleFor(100);
        // The View more row is found as the parent of its bottom card part.
        View viewMore = (View) challenge.findViewById(R.id.bottom_card_part).getParent();
        assertTrue(AppDriver.viewText(viewMore).contains("View more"));
        viewMore.performClick();
        // A short second page removes the footer.
        assertTrue(AppDriver.idleUntil(() -> challenge.listView.getFooterViewsCount() == 0, 3000));

        challenge.listView.setSelection(0);
        AppDriver.idleFor(100);
        // After scrolling to the top, child 1 is the Recently played header, which is why Rival is
        // child 2.
        challenge.listView.getChildAt(0).performClick(); // auto-match
        challenge.listView.getChildAt(2).performClick(); // Rival, played recently
        challenge.findViewById(R.id.action_done).performClick();
        AppDriver.back(challenge, quiz);
        // Waits for the earlier match plus the two new ones.
        AppDriver.idleUntil(() -> InMemoryGames.get().matches().size() == 3, 3000);
        List<TurnBasedMatch> matches = InMemoryGames.get().matches();
        // Matches are read in creation order: index 1 is the auto-match and index 2 is the match
        // with Rival.
        assertEquals(TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING, matches.get(1).getStatus());
        assertEquals(Arrays.asList(AppDriver.ME, AppDriver.RIVAL), matches.get(2).getParticipantIds());
        for (TurnBasedMatch match : matches.subList(1, 3)) {
            assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN, match.getTurnStatus());
            // Both new matches must use variant 1, and their decoded turn data must carry scoreP1
            // of 5.
            assertEquals(1, match.getVariant());
            assertEquals(5, Turn.unpersist(match.getData()).scoreP1);
        }

        // Then a solo stage, begun from its card, reports to no match.
        quiz.finish();
        AppDriver.back(quiz, main);
        quiz = playFromCard(main, "Conditionals");
        // No alert dialog appears, and the match with Rival is unchanged: still their turn,
        // scoreP1 still 5.
        assertNull(quiz.getFragmentManager().findFragmentByTag(THAlertDialog.DIALOG_TAG));
        TurnBasedMatch challenged = InMemoryGames.get().matches().get(2);
        assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN, challenged.getTurnStatus());
        assertEquals(5, Turn.unpersist(challenged.getData()).scoreP1);
    }

    /** Leaving while the recent players load takes the loading dialog away. */
    @Test public void stoppedWhileLoadingLeavesNoLoadingDialog() {
        AppDriver.seedPlayers("Ada");
        AppDriver.launch().finish();
        // Each call returns a new TestScheduler that nothing triggers, so the recent-players load
        // cannot complete.
        AppDriver.useSchedulers(new RxJavaSchedulersHook() {
            @Override public Scheduler getNewThreadScheduler() {
                return new TestScheduler(); // the load never ends
            }
        });
        try {
            // setup runs create, start and resume, during which the loading dialog is shown.
            ActivityController<ChallengeActivity> challenge = Robolectric.buildActivity(ChallengeActivity.class).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            // Pausing and then stopping, as when leaving the screen, must leave the dialog hidden.
            challenge.pause().stop();
            assertFalse(loading.isShowing());
        } finally {
            // This runs in finally so the blocked scheduler cannot reach later tests.
            AppDriver.realSchedulers();
        }
    }

    /** A player row reused before the earlier player's avatar arrives does not show that avatar. */
    @Test public void aReusedPlayerRowDropsTheEarlierAvatar() {
        Uri avatar = AppDriver.drawable("icon_profile");
        PlayerRowView view = new PlayerRowView(AppDriver.app());
        // Idling first runs whatever the new view posted before any binding happens.
        shadowOf(Looper.getMainLooper()).idle();
        view.bindTo(PlayerRow.PlayerRowBuilder.aPlayerRow().withName("Rival").withImageUri(avatar).build());
        // The second binding has no image URI, so any drawable seen afterwards can only come from
        // the first binding.
        view.bindTo(PlayerRow.PlayerRowBuilder.aPlayerRow().withName("Player 1").build());
        // runOneTask runs only the next posted task, not the whole queue.
        shadowOf(Looper.getMainLooper()).runOneTask(); // Rival's avatar arrives
        assertNull(((ImageView) view.findViewById(R.id.avatar)).getDrawable());
    }

    /** Taps the stage's card, then "Begin", and answers every question right. */
    private static QuizActivity playFromCard(Activity main, String stage) {
        QuizActivity quiz = AppDriver.beginStage(main, stage);
        // Gives one correct answer per question, counted down from getQuestionCount, and waits 300
        // ms after each.
        for (int i = QuizActivity.stage.getQuestionCount(); i > 0; i--) {
            quiz.onCorrectAnswerSubmitted(0);
            AppDriver.idleFor(300);
        }
        // Answering every question right must give five stars.
        assertTrue(AppDriver.screenText(quiz).contains("5 stars"));
        return quiz;
    }
}
