/*
 * Holds the password-grant credentials posted to the token endpoint; Gson writes the email under
 * the username key and the client fields under their snake_case names.
 */
package com.galvalin.challenges.data.api.requests;

import com.google.gson.annotations.SerializedName;

public class SessionRequest {
    @SerializedName("username")
    public String email;
    public String password;
    public String grantType = "password";
    @SerializedName("client_id")
    public String clientId = "YOUR_CLIENT_ID";
    @SerializedName("client_secret")
    public String clientSecret = "YOUR_CLIENT_SECRET";

    public SessionRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
