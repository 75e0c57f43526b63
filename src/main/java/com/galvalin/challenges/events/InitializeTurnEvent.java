/*
 * Carries the stage number for a turn being set up.
 */
package com.galvalin.challenges.events;

public class InitializeTurnEvent {
    public int stageNumber;

    public InitializeTurnEvent(int stageNumber) {
        this.stageNumber = stageNumber;
    }
}
