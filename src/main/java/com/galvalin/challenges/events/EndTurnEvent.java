/*
 * Carries the number of stars earned when a turn ends.
 */
package com.galvalin.challenges.events;

public class EndTurnEvent {
    public int numberOfStars;

    public EndTurnEvent(int numberOfStars) {
        this.numberOfStars = numberOfStars;
    }
}
