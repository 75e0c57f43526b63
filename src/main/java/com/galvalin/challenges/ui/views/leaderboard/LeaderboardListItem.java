/*
 * Base type for every leaderboard list entry; holds the shown name.
 */
package com.galvalin.challenges.ui.views.leaderboard;

public class LeaderboardListItem {
    public String name;

    public LeaderboardListItem(String name) {
        this.name = name;
    }
}
