// Stand-in for Play Games' ParticipantResult: one participant's outcome, given when a match is
// finished; InMemoryGames.results(matchId) reads them back.
package com.google.android.gms.games.multiplayer;

public final class ParticipantResult {
    public static final int PLACING_UNINITIALIZED = -1;

    private final String participantId;
    private final int result;

    /** The placing is not kept: the stand-in only reads who got which result. */
    public ParticipantResult(String participantId, int result, int placing) {
        this.participantId = participantId;
        this.result = result;
    }

    public String getParticipantId() {
        return participantId;
    }

    public int getResult() {
        return result;
    }
}
