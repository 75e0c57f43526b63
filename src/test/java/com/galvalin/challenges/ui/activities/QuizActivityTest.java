/*
 * Drives the quiz screen as a player would and checks marks, sounds, points, progress, stored
 * stars and what happens after a stage ends. Setup launches the home screen with stored quizzes.
 * It swaps RxJava's computation scheduler for a TestScheduler, so the answer timer and the share
 * debounce move only when a test advances the clock. It also records every media player that is
 * created, so result sounds can be checked. startQuiz loads a stored stage, puts the chosen
 * question types first and opens the quiz. answer then finds the right or a wrong input for
 * whichever question fragment is showing and submits it. The After method puts the real schedulers
 * back.
 */
package com.galvalin.challenges.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.QuizChoiceAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.galvalin.challenges.data.models.Course;
import com.galvalin.challenges.data.models.Course_Table;
import com.galvalin.challenges.data.models.QuestionStatus;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.Stage_Table;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.galvalin.challenges.ui.fragments.quiz.FillBlankFragment;
import com.galvalin.challenges.ui.fragments.quiz.MultipleChoiceFragment;
import com.galvalin.challenges.ui.fragments.quiz.ReorderFragment;
import com.galvalin.challenges.ui.fragments.quiz.StageCompletionFragment;
import com.galvalin.challenges.ui.widgets.AnswerEditText;
import com.galvalin.challenges.util.ShareUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking a stage's quiz (the three question types, hint, skip, close, points, progress) and
 *  finishing it (stars kept, share, the trial offer). */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Order matters: the grading test pairs type i with type (i + 1) mod 3 as its wrongly answered
     * second question.
     */
    static final String[] TYPES = {"multiplechoice", "fillintheblank", "reorder"};
    /** The clock of the answer timer (and of the share button's debounce). */
    final TestScheduler clock = new TestScheduler();
    /**
     * The create listener appends in creation order, so the last element is the sound of the most
     * recent answer.
     */
    final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    MainActivity main;

    @Before public void launch() {
        AppDriver.seedPlayers("Ada");
        AppDriver.awaitStartLoad(); // startQuiz reads the stored quizzes
        main = (MainActivity) AppDriver.launch();
        // Idles 300 ms so the home screen finishes loading before the schedulers are swapped.
        AppDriver.idleFor(300);
        // Only the computation scheduler is replaced, so elapsed answer time is exactly what each
        // test passes to advanceTimeBy.
        AppDriver.useSchedulers(new RxJavaSchedulersHook() {
            @Override public Scheduler getComputationScheduler() {
                return clock;
            }
        });
        // Every media source reports a 300 ms duration and no preparation delay, so result sounds
        // can be created and started without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @After public void realClock() {
        // Without this, the manual clock would stay installed for tests that run later.
        AppDriver.realSchedulers();
    }

    @Test public void questionsOfEveryTypeAreAnsweredMarkedAndCounted() {
        // Stage 1 with multiple choice first and fill-in-the-blank second; a progress maximum of 2
        // shows that the stage has two questions.
        QuizActivity quiz = startQuiz(1, "multiplechoice", "fillintheblank");
        ProgressBar progress = (ProgressBar) quiz.findViewById(R.id.quiz_progress);
        assertEquals(2, progress.getMax());
        assertEquals(0, progress.getProgress());

        // The hint dialog must show the current question's hint; its neutral button closes it
        // before the answer.
        quiz.findViewById(R.id.hint).performClick();
        assertEquals(QuizActivity.stage.getCurrentQuiz().getHint(), text(alert(quiz).findViewById(R.id.message)));
        alert(quiz).findViewById(R.id.btn_neutral).performClick();

        // The 8800 points asserted below depend on this elapsed time on the test clock.
        clock.advanceTimeBy(1201, TimeUnit.MILLISECONDS); // answered at 1200 ms
        answer(quiz, true);
        assertResult(quiz, R.drawable.ic_correct, R.raw.success);
        assertEquals(8800, QuizActivity.stage.getPoints());
        assertEquals(1, progress.getProgress());

        // Closing mid-quiz first asks for confirmation; the quiz only finishes after the positive
        // button, and it starts no other screen.
        quiz.findViewById(R.id.action_close).performClick();
        assertEquals(quiz.getString(R.string.confirm_exit_title), text(alert(quiz).findViewById(R.id.title)));
        assertFalse(quiz.isFinishing());
        alert(quiz).findViewById(R.id.btn_positive).performClick();
        assertTrue(quiz.isFinishing());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

        // Stage 2 answers its first question wrongly: points stay 0 but progress still reaches 1,
        // so progress counts answered questions, not correct ones.
        quiz = startQuiz(2, "fillintheblank", "reorder");
        progress = (ProgressBar) quiz.findViewById(R.id.quiz_progress);
        answer(quiz, false);
        assertResult(quiz, R.drawable.ic_incorrect, R.raw.failure);
        assertEquals(0, QuizActivity.stage.getPoints());
        assertEquals(1, progress.getProgress());
        answer(quiz, true);
        assertResult(quiz, R.drawable.ic_correct, R.raw.success);
        assertEquals(2, progress.getProgress());
        // After the last answer the question container holds the completion fragment instead of a
        // question.
        Fragment done = quiz.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(done instanceof StageCompletionFragment);
        // Its view made again shows the stars earned, without redeeming them again.
        quiz.getSupportFragmentManager().beginTransaction().detach(done).commitNow();
        quiz.getSupportFragmentManager().beginTransaction().attach(done).commitNow();
        assertEquals("3 stars", text(done.getView().findViewById(R.id.stage_title)));

        // 10000 points of 20000 give 3 stars: no trial offer on leaving.
        quiz.findViewById(R.id.action_close).performClick();
        assertTrue(quiz.isFinishing());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    /**
     * Each round takes a new stage whose first question has the round's type and is answered
     * rightly, and whose second has the next type and is answered wrongly.
     */
    @Test public void eachTypeGradesRightAndWrongAnswers() {
        for (int i = 0; i < TYPES.length; i++) {
            // The stage finished last round reloads the courses, and the next stage is read once
            // that reload has stored its quizzes again.
            if (i > 0) AppDriver.awaitStartLoad();
            // For example, in round 2, reorder is answered rightly and (2 + 1) % 3 = 0 picks
            // multiple choice as the wrong one.
            String wrongType = TYPES[(i + 1) % TYPES.length];
            QuizActivity quiz = startQuiz(i + 1, TYPES[i], wrongType);
            answer(quiz, true);
            answer(quiz, false);
            // The first argument is the failure message, so a failing assertion names the question
            // type.
            assertEquals(TYPES[i], QuestionStatus.CORRECT, QuizActivity.stage.getQuizzes().get(0).getStatus());
            assertEquals(wrongType, QuestionStatus.INCORRECT, QuizActivity.stage.getQuizzes().get(1).getStatus());
        }
    }

    /**
     * Reaches the quiz through the UI instead of startQuiz: course card, stage card, then the
     * overview's Begin.
     */
    @Test public void aFinishedStageKeepsItsStarsSharesThemAndOffersTheTrialAtTwoOrFewer() {
        AppDriver.tap(main, "Java Basics");
        AppDriver.idleFor(100);
        AppDriver.tap(main, "Variables");
        Activity overview = AppDriver.follow(main);
        AppDriver.tap(overview, "Begin");
        QuizActivity quiz = (QuizActivity) AppDriver.follow(overview);
        clock.advanceTimeBy(5, TimeUnit.SECONDS); // a late right answer: 5001 of 20000 points
        answer(quiz, true);
        AppDriver.idleFor(50);
        // Skipping the second and last question ends the stage, and that question's status is
        // stored as skipped.
        quiz.findViewById(R.id.action_skip).performClick();
        AppDriver.idleFor(100);
        assertEquals(QuestionStatus.SKIPPED, QuizActivity.stage.getQuizzes().get(1).getStatus());

        // The whole completion screen, in order: stars, the star count, the rank and the two
        // buttons.
        assertEquals(Arrays.asList("2 stars", "2", "Rookie", "Challenge a friend", "Share"), AppDriver.screenText(quiz));
        // The earned stars are expected on the stored stage, its course and the user alike, 2 at
        // each level.
        Stage stage = SQLite.select().from(Stage.class).where(Stage_Table.number.eq(1)).querySingle();
        assertEquals(2, stage.getStars());
        assertEquals(2, stage.getCumulativeStars());
        assertEquals(2, SQLite.select().from(Course.class).where(Course_Table.number.eq(1)).querySingle().getCumulativeStars());
        assertEquals(2, User.fetchFromDb().cumulativeStars);

        // Sharing waits on the test clock, so it is advanced 1500 ms, and idleUntil then polls up
        // to 5000 ms for a started activity.
        AppDriver.tap(quiz, "Share");
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        Intent[] started = new Intent[1];
        // A one-element array holds the intent because the lambda can capture only effectively
        // final locals.
        assertTrue(AppDriver.idleUntil(() -> (started[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null, 5000));
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the message so a failure shows it.
        assertTrue(text, text.startsWith("I scored 2 stars") && text.endsWith(ShareUtils.getUri(quiz)));
        // The stream extra must point to a file that is not empty.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        // At 2 stars, closing the finished stage opens the trial-offer screen rather than just
        // finishing.
        quiz.findViewById(R.id.action_close).performClick();
        Activity cta = AppDriver.follow(quiz);
        assertTrue(cta instanceof CTAActivity);
        AppDriver.tap(cta, cta.getString(R.string.cta_button));
        Intent web = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(CTAActivity.SITE, web.getDataString());
        assertTrue(AppEventsLogger.getLoggedEvents().contains("Clicked on go to website button"));
        // Queued and dispatched hits are merged so the event is found whether or not it has been
        // sent yet.
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(cta).getQueuedHits();
        hits.addAll(GoogleAnalytics.getInstance(cta).getDispatchedHits());
        assertTrue(hits.stream().anyMatch(hit -> "Go to Website Button Tapped".equals(hit.get("&ea"))));

        main.onBackPressed();
        AppDriver.idleFor(100);
        // Back on the home list, the course now shows the 2 stars earned.
        assertEquals(Arrays.asList("Home", "Settings", "Java Basics", "2", "Python Basics", "0"), AppDriver.screenText(main));
    }

    /** A row stretched to fill a short list of options drops the stretch when rebound in a long one. */
    @Test public void aReusedOptionRowIsNotKeptTall() {
        // A single multiple-choice question gives a short list of options, so its rows are
        // stretched.
        QuizActivity quiz = startQuiz(1, "multiplechoice");
        AppDriver.idleFor(50);
        ListView list = (ListView) quiz.findViewById(R.id.list);
        View row = list.getChildAt(0);
        int stretched = row.getMinimumHeight();
        assertTrue(stretched > 0);
        ((QuizChoiceAdapter) list.getAdapter()).replaceWith(Collections.nCopies(40, "option"));
        list.getAdapter().getView(0, row, list);
        assertTrue(row.getMinimumHeight() < stretched);
    }

    /** Starts a stage's quiz as its overview's Begin does, with questions of these types first. */
    static QuizActivity startQuiz(int stageNumber, String... types) {
        // The stored stage is read fresh, and prepareNewQuiz runs before the sort so the sort
        // orders the quiz list that is actually played.
        Stage stage = SQLite.select().from(Stage.class).where(Stage_Table.number.eq(stageNumber)).querySingle();
        stage.prepareNewQuiz();
        final List<String> order = Arrays.asList(types);
        // Types not listed rank after every listed one; for example, with order [fillintheblank,
        // reorder], multiplechoice ranks 2 and goes last. Collections.sort is stable, so equal
        // ranks keep their stored order.
        Collections.sort(stage.getQuizzes(), (a, b) -> rank(order, a.getType()) - rank(order, b.getType()));
        // The stage travels in the "score" extra, as the overview's Begin sends it.
        Intent intent = new Intent(AppDriver.app(), QuizActivity.class).putExtra("score", stage);
        return (QuizActivity) AppDriver.start(intent);
    }

    private static int rank(List<String> order, String type) {
        // An unlisted type gets order.size(), one past the last listed index.
        return order.contains(type) ? order.indexOf(type) : order.size();
    }

    /** Answers the question on screen rightly or not, as a player does; the result mark has not
     *  started to fade yet when it returns. */
    static void answer(QuizActivity quiz, boolean right) {
        // Idles 50 ms so the question fragment is in the container before it is looked up.
        AppDriver.idleFor(50);
        Fragment question = quiz.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> answers = QuizActivity.stage.getCurrentQuiz().getAnswers();
        View screen = question.getView();
        if (question instanceof MultipleChoiceFragment) {
            ListView list = (ListView) screen.findViewById(R.id.list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A right answer clicks the first row whose text equals the first stored answer; a
                // wrong one clicks the first row that differs.
                if (text(row.findViewById(R.id.answer)).equals(answers.get(0)) == right) {
                    list.performItemClick(row, i, i);
                    break;
                }
            }
        } else if (question instanceof FillBlankFragment) {
            List<View> blanks = new ArrayList<>();
            // Blanks are collected from the question text and keys from the on-screen keyboard,
            // each in view order.
            collect((ViewGroup) screen.findViewById(R.id.question_container), AnswerEditText.class, blanks);
            List<View> keys = new ArrayList<>();
            collect((ViewGroup) screen.findViewById(R.id.keyboard), TextView.class, keys);
            View submit = screen.findViewById(R.id.submit);
            for (int blank = 0; blank < answers.size(); blank++) {
                // The submit button must stay hidden until every blank has been filled.
                assertEquals(View.GONE, submit.getVisibility());
                for (View key : keys) {
                    // Keys match case-insensitively. For a wrong answer only blank 0 takes a
                    // non-matching key and later blanks take matching ones, so exactly one blank
                    // is wrong.
                    if (text(key).equalsIgnoreCase(answers.get(blank)) == (right || blank > 0)) {
                        key.performClick();
                        assertEquals(text(key), text(blanks.get(blank)));
                        break;
                    }
                }
            }
            assertEquals(View.VISIBLE, submit.getVisibility());
            submit.performClick();
        } else {
            assertTrue(question instanceof ReorderFragment);
            // A copy, so the swap leaves the quiz's own answer list untouched; a wrong answer
            // swaps the first two items.
            List<String> order = new ArrayList<>(answers);
            if (!right) Collections.swap(order, 0, 1);
            ListView list = (ListView) screen.findViewById(R.id.list);
            // Builds the order top-down: for each target slot it searches only rows below it and
            // drags the matching row up, so slots already placed are never moved again.
            for (int target = 0; target < order.size(); target++) {
                for (int row = target + 1; row < list.getChildCount(); row++) {
                    if (text(list.getChildAt(row).findViewById(R.id.text)).equals(order.get(target))) {
                        drag(list, row, target);
                        break;
                    }
                }
            }
            screen.findViewById(R.id.submit).performClick();
        }
        // Runs pending transactions so the result fragment exists before assertResult looks for
        // it.
        quiz.getSupportFragmentManager().executePendingTransactions();
    }

    /** Long-presses a row and drags it up to another row's place, as a finger does. */
    private static void drag(ListView list, int from, int to) {
        // The list only takes touches once its window has focus; idling the main looper lets that
        // change apply.
        list.getViewRootImpl().windowFocusChanged(true); // the quiz screen is in front
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // A step is a quarter of one row's pitch, row height plus divider. Moving from row 3 to
        // row 1 takes 4 × 2 + 1 = 9 steps, a little over two rows up.
        float step = (row.getHeight() + list.getDividerHeight()) / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for one second on the main looper makes the press long enough to start the drag.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // held: a long press
        for (int i = 1; i <= 4 * (from - to) + 1; i++) {
            y -= step;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idleFor(20);
    }

    private void assertResult(QuizActivity quiz, int mark, int sound) {
        // The result mark is shown in a fragment over android.R.id.content, not in the question
        // container.
        View result = quiz.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        ImageView image = (ImageView) result.findViewById(R.id.question_result);
        // The mark is identified by the drawable resource it was created from.
        assertEquals(mark, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The newest media player must play the expected sound and already be started.
        ShadowMediaPlayer played = sounds.get(sounds.size() - 1);
        assertEquals(sound, played.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
        AppDriver.idleFor(50);
    }

    /** The alert dialog on the activity's screen. */
    private static View alert(Activity activity) {
        AppDriver.idleFor(50);
        // The dialog is looked up by its tag in the framework fragment manager, not the support
        // one.
        return activity.getFragmentManager().findFragmentByTag(THAlertDialog.DIALOG_TAG).getView();
    }

    private static String text(View view) {
        // Casts to TextView, so it fails on any other kind of view.
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first in child order; a view that matches is added without searching inside it.
     */
    private static void collect(ViewGroup group, Class<?> type, List<View> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) found.add(child);
            else if (child instanceof ViewGroup) collect((ViewGroup) child, type, found);
        }
    }
}
