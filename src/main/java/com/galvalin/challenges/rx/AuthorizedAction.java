package com.galvalin.challenges.rx;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Wraps common error handling for authorized requests, such as expired tokens and network errors.
 * Each emitted item is handed to {@link #call(Object)}; the error handling lives in
 * {@link AuthorizedSubscriber}.
 */
public abstract class AuthorizedAction<T> extends AuthorizedSubscriber<T> {

    public AuthorizedAction(Context context) {
        super(context);
    }

    /**
     * The dialog may be null, in which case nothing is dismissed when the request ends.
     */
    protected AuthorizedAction(Context context, DialogInterface dialog) {
        super(context, dialog);
    }

    /**
     * Items go straight to call(); completion and errors are handled by AuthorizedSubscriber, so
     * subclasses only implement call().
     */
    @Override
    public void onNext(T object) {
        call(object);
    }

    public abstract void call(T object);
}
