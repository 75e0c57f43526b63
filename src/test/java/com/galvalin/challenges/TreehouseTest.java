/*
 * Checks two application-level behaviours under Robolectric, reaching the running app and its
 * graph through AppDriver. The first test fills every place a login is kept: an account of
 * AccountHelper.ACCOUNT_TYPE in the shadowed AccountManager, a token and login flag in Prefs, and
 * the static Treehouse.user. It then calls Treehouse.logout and checks that each one is cleared.
 * The second test swaps the IO scheduler for a TestScheduler, so a sign-out can happen between
 * launch and the queued IO work, and then waits for Crashlytics to record the failure.
 */
package com.galvalin.challenges;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.crashlytics.android.Crashlytics;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.activities.ConnectActivity;
import com.galvalin.challenges.util.AccountHelper;
import com.galvalin.challenges.util.Prefs;
import com.google.android.gms.games.InMemoryGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TreehouseTest {

    @Test public void logoutForgetsTheUserTheAccountAndTheLogin() {
        AccountManager accounts = AccountManager.get(AppDriver.app());
        // The shadow registers the account directly, so the count of zero afterwards shows that
        // logout removed it through AccountManager.
        shadowOf(accounts).addAccount(new Account("ada@example.com", AccountHelper.ACCOUNT_TYPE));
        Prefs prefs = Treehouse.component(AppDriver.app()).prefs();
        prefs.setToken("token-1");
        prefs.login();
        // Treehouse.user is static, so it keeps its value across tests unless logout clears it.
        Treehouse.user = new User("Ada", "file:/ada.png", AppDriver.ME);

        Treehouse.logout(AppDriver.app());

        assertNull(Treehouse.user);
        assertEquals(0, accounts.getAccountsByType(AccountHelper.ACCOUNT_TYPE).length);
        assertNull(prefs.token());
        assertFalse(prefs.isLoggedIn());
    }

    /** A player who signs out before they are saved: the failed sign-in goes into the crash report. */
    @Test public void aFailedSignInIsLoggedToCrashlytics() {
        AppDriver.seedPlayers("Ada");
        final TestScheduler io = new TestScheduler();
        // Only the IO scheduler is replaced, and its work waits until triggerActions, which leaves
        // room to sign out first.
        AppDriver.useSchedulers(new RxJavaSchedulersHook() {
            @Override public Scheduler getIOScheduler() {
                return io;
            }
        });
        Activity activity;
        try {
            activity = AppDriver.launch();
            InMemoryGames.get().signOut();
            io.triggerActions();
        } finally {
            // This runs in finally so that a failing launch cannot leave the TestScheduler
            // installed for later tests.
            AppDriver.realSchedulers();
        }
        final Crashlytics crashlytics = Crashlytics.getInstance();
        // The exception may be recorded after the triggered actions return, so this polls for up
        // to 5000 ms instead of asserting at once.
        assertTrue(AppDriver.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return !crashlytics.getLoggedExceptions().isEmpty();
            }
        }, 5000));
        assertTrue(activity instanceof ConnectActivity);
        boolean logged = false;
        for (String message : crashlytics.getLoggedMessages()) {
            // The |= keeps the flag set once any logged message has the prefix, whatever its
            // position in the list.
            logged |= message.startsWith("E/null: Failed to login user: ");
        }
        assertTrue(logged);
        assertTrue(crashlytics.getLoggedExceptions().get(0) instanceof NullPointerException);
    }
}
