package com.galvalin.challenges.rx;

import android.content.Context;
import android.content.DialogInterface;

import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.api.Errors;
import com.galvalin.challenges.ui.dialogs.NetworkErrorDialog;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Wraps common error handling for authorized requests: revokes the token when unauthorized and
 * shows a dialog on connectivity or network errors. An optional dialog is dismissed once the
 * request completes, fails or is unsubscribed.
 */
public abstract class AuthorizedSubscriber<T> extends Subscriber<T> {
    protected Context context;
    protected DialogCancelFuture dialogCancelFuture;

    public AuthorizedSubscriber(Context context) {
        this.context = context;
    }

    /**
     * A null dialog is allowed and leaves dialogCancelFuture null, which makes dismissDialog() do
     * nothing.
     */
    public AuthorizedSubscriber(Context context, DialogInterface dialog) {
        this.context = context;
        if (dialog != null) {
            dialogCancelFuture = DialogCancelFuture.newInstance(dialog);
            // Registered as a subscription so that unsubscribing cancels the future, and cancel()
            // dismisses the dialog.
            add(Subscriptions.from(dialogCancelFuture));
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // The dialog is dismissed first for every error; other error types get no handling beyond
        // that.
        if (e instanceof Errors.UnauthorizedException) {
            // access token revoked or expired!
            Treehouse.component(context).prefs().revokeToken();
        }else if (e instanceof Errors.NoConnectivityException){
            NetworkErrorDialog.newConnectionErrorDialog(context).show();
        }else if (e instanceof Errors.NetworkErrorException){
            NetworkErrorDialog.newNetworkErrorDialog(context).show();
        }
    }

    private void dismissDialog(){
        // Clearing the field makes later calls no-ops, for example completion followed by
        // unsubscribe.
        if(dialogCancelFuture != null){
            dialogCancelFuture.run();
            dialogCancelFuture = null;
        }
    }
}
