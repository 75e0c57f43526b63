package com.galvalin.challenges.util;

import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Sets and tints view backgrounds.
 */
public class ViewUtils {

    public static void setViewBackground(View view, @DrawableRes int drawable) {
        ViewCompat.setBackground(view, ContextCompat.getDrawable(view.getContext(), drawable));
    }

    /**
     * Sets a fresh copy of the drawable as background, filled with the color.
     */
    public static void tintViewBackground(View view, @DrawableRes int drawable, @ColorInt int color) {
        setViewBackground(view, drawable);
        tintViewBackground(view, color);
    }

    /**
     * Fills the view's current background with the color; the view must have a background.
     */
    public static void tintViewBackground(View view, @ColorInt int color) {
        view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
