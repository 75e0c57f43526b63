/*
 * Model for one selectable player in the list: name, avatar URI, player id, a selection flag and a
 * position code that PlayerRowView turns into the card's corner shape and divider.
 * Position.findPosition derives that code from a row's index, and PlayerRowBuilder assembles rows
 * step by step.
 */
package com.galvalin.challenges.ui.views.challenge.row;

import android.net.Uri;

import com.galvalin.challenges.ui.views.challenge.PlayerListItem;

public class PlayerRow extends PlayerListItem{

    public Uri imageUri;
    public int position = Position.MIDDLE;
    public String playerId;
    /**
     * Flipped by PlayerRowView on each tap and read back whenever the row is bound again.
     */
    public boolean isSelected = false;


    public PlayerRow(String name, Uri imageUri, int position, String playerId) {
        super(name);
        this.imageUri = imageUri;
        this.position = position;
        this.playerId = playerId;
    }

    public static class Position {
        public static final int TOP = 0;
        public static final int MIDDLE = 1;
        public static final int BOTTOM = 2;
        public static final int SINGLE = 3;

        /**
         * For size 3, index 0 gives TOP and 1 gives MIDDLE; index 2 gives BOTTOM without isAuto
         * but MIDDLE with it, since isAuto skips the BOTTOM case. Size 1, index 0 gives SINGLE
         * without isAuto and TOP with it. SINGLE also stays when no branch matches, such as size
         * 1, index 1 with isAuto.
         */
        public static int findPosition(int size, int index, boolean isAuto) {
            int position = Position.SINGLE;

            if(size == 1 && !isAuto) {
                position = Position.SINGLE;

            } else if (index ==0) {
                position = Position.TOP;

            } else if (index == (size-1) && !isAuto) {
                position = Position.BOTTOM;

            } else if (size > 1){
                position = Position.MIDDLE;
            }

            return position;
        }
    }

    public static class PlayerRowBuilder {
        private Uri imageUri;
        /**
         * The same default as PlayerRow.
         */
        private int position = Position.MIDDLE;
        private String playerId;
        private String name;

        private PlayerRowBuilder() {
        }

        public static PlayerRowBuilder aPlayerRow() {
            return new PlayerRowBuilder();
        }

        public PlayerRowBuilder withImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public PlayerRowBuilder withPosition(int position) {
            this.position = position;
            return this;
        }

        public PlayerRowBuilder withPlayerId(String playerId) {
            this.playerId = playerId;
            return this;
        }

        public PlayerRowBuilder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Starts a fresh builder with the same values, so later with calls change the copy and not
         * this builder.
         */
        public PlayerRowBuilder but() {
            return aPlayerRow().withImageUri(imageUri).withPosition(position).withPlayerId(playerId).withName(name);
        }

        /**
         * isSelected is not passed on, so built rows start unselected.
         */
        public PlayerRow build() {
            return new PlayerRow(name, imageUri, position, playerId);
        }
    }
}
