/*
 * Carries one invitation ID string, set at construction, for an accept action.
 */
package com.galvalin.challenges.events;

public class AcceptChallengeEvent {
    public String invitationId;

    public AcceptChallengeEvent(String invitationId) {
        this.invitationId = invitationId;
    }
}
