/*
 * Carries the Stage for a single-player match, set at construction.
 */
package com.galvalin.challenges.events;

import com.galvalin.challenges.data.models.Stage;

public class SoloMatchEvent {
    public Stage stage;

    public SoloMatchEvent(Stage stage) {
        this.stage = stage;
    }
}
