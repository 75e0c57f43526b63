/*
 * Wraps one stage with its course name and a color int, and gives the card view small accessors
 * for title, label and tint.
 */
package com.galvalin.challenges.ui.views.stages;

import com.galvalin.challenges.data.models.Stage;

public class StageCard {

    public String courseName;
    public Stage stage;
    public int color;

    public StageCard(Stage stage, String courseName, int color) {
        this.color = color;
        this.stage = stage;
        this.courseName = courseName;
    }

    public String title() {
        return stage.getTitle();
    }

    /**
     * Builds the label from the stage number; for example, number 3 gives "Stage 3".
     */
    public String number() {
        return String.format("Stage %d", stage.getNumber());
    }

    public int color() {
        return this.color;
    }
}
