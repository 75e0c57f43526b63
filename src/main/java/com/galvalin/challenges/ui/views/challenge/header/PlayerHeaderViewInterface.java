package com.galvalin.challenges.ui.views.challenge.header;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base header view. Subclasses read the stored header in bindView.
 */
public abstract class PlayerHeaderViewInterface extends LinearLayout {

    public PlayerHeaderViewInterface(Context context) {
        super(context);
    }

    public PlayerHeader header;

    /**
     * Stores the given header and binds it to the view.
     **/
    public void bindTo(PlayerHeader header) {
        // The header is stored first because bindView reads it.
        this.header = header;
        bindView();
    }

    public abstract void bindView();
}
