package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinner (the default, indeterminate ProgressBar) shown while content loads.
 */
public class LoadingSpinner extends ProgressBar {

    public LoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
