// Stand-in for Play Games' Leaderboards API (Games.Leaderboards), answered by InMemoryGames for
// the signed-in player.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.InMemoryGames;

public final class Leaderboards {

    /** Keeps the score, with the time it was made, for the signed-in player. */
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        InMemoryGames games = InMemoryGames.get();
        String me = games.currentPlayerId();
        if (me != null) games.putScore(leaderboardId, me, score, System.currentTimeMillis());
    }

    public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span,
                                                         int leaderboardCollection, int maxResults) {
        return result(InMemoryGames.get().loadScores(leaderboardId, span, leaderboardCollection, 0, maxResults,
                false));
    }

    /** A page with the signed-in player in its middle; the top page when they have no score. */
    public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId,
                                                                    int span, int leaderboardCollection,
                                                                    int maxResults) {
        return result(InMemoryGames.get().loadScores(leaderboardId, span, leaderboardCollection, 0, maxResults,
                true));
    }

    /**
     * The scores of buffer widened by maxResults ranks: after its last one for page direction 0,
     * before its first one for any other direction.
     */
    public PendingResult<LoadScoresResult> loadMoreScores(GoogleApiClient client, LeaderboardScoreBuffer buffer,
                                                          int maxResults, int pageDirection) {
        int start = pageDirection == 0 ? buffer.start : Math.max(0, buffer.start - maxResults);
        int end = buffer.start + buffer.getCount() + (pageDirection == 0 ? maxResults : 0);
        return result(InMemoryGames.get().loadScores(buffer.leaderboardId, buffer.timeSpan, buffer.collection,
                start, end - start, false));
    }

    private static PendingResult<LoadScoresResult> result(final LeaderboardScoreBuffer scores) {
        return new PendingResult<LoadScoresResult>(new LoadScoresResult() {
            @Override public LeaderboardScoreBuffer getScores() {
                return scores;
            }
        });
    }

    public interface LoadScoresResult {
        LeaderboardScoreBuffer getScores();
    }
}
