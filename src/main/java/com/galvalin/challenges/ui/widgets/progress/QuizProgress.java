package com.galvalin.challenges.ui.widgets.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.galvalin.challenges.data.models.Stage;

/**
 * A horizontal bar of how many of a stage's questions are done.
 */
public class QuizProgress extends ProgressBar {

    public QuizProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setQuestionCount(Stage stage) {
        setMax(stage.getQuestionCount());
    }

    /**
     * The stage's progress is the number of questions done.
     */
    public void updateProgress(Stage stage) {
        setProgress((int) stage.getProgress());
    }
}
