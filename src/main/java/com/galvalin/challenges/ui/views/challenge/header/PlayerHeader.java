/*
 * Section header entry for the player list; it adds nothing beyond the inherited name.
 */
package com.galvalin.challenges.ui.views.challenge.header;

import com.galvalin.challenges.ui.views.challenge.PlayerListItem;

public class PlayerHeader extends PlayerListItem {
    public PlayerHeader(String name) {
        super(name);
    }
}
