package com.galvalin.challenges;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

import com.raizlabs.android.dbflow.structure.AsyncModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as Android would: seeds the games stand-in, starts activities, reads the screen. */
public final class AppDriver {
    public static final String ME = "player-me";
    public static final String RIVAL = "player-rival";

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The address of one of the app's drawables, as a player's image. */
    public static Uri drawable(String name) {
        return Uri.parse("android.resource://" + app().getPackageName() + "/drawable/" + name);
    }

    /** RxJava takes its schedulers from the hook until realSchedulers(). */
    public static void useSchedulers(RxJavaSchedulersHook hook) {
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerSchedulersHook(hook);
        Schedulers.reset();
    }

    public static void realSchedulers() {
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
    }

    /** Two known players; the first one, under the given name, is signed in on the device. */
    public static void seedPlayers(String myName) {
        InMemoryGames.reset();
        Uri avatar = drawable("icon_profile");
        InMemoryGames.get().addPlayer(ME, myName, avatar, avatar, "me@example.com");
        InMemoryGames.get().addPlayer(RIVAL, "Rival", avatar, avatar, "rival@example.com");
        InMemoryGames.get().signIn(ME);
    }

    /** Runs what background threads hand to the main thread until the condition holds. */
    public static boolean idleUntil(Callable<Boolean> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            do {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(10);
            } while (System.currentTimeMillis() < end);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return false;
    }

    public static void idleFor(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Starts the manifest's launcher activity and follows the activities it opens. */
    public static Activity launch() {
        return follow(start(launcher()));
    }

    private static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens each activity the current one starts, until none starts for a while. */
    public static Activity follow(Activity current) {
        return open(current, false);
    }

    /** Like follow, but each screen that opens another is left (see leave), as Android does. */
    public static Activity go(Activity current) {
        return open(current, true);
    }

    private static Activity open(Activity current, boolean leaving) {
        final Intent[] next = new Intent[1];
        while (idleUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 3000)
                && next[0].getComponent() != null) {
            if (leaving) leave(current);
            current = start(next[0]);
        }
        return current;
    }

    /** The texts of the text views on the activity's screen (not off it), in layout order. */
    public static List<String> screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Android's part when a screen is covered or finishes: paused and stopped, and destroyed once finishing. */
    public static void leave(Activity activity) {
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(activity), "controller");
        screen.pause().stop();
        if (activity.isFinishing()) {
            screen.destroy();
        }
    }

    /** The top screen has finished: it goes, and the one below comes back with its result, if one was set. */
    public static Activity back(Activity finished, Activity below) {
        leave(finished);
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(below), "controller");
        screen.restart();
        if (shadowOf(finished).getResultIntent() != null) {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        screen.resume();
        return below;
    }

    /** The player signs in on the device in place of whoever was and opens the app (see go) in a new process: no match or turn in memory. */
    public static Activity openAs(String playerId) {
        Treehouse.logout(app());
        GoogleApiActivity.match = null;
        GoogleApiActivity.turnData = null;
        InMemoryGames.get().signIn(playerId);
        return go(start(launcher()));
    }

    /** The texts shown in the view, as screenText. */
    public static List<String> viewText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** In the games stand-in, ME has played the stage for these stars and challenged RIVAL; the match id. */
    public static String seedChallenge(int stage, int stars) {
        InMemoryGames.get().signIn(ME);
        String id = InMemoryGames.get().createMatch(TurnBasedMatchConfig.builder().addInvitedPlayer(RIVAL)
                .setVariant(stage).build()).getMatch().getMatchId();
        Turn turn = new Turn();
        turn.stageId = stage;
        turn.scoreP1 = stars;
        InMemoryGames.get().takeTurn(id, turn.persist(), RIVAL);
        return id;
    }

    /** Lets time pass on the main looper's clock, drawing the screen each frame as a device does,
     *  so that scrolls and view animations run to their end. */
    public static void drawFrames(Activity activity, long millis) {
        View screen = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            screen.draw(new Canvas(frame));
        }
    }

    /** Taps the view showing this text on the activity's screen: the clickable view under it. */
    public static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                while (!view.isClickable()) view = (View) view.getParent();
                view.performClick();
                return;
            }
        }
        throw new AssertionError("not on screen: " + text);
    }

    /** Taps the stage's card on the home screen, then "Begin" on its overview: the quiz (see go). */
    public static QuizActivity beginStage(Activity main, String stage) {
        idleFor(100);
        tap(main, stage);
        Activity overview = go(main);
        tap(overview, "Begin");
        return (QuizActivity) go(overview);
    }

    /** Waits for the course load under way (the application's start, or a finished stage's
     *  reload), its database work included. Call it before anything runs the main looper: the load
     *  ends there. */
    public static void awaitStartLoad() {
        final boolean[] subscribed = {false}, loaded = {false};
        Subscription subscription = Treehouse.component(app()).courseLoader().cachedCourses()
                .subscribe(courses -> loaded[0] |= subscribed[0] && Looper.myLooper() == Looper.getMainLooper());
        subscribed[0] = true;
        if (!idleUntil(() -> loaded[0], 10000)) throw new AssertionError("the courses did not load");
        subscription.unsubscribe();
        AsyncModel.awaitQueued();
    }
}
