// Stand-in for Play Games' turn-based multiplayer API (Games.TurnBasedMultiplayer): each call is
// made by the signed-in player and answered by InMemoryGames when it is made.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.InMemoryGames;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.Arrays;

/**
 * Every method ignores its GoogleApiClient, which Play Games uses to send the call.
 */
public final class TurnBasedMultiplayer {

    public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, TurnBasedMatchConfig config) {
        return new PendingResult<>(InMemoryGames.get().createMatch(config));
    }

    public PendingResult<InitiateMatchResult> acceptInvitation(GoogleApiClient client, String invitationId) {
        return new PendingResult<>(InMemoryGames.get().acceptInvitation(invitationId));
    }

    public void declineInvitation(GoogleApiClient client, String invitationId) {
        InMemoryGames.get().declineInvitation(invitationId);
    }

    /** pendingParticipantId null hands the next turn to an auto-matched player. */
    public PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData,
                                                     String pendingParticipantId) {
        return new PendingResult<>(InMemoryGames.get().takeTurn(matchId, matchData, pendingParticipantId));
    }

    /** Completes the match with its current data, or confirms the caller's finish of a complete one. */
    public PendingResult<UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId) {
        return new PendingResult<>(InMemoryGames.get().finishMatch(matchId, null, Arrays.<ParticipantResult>asList()));
    }

    public PendingResult<UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId, byte[] matchData,
                                                        ParticipantResult... results) {
        return new PendingResult<>(InMemoryGames.get().finishMatch(matchId, matchData, Arrays.asList(results)));
    }

    public PendingResult<InitiateMatchResult> rematch(GoogleApiClient client, String matchId) {
        return new PendingResult<>(InMemoryGames.get().rematch(matchId));
    }

    /** Invitations come most recent first, whatever the sort order. */
    public PendingResult<LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client, int invitationSortOrder,
                                                                int[] matchTurnStatuses) {
        final LoadMatchesResponse response = InMemoryGames.get().loadMatches(matchTurnStatuses);
        return new PendingResult<LoadMatchesResult>(new LoadMatchesResult() {
            @Override public LoadMatchesResponse getMatches() {
                return response;
            }

            @Override public void release() {
                response.release();
            }
        });
    }

    public interface InitiateMatchResult extends Result {
        TurnBasedMatch getMatch();
    }

    public interface UpdateMatchResult extends Result {
        TurnBasedMatch getMatch();
    }

    public interface LeaveMatchResult extends Result {
        TurnBasedMatch getMatch();
    }

    public interface CancelMatchResult extends Result {
    }

    /**
     * Unlike Play Games' LoadMatchesResult, this one does not extend Result, so it has no
     * getStatus().
     */
    public interface LoadMatchesResult {
        LoadMatchesResponse getMatches();

        void release();
    }
}
