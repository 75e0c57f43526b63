/*
 * Abstract LinearLayout for header views: bindTo stores the header in a public field before
 * calling the subclass's bindView, which reads it.
 */
package com.galvalin.challenges.ui.views.leaderboard.header;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class LeaderboardHeaderViewInterface extends LinearLayout {

    public LeaderboardHeader header;

    public LeaderboardHeaderViewInterface(Context context) {
        super(context);
    }

    public void bindTo(LeaderboardHeader header) {
        this.header = header;
        bindView();
    }

    public abstract void bindView();

}
