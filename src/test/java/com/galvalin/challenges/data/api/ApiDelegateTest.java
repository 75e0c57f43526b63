/*
 * Runs sign-in requests through graph.api() against a TokenServer that knows one email and
 * password. setUp reads the generated component's OkHttpClient provider by reflection and passes
 * the client to server.redirect, so that the graph's network stack reaches this server. tearDown
 * stops the server. The second test sends three failures in order to an AuthorizedAction bound to
 * a SettingsActivity: a rejected password, no active network, then a stopped server. After each
 * one it waits for the token to be revoked or for the matching alert dialog.
 */
package com.galvalin.challenges.data.api;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.galvalin.challenges.AppComponent;
import com.galvalin.challenges.AppDriver;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.api.requests.SessionRequest;
import com.galvalin.challenges.data.api.requests.SessionResponse;
import com.galvalin.challenges.rx.AuthorizedAction;
import com.galvalin.challenges.ui.activities.SettingsActivity;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import tokenserver.TokenServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs in through the api() of the graph that Treehouse builds, against the token server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiDelegateTest {
    private TokenServer server;
    private AppComponent graph;

    @Before public void setUp() throws Exception {
        server = new TokenServer(Collections.singletonMap("ada@example.com", "secret"));
        graph = Treehouse.component(AppDriver.app());
        // provideOkHttpClientProvider is a private field of the generated component, so it needs
        // setAccessible before it can be read. If the field is renamed, getDeclaredField throws
        // NoSuchFieldException.
        Field field = graph.getClass().getDeclaredField("provideOkHttpClientProvider");
        field.setAccessible(true);
        // The redirect reaches graph.api() only if the provider hands the API this same client.
        server.redirect(((Provider<OkHttpClient>) field.get(graph)).get());
    }

    @After public void tearDown() {
        server.stop();
    }

    @Test public void signInGetsAnIssuedToken() {
        // toBlocking().single() waits for the response and fails unless exactly one value is
        // emitted.
        SessionResponse response = graph.api().auth(new SessionRequest("ada@example.com", "secret"))
                .toBlocking().single();
        // issued confirms that the token came from this server, not merely that some string was
        // returned.
        assertTrue(server.issued(response.accessToken));
    }

    /** What an authorized request's subscriber does with a 401, no connection and a failed network. */
    @Test public void authorizedSubscriberRevokesOn401AndShowsConnectionAndNetworkErrors() {
        Activity screen = AppDriver.start(new Intent(AppDriver.app(), SettingsActivity.class));
        // A token is stored first so the 401 has something to revoke; success is token() turning
        // null.
        graph.prefs().setToken("expired");
        // The server refuses "wrong", which drives the 401 path.
        signIn(screen, "wrong");
        assertTrue(AppDriver.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return graph.prefs().token() == null;
            }
        }, 5000));

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current NetworkInfo is kept so it can be restored later; a null active network is
        // the no-connection case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn(screen, "secret");
        assertTrue(showsDialog(screen, R.string.connection_error_title));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network is back but the server is stopped, so the request now fails in transport
        // instead of being refused for lack of a connection.
        server.stop();
        signIn(screen, "secret");
        assertTrue(showsDialog(screen, R.string.network_error_title));
    }

    private void signIn(Activity screen, String password) {
        // observeOn delivers results on the main looper, where AuthorizedAction works with the
        // activity. The empty call leaves only its error handling to act.
        graph.api().auth(new SessionRequest("ada@example.com", password))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthorizedAction<SessionResponse>(screen) {
                    @Override public void call(SessionResponse response) {
                    }
                });
    }

    /**
     * Polls for up to 5000 ms for the THAlertDialog fragment. It requires the fragment's view to
     * exist before reading the title, so a dialog that is added but not yet created counts as not
     * shown.
     */
    private static boolean showsDialog(final Activity screen, final int title) {
        return AppDriver.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                Fragment dialog = screen.getFragmentManager().findFragmentByTag(THAlertDialog.DIALOG_TAG);
                return dialog != null && dialog.getView() != null && screen.getString(title).equals(
                        ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
            }
        }, 5000);
    }
}
