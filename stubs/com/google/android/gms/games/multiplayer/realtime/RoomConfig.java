// Stand-in for Play Games' RoomConfig: only its auto-match criteria, which turn-based match
// configs take too.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public final class RoomConfig {
    /** Bundle key: how many open slots auto-matching fills. */
    public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";

    private RoomConfig() {
    }

    /** The match gets maxAutoMatchPlayers open slots; the other values do not change the stand-in. */
    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers,
                                                 long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt(EXTRA_MAX_AUTOMATCH_PLAYERS, maxAutoMatchPlayers);
        return criteria;
    }
}
