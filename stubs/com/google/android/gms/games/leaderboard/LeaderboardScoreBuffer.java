// Stand-in for Play Games' LeaderboardScoreBuffer: a page of ranked scores that remembers which
// leaderboard, time span, collection and rank range it holds, so loadMoreScores can widen it.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class LeaderboardScoreBuffer extends DataBuffer<LeaderboardScore> {
    final String leaderboardId;
    final int timeSpan;
    final int collection;
    /** Index in the full ranking of the first score held. */
    final int start;

    public LeaderboardScoreBuffer(List<LeaderboardScore> scores, String leaderboardId, int timeSpan,
                                  int collection, int start) {
        super(scores);
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.start = start;
    }
}
