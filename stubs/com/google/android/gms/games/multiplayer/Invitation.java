// Stand-in for Play Games' Invitation: an invitation to a turn-based match. Its id is the
// match's id, which acceptInvitation and declineInvitation take.
package com.google.android.gms.games.multiplayer;

public final class Invitation {
    private final String invitationId;
    private final Participant inviter;

    public Invitation(String invitationId, Participant inviter) {
        this.invitationId = invitationId;
        this.inviter = inviter;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public Participant getInviter() {
        return inviter;
    }
}
