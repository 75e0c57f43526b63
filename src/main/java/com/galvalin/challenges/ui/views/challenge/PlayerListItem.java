/*
 * Base list entry holding the display name shared by rows and headers.
 */
package com.galvalin.challenges.ui.views.challenge;

public class PlayerListItem {

    public String name;

    public PlayerListItem (String name) {
        this.name = name;
    }

}
