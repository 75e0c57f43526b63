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

import com.google.android.gms.games.InMemoryGames;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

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

    /** Two known players; the first one, under the given name, is signed in on the device. */
    public static void seedPlayers(String myName) {
        InMemoryGames.reset();
        Uri avatar = Uri.parse("android.resource://" + app().getPackageName() + "/drawable/icon_profile");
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
        idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return false;
            }
        }, millis);
    }

    /** Starts the manifest's launcher activity and follows the activities it opens. */
    public static Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return follow(start(launcher));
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
        while (true) {
            final Intent[] next = new Intent[1];
            idleUntil(new Callable<Boolean>() {
                @Override public Boolean call() {
                    next[0] = shadowOf(app()).getNextStartedActivity();
                    return next[0] != null;
                }
            }, 3000);
            if (next[0] == null || next[0].getComponent() == null) {
                return current;
            }
            current = start(next[0]);
        }
    }

    /** The texts of the text views on the activity's screen (not off it), in layout order. */
    public static List<String> screenText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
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
}
