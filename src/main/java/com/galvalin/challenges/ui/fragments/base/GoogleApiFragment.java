package com.galvalin.challenges.ui.fragments.base;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

import timber.log.Timber;

/**
 * Fragment with its own {@link GoogleApiClient}, connected while the fragment is started.
 * Subclasses load their data in onConnected. Signing in is left to the activity, so a failed
 * connection is only logged here.
 */
public abstract class GoogleApiFragment extends MetricsFragment implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // Client used to interact with Google APIs.
    protected GoogleApiClient mGoogleApiClient;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
    }

    @Override public void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override public void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override public void onConnectionSuspended(int i) {
        Timber.d("onConnectionSuspended() called.");
    }

    @Override public void onConnectionFailed(ConnectionResult result) {
        Timber.d("onConnectionFailed() called, result: " + result);
    }
}
