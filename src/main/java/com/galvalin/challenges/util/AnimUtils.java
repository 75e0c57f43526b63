package com.galvalin.challenges.util;

import android.view.View;

/**
 * Small view animations.
 */
public class AnimUtils {
    private static final long OPEN_DURATION_MS = 300;

    /**
     * Shows the view and unfolds it downwards from its top edge.
     */
    public static void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        view.setPivotY(0f);
        view.setScaleY(0f);
        view.animate().scaleY(1f).setDuration(OPEN_DURATION_MS).start();
    }
}
