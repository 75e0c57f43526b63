/*
 * Wraps the dismissal of a dialog in a FutureTask so it can be tied to an Rx subscription and run
 * either directly or through cancel. FutureTask runs its callable at most once, so repeated run or
 * cancel calls dismiss the dialog only a single time.
 */
package com.galvalin.challenges.rx;

import android.content.DialogInterface;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DialogCancelFuture extends FutureTask<Void> {
    public DialogCancelFuture(Callable<Void> callable) {
        super(callable);
    }

    public static DialogCancelFuture newInstance(DialogInterface dialog){
        return new DialogCancelFuture(new DismissAction(dialog));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning){
        // Dismisses first. Once run has completed the task, super.cancel finds it already done and
        // returns false.
        run();

        return super.cancel(mayInterruptIfRunning);
    }

    private static final class DismissAction implements Callable<Void>{
        private DialogInterface dialog;

        public DismissAction(DialogInterface dialog){
            this.dialog = dialog;
        }
        @Override
        public Void call() throws Exception {
            if(dialog != null){
                dialog.dismiss();
                dialog = null;
            }
            return null;
        }
    }
}
