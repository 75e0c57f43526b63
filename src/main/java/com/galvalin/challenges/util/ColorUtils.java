package com.galvalin.challenges.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.galvalin.challenges.R;

/**
 * Recolors icons. Each drawable is mutated first, so the color does not spread to other users of
 * the same resource.
 */
public class ColorUtils {

    public static Drawable colorAsSelectedTabIcon(Context context, @DrawableRes int drawable) {
        return colorResource(context, drawable, R.color.selected_icon);
    }

    public static Drawable colorAsUnselectedTabIcon(Context context, @DrawableRes int drawable) {
        return colorResource(context, drawable, R.color.unselected_icon);
    }

    public static Drawable colorAsToolbarItem(Context context, @DrawableRes int drawable) {
        return colorResource(context, drawable, R.color.toolbar_item);
    }

    public static Drawable colorAsCorrect(Context context, @DrawableRes int drawable) {
        return colorResource(context, drawable, R.color.result_correct);
    }

    public static Drawable colorAsIncorrect(Context context, @DrawableRes int drawable) {
        return colorResource(context, drawable, R.color.result_incorrect);
    }

    /**
     * Recolors the given drawable itself and returns it, so a view already showing it changes
     * color too.
     */
    public static Drawable colorResource(Context context, Drawable drawable, @ColorRes int color) {
        drawable = drawable.mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    private static Drawable colorResource(Context context, @DrawableRes int drawable, @ColorRes int color) {
        return colorResource(context, ContextCompat.getDrawable(context, drawable), color);
    }
}
