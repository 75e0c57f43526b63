/*
 * Leaderboard entry for one player row: an avatar Uri, rank and score text, and an int position
 * code that LeaderboardRowView uses to pick the card corners. Rows are assembled with the nested
 * builder, whose with* setters chain and whose but() copies the current values into a new builder;
 * build hands them to the public constructor. Position holds the four codes and two helpers that
 * work out a code from a list size and an item index.
 */
package com.galvalin.challenges.ui.views.leaderboard.row;

import android.net.Uri;

import com.galvalin.challenges.ui.views.leaderboard.LeaderboardListItem;

public class LeaderboardRow extends LeaderboardListItem {
    public Uri imageUri;
    public int position = Position.MIDDLE;
    public String rank;
    public String score;

    public LeaderboardRow(String name, Uri imageUri, int position, String rank, String score) {
        super(name);
        this.imageUri = imageUri;
        this.position = position;
        this.rank = rank;
        this.score = score;
    }

    public static class LeaderboardRowBuilder {
        private Uri imageUri;

        /**
         * A row built without withPosition gets MIDDLE: a plain card background with no rounded
         * corners.
         */
        private int position = Position.MIDDLE;
        private String rank;
        private String score;
        private String name;

        private LeaderboardRowBuilder() {
        }

        public static LeaderboardRowBuilder aLeaderboardRow() {
            return new LeaderboardRowBuilder();
        }

        public LeaderboardRowBuilder withImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public LeaderboardRowBuilder withPosition(int position) {
            this.position = position;
            return this;
        }

        public LeaderboardRowBuilder withRank(String rank) {
            this.rank = rank;
            return this;
        }

        public LeaderboardRowBuilder withScore(String score) {
            this.score = score;
            return this;
        }

        public LeaderboardRowBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public LeaderboardRowBuilder but() {
            return aLeaderboardRow().withImageUri(imageUri).withPosition(position).withRank(rank).withScore(score).withName(name);
        }

        public LeaderboardRow build() {
            return new LeaderboardRow(name, imageUri, position, rank, score);
        }
    }

    public static class Position {

        public static final int TOP = 0;
        public static final int MIDDLE = 1;
        public static final int BOTTOM = 2;
        public static final int SINGLE = 3;

        /**
         * Returns only BOTTOM or MIDDLE: the last index, a one-item list and a size of zero or
         * less give BOTTOM, and every other index gives MIDDLE. For size 3, indices 0 and 1 give
         * MIDDLE and 2 gives BOTTOM.
         */
        public static int findPosition(int listSize, int itemIndex) {
            if (listSize == 1) {
                return Position.BOTTOM;
            } else if (itemIndex == listSize -1) {
                return Position.BOTTOM;
            } else if (listSize >= 1) {
                return Position.MIDDLE;
            }
            return Position.BOTTOM;
        }

        /**
         * Checks run in order, so index 0 wins over the last-index test. Size 3 without toggle
         * gives TOP, MIDDLE, BOTTOM; with hasToggle the last row is MIDDLE. A one-item list gives
         * SINGLE, or TOP when hasToggle is set.
         */
        public static int findPositionForList(int listSize, int itemIndex, boolean hasToggle) {
            if (listSize == 1 && !hasToggle) {
                return Position.SINGLE;
            } else if (itemIndex == 0) {
                return Position.TOP;
            } else if (itemIndex == listSize -1 && !hasToggle) {
                return Position.BOTTOM;
            } else if (listSize >= 1) {
                return Position.MIDDLE;
            }
            return Position.SINGLE;
        }
    }
}
