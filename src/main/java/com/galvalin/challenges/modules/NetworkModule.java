/*
 * Supplies the network-facing pieces shared by the Retrofit stacks: the system
 * ConnectivityManager, a header interceptor that attaches the bearer token, Accept version and
 * User-Agent, and an ErrorHandler that turns RetrofitErrors into the app's Errors exception types.
 * ApiModule passes this ErrorHandler to both of its RestAdapters.
 */
package com.galvalin.challenges.modules;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galvalin.challenges.data.api.Errors;
import com.galvalin.challenges.util.Prefs;

import dagger.Module;
import dagger.Provides;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Provide network connectivity, request header and error handling dependencies
 */
@Module
public class NetworkModule {

    public static final String USER_AGENT;
    public static final String API_VERSION = "application/vnd.treehouse.v1";

    static {
        USER_AGENT = "Learning Android/11 - "
                + System.getProperty("http.agent");
    }

    @Provides ConnectivityManager provideConnectivityManager(Application app){
        // getSystemService returns Object, hence the cast; the binding is unscoped, so each
        // injection asks the Application again.
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Provide the Authorization request header interceptor.
     */
    @Provides
    RequestInterceptor provideRequestInterceptor(final Prefs authPrefs) {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // The token is looked up per request; no Authorization header is sent while it is
                // null.
                String token = authPrefs.token();
                if (token != null) {
                    request.addHeader("Authorization", "Bearer " + authPrefs.token());
                }

                request.addHeader("Accept", API_VERSION);
                request.addHeader("User-Agent", USER_AGENT);
            }
        };
    }

    @Provides
    ErrorHandler provideErrorHandler(){
        return new ErrorHandler() {
           @Override public Throwable handleError(RetrofitError e){
                // Defaults to the original error, so anything not matched below, such as a 500
                // response, reaches the caller unchanged.
                Throwable throwable = e;
                Timber.i("HTTP Request Error: %s - cause: %s", e.getUrl(), e.getMessage());

                Response response = e.getResponse();
                // Order matters: HTTP status checks win, then a NoConnectivityException cause,
                // then a NETWORK kind; for example a 403 response becomes a ForbiddenException
                // wrapping e.
                if(response !=null && response.getStatus()==400){
                    Timber.i("Bad Request");
                    throwable = new Errors.BadRequestException(e);
                }else if(response != null && response.getStatus() == 403){
                    Timber.i("Forbidden");
                    throwable = new Errors.ForbiddenException(e);
                }else if(response != null && response.getStatus() == 412){
                    Timber.i("Precondition Failed");
                    throwable = new Errors.PreconditionFailedException(e);
                }else if(response != null && response.getStatus() == 401){
                    Timber.i("Unauthorized User");
                    throwable = new Errors.UnauthorizedException(e);
                }else if(e.getCause() instanceof Errors.NoConnectivityException) {
                    Timber.i("Connectivity Error");
                    // Here the cause itself is rewrapped, so callers get a NoConnectivityException
                    // whose cause is the original connectivity exception rather than the
                    // RetrofitError.
                    throwable = new Errors.NoConnectivityException(e.getCause());
                }else if(e.getKind().equals(RetrofitError.Kind.NETWORK)){
                    Timber.i("Network Error");
                    throwable = new Errors.NetworkErrorException(e);
                }

                return throwable;
            }
        };
    }
}
