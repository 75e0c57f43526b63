package com.galvalin.challenges.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.SparseArray;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's fonts, kept in assets and loaded once per process. A font type is the value of the
 * view's font attribute: 1 regular (the default), 2 bold, 3 light; 0 means the platform font and
 * never reaches this class.
 */
@Singleton
public class TypefaceHelper {
    private static final String[] FONTS = {
            null, "fonts/Regular.ttf", "fonts/Bold.ttf", "fonts/Light.ttf"
    };
    private static final SparseArray<Typeface> cache = new SparseArray<>();

    /**
     * The graph hands in its AssetManager; the fonts are read through the caller's context.
     */
    @Inject
    public TypefaceHelper(AssetManager assets) {
    }

    public static Typeface get(Context context, int fontType) {
        synchronized (cache) {
            Typeface typeface = cache.get(fontType);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), FONTS[fontType]);
                cache.put(fontType, typeface);
            }
            return typeface;
        }
    }
}
