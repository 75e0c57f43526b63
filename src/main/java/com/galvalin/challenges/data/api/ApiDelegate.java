/*
 * Implements the API by forwarding each call to one of two injected API instances chosen by name;
 * authentication goes to the web instance.
 */
package com.galvalin.challenges.data.api;

import com.galvalin.challenges.data.api.requests.SessionRequest;
import com.galvalin.challenges.data.api.requests.SessionResponse;

import javax.inject.Named;

import retrofit.http.Body;

import rx.Observable;

public class ApiDelegate implements Api {
    @Named("web.api")
    Api webApi;
    @Named("mobile.api")
    Api mobileApi;

    public ApiDelegate(@Named("web.api") Api webApi, @Named("mobile.api") Api mobileApi) {
        this.webApi = webApi;
        this.mobileApi = mobileApi;
    }

    @Override
    public Observable<SessionResponse> auth(@Body SessionRequest request) {
        // Token requests are always sent through the web instance.
        return webApi.auth(request);
    }
}
