package com.galvalin.challenges.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for sharing a screenshot of the app.
 */
public class ShareUtils {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG named fileName in the pictures folder of external storage,
     * replacing any file of that name. A write failure is thrown unchecked.
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /**
     * The store address of this app, for the share text.
     */
    public static String getUri(Context context) {
        return STORE_URL + context.getPackageName();
    }
}
