/*
 * Carries the Stage of a challenge that has started, set at construction.
 */
package com.galvalin.challenges.events;

import com.galvalin.challenges.data.models.Stage;

public class ChallengeStartedEvent {
    public Stage stage;

    public ChallengeStartedEvent(Stage stage) {
        this.stage = stage;
    }
}
