package com.galvalin.challenges.ui.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalin.challenges.data.models.Stage;

/**
 * The toolbar of the stage overview: it takes the stage's card color and a close navigation
 * button, whose clicks the activity handles.
 */
public class StageOverviewToolbar extends CloseToolbar {

    public StageOverviewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindStage(Stage stage) {
        setBackgroundColor(stage.getCardColor());
        setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
    }
}
