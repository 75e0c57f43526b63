/*
 * Reads an asset bundled with the app into a String, lazily: readAsset only wraps the read in an
 * Observable, so the file is opened when a subscriber arrives, and again for each one.
 */
package com.galvalin.challenges.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads files that ship with the app.
 */
public class FileUtil {
    private final Context context;

    public FileUtil(Context context) {
        this.context = context;
    }

    /**
     * Emits the whole text of the asset at {@code path} when subscribed.
     */
    public Observable<String> readAsset(final String path) {
        // fromCallable runs this on the subscribing thread, and an IOException from open or read
        // reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws IOException {
                InputStream in = context.getAssets().open(path);
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    // Raw bytes are collected and decoded once at the end, so a UTF-8 character
                    // split across two buffer reads is not broken.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    return out.toString("UTF-8");
                } finally {
                    in.close();
                }
            }
        });
    }
}
