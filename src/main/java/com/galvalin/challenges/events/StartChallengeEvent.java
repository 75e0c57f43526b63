/*
 * Carries the TurnBasedMatch from Google Play Games for a challenge being started.
 */
package com.galvalin.challenges.events;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

public class StartChallengeEvent {
    public TurnBasedMatch match;

    public StartChallengeEvent(TurnBasedMatch match) {
        this.match = match;
    }
}
