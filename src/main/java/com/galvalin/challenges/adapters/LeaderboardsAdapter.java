/*
 * Feeds an always-expanded grouped leaderboard. LeaderboardHeader groups are shown in
 * LeaderboardHeaderViews and LeaderboardRow children in LeaderboardRowViews. The User given at
 * construction is passed to each row view both when it is created and when it binds.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.adapters.base.BindableAlwaysExpandedListAdapter;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.views.leaderboard.header.LeaderboardHeader;
import com.galvalin.challenges.ui.views.leaderboard.header.LeaderboardHeaderView;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRow;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRowView;

public class LeaderboardsAdapter extends BindableAlwaysExpandedListAdapter<LeaderboardHeader, LeaderboardRow> {
    /**
     * Final, so showing rows for another user needs a new adapter.
     */
    private final User user;

    public LeaderboardsAdapter(Context context, User user) {
        super(context);
        this.user = user;
    }

    @Override public View newGroupView(LayoutInflater inflater, int groupPosition, ViewGroup parent) {
        return new LeaderboardHeaderView(getContext());
    }

    /**
     * Built in code, so the inflater and parent arguments go unused.
     */
    @Override public View newChildView(LayoutInflater inflater, int groupPosition, int childPosition, ViewGroup parent) {
        return new LeaderboardRowView(getContext(), user);
    }

    @Override public void bindGroupView(LeaderboardHeader group, int position, View view) {
        ((LeaderboardHeaderView)view).bindTo(group);
    }

    @Override public void bindChildView(LeaderboardRow child, int position, View view) {
        ((LeaderboardRowView) view).bindTo(child, user);
    }
}
