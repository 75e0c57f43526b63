/*
 * Feeds an always-expanded grouped list. Each PlayerHeader group is shown in a PlayerHeaderView,
 * and each PlayerRow child in a PlayerRowView that also receives the queue-update listener. Views
 * are built in code, so the inflater and parent arguments go unused.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.adapters.base.BindableAlwaysExpandedListAdapter;
import com.galvalin.challenges.ui.views.challenge.header.PlayerHeader;
import com.galvalin.challenges.ui.views.challenge.header.PlayerHeaderView;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRow;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRowView;

public class ChallengeAdapter extends BindableAlwaysExpandedListAdapter<PlayerHeader, PlayerRow> {
    /**
     * Handed to rows only while they bind. setListener does not rebind, so rows already on screen
     * keep their old listener, which may be null, until they next bind.
     */
    PlayerRowView.OnQueueUpdate listener;

    public ChallengeAdapter(Context context) {
        super(context);
    }

    @Override public View newGroupView(LayoutInflater inflater, int groupPosition, ViewGroup parent) {
        return new PlayerHeaderView(getContext());
    }

    @Override public View newChildView(LayoutInflater inflater, int groupPosition, int childPosition, ViewGroup parent) {
        return new PlayerRowView(getContext());
    }

    @Override public void bindGroupView(PlayerHeader group, int position, View view) {
        ((PlayerHeaderView)view).bindTo(group);
    }

    /**
     * The listener is set again on every bind, so recycled rows pick up the current one.
     */
    @Override public void bindChildView(PlayerRow child, int position, View view) {
        ((PlayerRowView)view).bindTo(child);
        ((PlayerRowView)view).setListener(listener);
    }

    public void setListener(PlayerRowView.OnQueueUpdate listener) {
        this.listener = listener;
    }
}
