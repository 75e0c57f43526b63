// Replacement for DBFlow 3's AsyncModel (not served here): runs a model's database work on one
// background thread, in the order it was asked for.
package com.raizlabs.android.dbflow.structure;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AsyncModel<T extends BaseModel> {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DBFlow async");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final T model;

    AsyncModel(T model) {
        this.model = model;
    }

    /** Waits until the work asked for so far is done, so a database is not closed under it. */
    public static void awaitQueued() {
        try {
            QUEUE.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save() {
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                model.save();
            }
        });
    }
}
