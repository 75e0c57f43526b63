/*
 * Abstract LinearLayout for player rows: bindTo stores the row and user in public fields, then
 * calls the subclass's bindView, which reads them, so both are set first.
 */
package com.galvalin.challenges.ui.views.leaderboard.row;

import android.content.Context;
import android.widget.LinearLayout;

import com.galvalin.challenges.data.models.User;

public abstract class LeaderboardRowViewInterface extends LinearLayout {

    public LeaderboardRow row;
    public User user;

    public LeaderboardRowViewInterface(Context context) {
        super(context);
    }

    public void bindTo(LeaderboardRow row, User user) {
        this.row = row;
        this.user = user;

        bindView();
    }

    public abstract void bindView();

}
