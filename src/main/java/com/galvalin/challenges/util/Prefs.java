/*
 * Keeps the access token and the signed-in flag in one private SharedPreferences file; apply
 * updates memory at once and writes to disk in the background.
 */
package com.galvalin.challenges.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the API access token and whether a player has signed in.
 */
public class Prefs {
    private static final String PREFS_NAME = "challenges";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGGED_IN = "logged_in";

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null until setToken is called, and again after revokeToken.
     */
    public String token() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Removing the key, rather than storing an empty value, makes token() return null again.
     */
    public void revokeToken() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }

    public void login() {
        preferences.edit().putBoolean(KEY_LOGGED_IN, true).apply();
    }

    public void logout() {
        preferences.edit().putBoolean(KEY_LOGGED_IN, false).apply();
    }

    /**
     * False when the flag was never written, so a fresh install counts as signed out.
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }
}
