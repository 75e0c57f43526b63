/*
 * Checks the device's active network before each request and fails at once with a connectivity
 * error when there is none, instead of handing the call to the OkHttp-backed Retrofit client.
 */
package com.galvalin.challenges.data.api;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;

import javax.inject.Inject;

import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

public class ConnectivityAwareClient extends OkClient {
    private ConnectivityManager connectivityManager;

    @Inject
    public ConnectivityAwareClient(OkHttpClient client, ConnectivityManager manager) {
        super(client);
        this.connectivityManager = manager;
    }

    @Override
    public Response execute(Request request) throws IOException {
        if (!isConnected()) {
            // NoConnectivityException is an IOException, so it can leave execute within the
            // declared throws clause.
            throw new Errors.NoConnectivityException();
        }
        return super.execute(request);
    }

    public boolean isConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection; a network still connecting counts as
        // connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
