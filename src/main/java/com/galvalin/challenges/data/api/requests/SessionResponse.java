/*
 * Holds the access token Gson reads from the token endpoint's response.
 */
package com.galvalin.challenges.data.api.requests;

public class SessionResponse {
    public String accessToken;
}
