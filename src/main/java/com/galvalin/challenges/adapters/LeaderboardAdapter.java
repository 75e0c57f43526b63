/*
 * Shows leaderboard rows in LeaderboardRowViews. The same User, fixed at construction, is passed
 * to each view when it is created and again on every bind.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.adapters.base.BindableListAdapter;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRow;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRowView;

public class LeaderboardAdapter extends BindableListAdapter<LeaderboardRow> {
    private final User user;

    public LeaderboardAdapter(Context context, User user) {
        super(context);
        this.user = user;
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Returns null while the list is empty.
        return items.isEmpty() ? null : new LeaderboardRowView(getContext(), user);
    }

    @Override public void bindView(LeaderboardRow row, int position, View view) {
        // Rewritten on each bind, since recycled views change position.
        view.setTag(position);
        ((LeaderboardRowView) view).bindTo(row, user);
    }
}
