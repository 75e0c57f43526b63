// Stand-in for Play Games' LoadMatchesResponse: the signed-in player's matches sorted by their
// turn status, and the invitations they have.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.games.multiplayer.Invitation;

/**
 * Holds the four buffers as given. Its release() frees all four and is package-private here, so
 * callers reach it through LoadMatchesResult.release().
 */
public final class LoadMatchesResponse {
    private final DataBuffer<Invitation> invitations;
    private final DataBuffer<TurnBasedMatch> myTurnMatches;
    private final DataBuffer<TurnBasedMatch> theirTurnMatches;
    private final DataBuffer<TurnBasedMatch> completedMatches;

    public LoadMatchesResponse(DataBuffer<Invitation> invitations, DataBuffer<TurnBasedMatch> myTurnMatches,
                               DataBuffer<TurnBasedMatch> theirTurnMatches,
                               DataBuffer<TurnBasedMatch> completedMatches) {
        this.invitations = invitations;
        this.myTurnMatches = myTurnMatches;
        this.theirTurnMatches = theirTurnMatches;
        this.completedMatches = completedMatches;
    }

    public DataBuffer<Invitation> getInvitations() {
        return invitations;
    }

    public DataBuffer<TurnBasedMatch> getMyTurnMatches() {
        return myTurnMatches;
    }

    public DataBuffer<TurnBasedMatch> getTheirTurnMatches() {
        return theirTurnMatches;
    }

    public DataBuffer<TurnBasedMatch> getCompletedMatches() {
        return completedMatches;
    }

    void release() {
        invitations.release();
        myTurnMatches.release();
        theirTurnMatches.release();
        completedMatches.release();
    }
}
