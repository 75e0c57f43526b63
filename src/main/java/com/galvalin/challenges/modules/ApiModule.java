/*
 * Wires two parallel Retrofit stacks, one for the mobile API endpoint and one for the web host,
 * and keeps them apart with @Named qualifiers. Each stack runs from the shared cached
 * OkHttpClient, through its own ConnectivityAwareClient and header interceptor, into a RestAdapter
 * that turns the Api interface into a live proxy; the two proxies meet in ApiDelegate. Error
 * handling and JSON conversion come from the included NetworkModule and DataModule.
 */
package com.galvalin.challenges.modules;

import android.app.Application;
import android.net.ConnectivityManager;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.galvalin.challenges.data.api.Api;
import com.galvalin.challenges.data.api.ApiDelegate;
import com.galvalin.challenges.data.api.ConnectivityAwareClient;
import com.galvalin.challenges.util.Prefs;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

@Module(
        includes = {
                NetworkModule.class,
                DataModule.class
        }
)
public class ApiModule {

    // Upper bound of the on-disk HTTP cache in bytes: 50 * 1024 * 1024 = 52,428,800, about 50 MiB.
    static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    public static final String PRODUCTION_API_ENDPOINT = "https://api.learning-platform.example";
    public static final String API_VERSION = "application/vnd.treehouse.v1";

    public static final String API_OKCLIENT = "api.client";
    public static final String WEB_OKCLIENT = "web.client";
    public static final String API_INTERCEPTOR = "api.interceptor";
    public static final String WEB_INTERCEPTOR = "web.interceptor";
    public static final String API_ADAPTER = "api.adapter";
    public static final String WEB_ADAPTER = "web.adapter";
    public static final String WEB_API = "web.api";
    public static final String MOBILE_API = "mobile.api";
    public static final String USER_AGENT;

    static {
        // Built once when the class loads; if the http.agent system property is unset, string
        // concatenation appends the literal text null.
        USER_AGENT = "Learning Android/11 - "
                + System.getProperty("http.agent");
    }

    // Both Api bindings create the same interface and differ only in which named RestAdapter, and
    // so which endpoint and headers, backs them.
    @Provides @Named(MOBILE_API) @Singleton Api provideApi(@Named(API_ADAPTER) RestAdapter adapter){
        return adapter.create(Api.class);
    }

    @Provides @Named(WEB_API) @Singleton Api provideWebApi(@Named(WEB_ADAPTER) RestAdapter adapter){
        return adapter.create(Api.class);
    }

    // ApiDelegate receives the web Api first and the mobile Api second; swapping the qualifiers
    // would swap the hosts it talks to.
    @Provides @Singleton ApiDelegate provideApiDelegate(@Named(WEB_API) Api web, @Named(MOBILE_API) Api mobile){
        return new ApiDelegate(web, mobile);
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(Application app){
        return createOkHttpClient(app);
    }

    @Provides @Named(API_INTERCEPTOR)
    RequestInterceptor provideApiRequestInterceptor(final Prefs prefs){
        return new RequestInterceptor() {
            @Override public void intercept(RequestFacade request) {
                // The token is read from Prefs on every request, so a login or logout takes effect
                // on the next call without rebuilding the adapter; with no token the request goes
                // out without Authorization.
                String token = prefs.token();
                if(token != null){
                    request.addHeader("Authorization", "Bearer " + prefs.token());
                }
                // Every mobile API request declares the vendor media type in API_VERSION as its
                // Accept header.
                request.addHeader("Accept", API_VERSION);
                request.addHeader("User-Agent", ApiModule.USER_AGENT);
            }
        };
    }

    @Provides @Named(WEB_INTERCEPTOR)
    RequestInterceptor provideWebRequestInterceptor(final Prefs prefs) {
        return new RequestInterceptor() {
            @Override public void intercept(RequestFacade request) {
                // Same token rule as the API interceptor, but no Accept header is added, so web
                // requests carry only Authorization (when a token exists) and User-Agent.
                String token = prefs.token();
                if (token != null) {
                    request.addHeader("Authorization", "Bearer " + prefs.token());
                }

                request.addHeader("User-Agent", ApiModule.USER_AGENT);
            }
        };
    }

    /**
     * OkClient wrapper
     * @param client The {@link com.squareup.okhttp.OkHttpClient} to be wrapped
     * @return The {@link retrofit.client.OkClient}
     */
    @Provides
    @Named(API_OKCLIENT)
    @Singleton
    OkClient provideAPIOkClient(OkHttpClient client, ConnectivityManager connectivityManager) {
        // Both named clients wrap the same singleton OkHttpClient, so the API and web stacks share
        // its disk cache.
        return new ConnectivityAwareClient(client, connectivityManager);
    }

    @Provides
    @Named(WEB_OKCLIENT)
    @Singleton
    OkClient provideWebOkClient(OkHttpClient client, ConnectivityManager connectivityManager) {
        return new ConnectivityAwareClient(client, connectivityManager);
    }

    /**
     * Build the API specific {@link retrofit.RestAdapter}
     * @param client {@link retrofit.client.OkClient}
     * @param requestInterceptor {@link retrofit.RequestInterceptor}
     * @return {@link retrofit.RestAdapter}
     */
    @Provides
    @Named(API_ADAPTER)
    @Singleton
    RestAdapter provideApiRestAdapter(@Named(API_OKCLIENT)OkClient client, @Named(API_INTERCEPTOR) RequestInterceptor requestInterceptor,
                                      ErrorHandler errorHandler, GsonConverter gsonConverter) {
                // Requests go to PRODUCTION_API_ENDPOINT; RetrofitErrors pass through the shared
                // ErrorHandler and bodies are parsed by the GsonConverter set up for
                // lower_case_with_underscores field names.
                return new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(PRODUCTION_API_ENDPOINT)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(errorHandler)
                .setConverter(gsonConverter)
                .build();
    }

    /**
     * Build the Web specific {@link retrofit.RestAdapter}
     * @param client {@link retrofit.client.OkClient}
     * @param requestInterceptor {@link retrofit.RequestInterceptor}
     * @return {@link retrofit.RestAdapter}
     */
    @Provides
    @Named(WEB_ADAPTER)
    @Singleton
    RestAdapter provideWebRestAdapter(@Named(WEB_OKCLIENT)OkClient client, @Named(WEB_INTERCEPTOR) RequestInterceptor requestInterceptor, ErrorHandler errorHandler, GsonConverter gsonConverter){
        // Same assembly as the API adapter, but pointed at the web host with the web-qualified
        // interceptor and client.
        return new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint("https://learning-platform.example")
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(errorHandler)
                .setConverter(gsonConverter)
                .build();
    }

    /**
     * Cache the http requests
     * @param app The {@link android.app.Application}
     * @return The {@link com.squareup.okhttp.OkHttpClient}
     */
    static OkHttpClient createOkHttpClient(Application app) {
        OkHttpClient client = new OkHttpClient();
        // Install an HTTP cache in the application cache directory.
        File cacheDir = new File(app.getCacheDir(), "http");
        // Cache files go under an http subfolder of the app's cache directory, which Android may
        // clear when storage runs low.
        try {
            Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);
            client.setCache(cache);
        } catch (IOException e) {
            // A cache failure is not fatal: it is logged and the client is still returned, just
            // without a cache.
            Timber.e(e, "Failed to set http cache");
            e.printStackTrace();
        }
        return client;
    }

}
