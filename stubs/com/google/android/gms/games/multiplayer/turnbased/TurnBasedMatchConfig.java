// Stand-in for Play Games' TurnBasedMatchConfig: who a new match invites, its variant and its
// auto-match criteria.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * getInvitedPlayerIds returns a List here, where Play Games returns a String array.
 */
public final class TurnBasedMatchConfig {
    private final List<String> invitedPlayerIds;
    private final int variant;
    private final Bundle autoMatchCriteria;

    private TurnBasedMatchConfig(Builder builder) {
        invitedPlayerIds = new ArrayList<>(builder.invitedPlayerIds);
        variant = builder.variant;
        autoMatchCriteria = builder.autoMatchCriteria;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getInvitedPlayerIds() {
        return invitedPlayerIds;
    }

    public int getVariant() {
        return variant;
    }

    public Bundle getAutoMatchCriteria() {
        return autoMatchCriteria;
    }

    public static final class Builder {
        private final List<String> invitedPlayerIds = new ArrayList<>();
        private int variant = TurnBasedMatch.MATCH_VARIANT_DEFAULT;
        private Bundle autoMatchCriteria;

        private Builder() {
        }

        public Builder addInvitedPlayer(String playerId) {
            invitedPlayerIds.add(playerId);
            return this;
        }

        /**
         * Any int is taken here, where Play Games requires a positive variant or
         * MATCH_VARIANT_DEFAULT.
         */
        public Builder setVariant(int variant) {
            this.variant = variant;
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
            this.autoMatchCriteria = autoMatchCriteria;
            return this;
        }

        public TurnBasedMatchConfig build() {
            return new TurnBasedMatchConfig(this);
        }
    }
}
