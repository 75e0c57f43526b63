package com.galvalin.challenges.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A helper class for working with ListView widgets: subclasses create rows in newView and fill
 * them in bindView.
 */
public abstract class BindableListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * A copy of the list last given to replaceWith, so reordering rows leaves the caller's list
     * alone.
     */
    protected List<T> items = new ArrayList<>();

    public BindableListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public void replaceWith(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Exchanges the items at the two positions and redraws the list.
     */
    public void swapItems(int first, int second) {
        Collections.swap(items, first, second);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // As in BindableExpandableAdapter: a recycled row is rebound, a new one made only when
        // none is offered.
        if (view == null) {
            view = newView(inflater, position, container);
            if (view == null) {
                throw new IllegalStateException("newView result must not be null.");
            }
        }
        bindView(getItem(position), position, view);
        return view;
    }

    /**
     * Create a new view for the given list and index.
     *
     * @param inflater  Layout inflater for inflating views.
     * @param position  The position of the item in the list.
     * @param container The containing ViewGroup.
     */
    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    /**
     * Bind an existing view to the given item.
     *
     * @param item     An item from the list to bind.
     * @param position The position of the item in the list.
     * @param view     An existing view.
     */
    public abstract void bindView(T item, int position, View view);
}
