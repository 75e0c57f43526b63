package com.galvalin.challenges.ui.views.challenge.row;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base row view. Subclasses read the stored row in bindView.
 */
public abstract class PlayerRowViewInterface extends LinearLayout {

    public PlayerRowViewInterface(Context context) {
        super(context);
    }

    public PlayerRow row;

    /**
     * Stores the given row and binds it to the view.
     **/
    public void bindTo(PlayerRow row) {
        // The row is stored first because bindView reads it.
        this.row = row;
        bindView();
    }

    public abstract void bindView();
}
