package com.galvalin.challenges.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * A helper class for working with ExpandableListView widgets.
 */
public abstract class BindableExpandableAdapter<G, C> extends BaseExpandableListAdapter {

    /**
     * Holds the context and the inflater that is passed to every newGroupView and newChildView
     * call. The inflater is created once here and reused.
     */
    private final Context context;
    private final LayoutInflater inflater;

    public BindableExpandableAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public abstract C getChild(int groupPosition, int childPosition);

    @Override
    public abstract G getGroup(int groupPosition);

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
                             ViewGroup container) {
        // A non-null view is a row being recycled, so a new one is only created when none is
        // offered. Both paths are then bound, so a reused row never keeps the data of its previous
        // item.
        if (view == null) {
            view = newChildView(inflater, groupPosition, childPosition, container);
            if (view == null) {
                // Fails here with a clear message instead of handing a null row back to the list
                // widget.
                throw new IllegalStateException("newView result must not be null.");
            }
        }
        // bindChildView receives the child position but not the group position.
        bindChildView(getChild(groupPosition, childPosition), childPosition, view);
        return view;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup container) {
        if (view == null) {
            view = newGroupView(inflater, groupPosition, container);
            if (view == null) {
                throw new IllegalStateException("newView result must not be null.");
            }
        }
        // Rebinds on every call, including for recycled views, just as the child path does.
        bindGroupView(getGroup(groupPosition), groupPosition, view);
        return view;
    }

    /**
     * Create a new view for the given list and index.
     *
     * @param inflater      Layout inflater for inflating views.
     * @param groupPosition The group position of the item in the list.
     * @param container     The containing ViewGroup.
     */
    public abstract View newGroupView(LayoutInflater inflater, int groupPosition, ViewGroup container);

    /**
     * Bind an existing view to the given group item.
     *
     * @param group         An item from the list to bind.
     * @param groupPosition The group position of the item in the list.
     * @param view          An existing view.
     */
    public abstract void bindGroupView(G group, int groupPosition, View view);

    /**
     * Create a new view for the given list and index.
     *
     * @param inflater      Layout inflater for inflating views.
     * @param groupPosition The group position of the item in the list.
     * @param childPosition The child position of the item in the list.
     * @param container     The containing ViewGroup.
     */
    public abstract View newChildView(LayoutInflater inflater, int groupPosition, int childPosition,
                                      ViewGroup container);

    /**
     * Bind an existing view to the given child item.
     *
     * @param child         An item from the list to bind.
     * @param childPosition The child position of the item in the list.
     * @param view          An existing view.
     */
    public abstract void bindChildView(C child, int childPosition, View view);
}
