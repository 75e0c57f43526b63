/*
 * Builds the API by calling the ApiModule, DataModule and NetworkModule provider methods directly,
 * without the component, so sign-in is checked against this wiring alone. The OkHttpClient is
 * created and redirected to the TokenServer before it is wrapped into the web and mobile
 * OkClients. Both RestAdapters share the same prefs and converter. Each test signs in through a
 * TestSubscriber and checks either the issued token or an UnauthorizedException.
 */
package com.galvalin.challenges.modules;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galvalin.challenges.data.api.ApiDelegate;
import com.galvalin.challenges.data.api.Errors;
import com.galvalin.challenges.data.api.requests.SessionRequest;
import com.galvalin.challenges.data.api.requests.SessionResponse;
import com.galvalin.challenges.util.Prefs;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import rx.observers.TestSubscriber;
import tokenserver.TokenServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signs in through the API stack that ApiModule, NetworkModule and DataModule build. */
@RunWith(RobolectricTestRunner.class)
public class ApiSignInTest {
    private TokenServer server;
    private ApiDelegate api;

    @Before public void setUp() throws Exception {
        server = new TokenServer(Collections.singletonMap("ada@example.com", "secret"));
        Application app = RuntimeEnvironment.getApplication();
        ApiModule apiModule = new ApiModule();
        DataModule dataModule = new DataModule();
        NetworkModule networkModule = new NetworkModule();
        OkHttpClient client = apiModule.provideOkHttpClient(app);
        // The redirect is done before the client is wrapped, so both adapters built on it reach
        // the server.
        server.redirect(client);
        ConnectivityManager connectivity = networkModule.provideConnectivityManager(app);
        Prefs prefs = dataModule.providePrefs(app);
        GsonConverter converter = dataModule.providGsonConverter(dataModule.provideGson());
        // The web and mobile adapters each get their own OkClient, request interceptor and error
        // handler, built over the one client, prefs and converter.
        RestAdapter web = apiModule.provideWebRestAdapter(apiModule.provideWebOkClient(client, connectivity),
                apiModule.provideWebRequestInterceptor(prefs), networkModule.provideErrorHandler(), converter);
        RestAdapter mobile = apiModule.provideApiRestAdapter(apiModule.provideAPIOkClient(client, connectivity),
                apiModule.provideApiRequestInterceptor(prefs), networkModule.provideErrorHandler(), converter);
        // provideApiDelegate combines the web and mobile APIs, and auth is called on the result.
        api = apiModule.provideApiDelegate(apiModule.provideWebApi(web), apiModule.provideApi(mobile));
    }

    @After public void tearDown() {
        server.stop();
    }

    private TestSubscriber<SessionResponse> signIn(String email, String password) {
        TestSubscriber<SessionResponse> subscriber = new TestSubscriber<>();
        api.auth(new SessionRequest(email, password)).subscribe(subscriber);
        // Waits at most 10 s. On a timeout no event is recorded, so the assertions that follow
        // fail.
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return subscriber;
    }

    @Test public void rightPasswordGetsTheIssuedToken() {
        TestSubscriber<SessionResponse> subscriber = signIn("ada@example.com", "secret");
        subscriber.assertNoErrors();
        // get(0) needs at least one emitted response, which a failed sign-in would not give.
        String token = subscriber.getOnNextEvents().get(0).accessToken;
        assertTrue(server.issued(token));
    }

    @Test public void wrongPasswordIsUnauthorized() {
        TestSubscriber<SessionResponse> subscriber = signIn("ada@example.com", "wrong");
        // Exactly one error is expected, and the 401 must reach the subscriber as
        // Errors.UnauthorizedException.
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof Errors.UnauthorizedException);
    }
}
