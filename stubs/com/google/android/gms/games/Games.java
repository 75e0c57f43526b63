// Stand-in for Play Games' Games entry point: its APIs, answered by InMemoryGames.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final Players Players = new Players();
    public static final TurnBasedMultiplayer TurnBasedMultiplayer = new TurnBasedMultiplayer();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }

    /** Signs the player out of the device; the next connect fails until one signs in. */
    public static void signOut(GoogleApiClient client) {
        InMemoryGames.get().signOut();
    }
}
