// Stand-in for Google Play services' ImageManager: loads a local image URI (file, content or
// android.resource) and hands the drawable to the listener on the main thread; null when the URI
// is null or cannot be read as an image.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public final class ImageManager {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    public void loadImage(final OnImageLoadedListener listener, final Uri uri) {
        final Drawable drawable = load(uri);
        main.post(new Runnable() {
            @Override public void run() {
                listener.onImageLoaded(uri, drawable, drawable != null);
            }
        });
    }

    private Drawable load(Uri uri) {
        if (uri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public interface OnImageLoadedListener {
        /** isRequestedDrawable is true when the drawable is the image of uri. */
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }
}
