/*
 * Carries one invitation ID string, set at construction, for a decline action.
 */
package com.galvalin.challenges.events;

public class DeclineChallengeEvent {
    public String invitationId;

    public DeclineChallengeEvent(String invitationId) {
        this.invitationId = invitationId;
    }
}
