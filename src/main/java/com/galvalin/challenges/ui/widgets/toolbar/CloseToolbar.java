package com.galvalin.challenges.ui.widgets.toolbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The toolbar of every THActivity layout. Its close button and title are child views that the
 * activity binds (R.id.action_close, R.id.toolbar_title).
 */
public class CloseToolbar extends Toolbar {

    public CloseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
