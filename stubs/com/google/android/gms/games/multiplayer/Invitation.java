// Stand-in for Play Games' Invitation: an invitation to a turn-based match. Its id is the
// match's id, which acceptInvitation and declineInvitation take.
package com.google.android.gms.games.multiplayer;

public final class Invitation {
    private final String invitationId;
    private final Participant inviter;
    private final long creationTimestamp;

    public Invitation(String invitationId, Participant inviter, long creationTimestamp) {
        this.invitationId = invitationId;
        this.inviter = inviter;
        this.creationTimestamp = creationTimestamp;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public Participant getInviter() {
        return inviter;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
