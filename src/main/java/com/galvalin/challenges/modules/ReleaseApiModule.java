/*
 * Release wiring: pins the endpoint to ApiEndpoints.PRODUCTION and binds the unqualified Retrofit
 * Client to a ConnectivityAwareClient built on the shared OkHttpClient, pulling in ApiModule and
 * DataModule for everything else.
 */
package com.galvalin.challenges.modules;

import android.net.ConnectivityManager;

import com.squareup.okhttp.OkHttpClient;
import com.galvalin.challenges.data.api.ApiEndpoints;
import com.galvalin.challenges.data.api.ConnectivityAwareClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.client.Client;

/**
 * Release builds are in {@link ApiEndpoints#PRODUCTION}.
 */
@Module(
        includes = {
                ApiModule.class,
                DataModule.class
        }
)
public class ReleaseApiModule {
    public static final String API_ENDPOINT = "https://learning-platform.example";

    @Provides @Singleton ApiEndpoints provideApiEndpoint(){
        return ApiEndpoints.PRODUCTION;
    }

    // This binding is for the Client type, separate from ApiModule's named OkClient bindings.
    @Provides @Singleton Client provideOkClient(OkHttpClient client, ConnectivityManager connectivityManager){
        return new ConnectivityAwareClient(client, connectivityManager);
    }
}
