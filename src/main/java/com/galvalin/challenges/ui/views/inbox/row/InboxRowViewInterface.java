/*
 * Base for inbox row views: the constructor calls init before any subclass constructor body or
 * field initializer runs, and bindTo stores the row before calling bindView, which reads it.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class InboxRowViewInterface extends LinearLayout {

    public InboxRow row;

    public InboxRowViewInterface(Context context) {
        super(context);
        init();
    }

    public void bindTo(InboxRow row) {
        this.row = row;
        bindView();
    }

    public abstract void init();

    public abstract void bindView();
}
