// Stand-in for Play Games' LeaderboardScore: one ranked entry of a loaded leaderboard page.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

public final class LeaderboardScore {
    private final String scoreHolderDisplayName;
    private final Uri scoreHolderIconImageUri;
    private final String displayRank;
    private final String displayScore;

    public LeaderboardScore(String scoreHolderDisplayName, Uri scoreHolderIconImageUri, String displayRank,
                            String displayScore) {
        this.scoreHolderDisplayName = scoreHolderDisplayName;
        this.scoreHolderIconImageUri = scoreHolderIconImageUri;
        this.displayRank = displayRank;
        this.displayScore = displayScore;
    }

    public String getScoreHolderDisplayName() {
        return scoreHolderDisplayName;
    }

    public Uri getScoreHolderIconImageUri() {
        return scoreHolderIconImageUri;
    }

    /** The rank as an ordinal, such as "1st" or "12th". */
    public String getDisplayRank() {
        return displayRank;
    }

    /** The score with grouping separators, such as "1,250". */
    public String getDisplayScore() {
        return displayScore;
    }
}
