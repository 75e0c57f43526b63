/*
 * Declares the Retrofit endpoint that posts a session request body to the token path and emits the
 * parsed session response.
 */
package com.galvalin.challenges.data.api;

import com.galvalin.challenges.data.api.requests.SessionRequest;
import com.galvalin.challenges.data.api.requests.SessionResponse;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface Api {
    @POST("/oauth/token")
    Observable<SessionResponse> auth(@Body SessionRequest request);
}
