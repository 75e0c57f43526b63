// Stand-in for Play Games' LeaderboardVariant: the time spans and collections a leaderboard is
// ranked by.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    /** Scores since the start of this week. */
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;

    /** Every player's scores. */
    public static final int COLLECTION_PUBLIC = 0;
    /** The scores of the players who share a match with the signed-in one, and their own. */
    public static final int COLLECTION_SOCIAL = 1;

    private LeaderboardVariant() {
    }
}
