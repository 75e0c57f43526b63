// Stand-in for Play Games' Participant: a player in a match, as the match shows them.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

public final class Participant {
    private final String displayName;
    private final Uri iconImageUri;

    public Participant(String displayName, Uri iconImageUri) {
        this.displayName = displayName;
        this.iconImageUri = iconImageUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getIconImageUri() {
        return iconImageUri;
    }
}
