// Stand-in for Google Play services' GoogleApiClient. connect() answers on the main looper from
// the in-memory games service: connected when a player is signed in on the device, otherwise a
// failure whose resolution is the sign-in screen.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.InMemoryGames;

public final class GoogleApiClient {
    /** Action of the sign-in screen a failed connection resolves with. */
    private static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private boolean connecting;
    private boolean connected;

    private final Runnable attempt = new Runnable() {
        @Override public void run() {
            connecting = false;
            if (InMemoryGames.get().currentPlayerId() != null) {
                connected = true;
                if (callbacks != null) callbacks.onConnected(null);
            } else if (failedListener != null) {
                failedListener.onConnectionFailed(
                        new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, new Intent(ACTION_SIGN_IN)));
            }
        }
    };

    private GoogleApiClient(Builder builder) {
        callbacks = builder.callbacks;
        failedListener = builder.failedListener;
    }

    /** Does nothing while connected or already connecting. */
    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        main.post(attempt);
    }

    /** Also drops a connection attempt that has not answered yet. */
    public void disconnect() {
        main.removeCallbacks(attempt);
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
