/*
 * Carries the TurnBasedMatch from Google Play Games for a challenge being completed.
 */
package com.galvalin.challenges.events;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

public class CompleteChallengeEvent {
    public TurnBasedMatch match;

    public CompleteChallengeEvent(TurnBasedMatch match) {
        this.match = match;
    }
}
