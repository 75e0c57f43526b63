/*
 * Base for stage card views: bindTo stores the StageCard in the public card field and then calls
 * the subclass's bindView, so bindView can rely on card being set.
 */
package com.galvalin.challenges.ui.views.stages;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class StageCardViewInterface extends LinearLayout {

    public StageCard card;

    public StageCardViewInterface(Context context) {
        super(context);
    }

    public void bindTo(StageCard card) {
        this.card = card;
        bindView();
    }

    public abstract void bindView();
}
