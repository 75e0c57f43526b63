/*
 * Backs an ExpandableListView with two parallel lists, the groups and each group's children, which
 * replaceWith swaps together before asking for a redraw. Row creation and binding come from
 * BindableExpandableAdapter. This class supplies the counts, the lookups and position-based ids,
 * and it opens any group it draws collapsed.
 */
package com.galvalin.challenges.adapters.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

/**
 * An expandable adapter whose groups are always open: a group that is drawn collapsed expands
 * itself in its ExpandableListView.
 */
public abstract class BindableAlwaysExpandedListAdapter<G, C> extends BindableExpandableAdapter<G, C> {

    /**
     * Starts empty, so every count is zero before the first replaceWith.
     */
    private List<G> groups = Collections.emptyList();
    /**
     * Parallel to groups: children.get(i) holds the children of groups.get(i).
     */
    private List<List<C>> children = Collections.emptyList();

    /**
     * Passes the context up to BindableExpandableAdapter, which handles the views.
     */
    public BindableAlwaysExpandedListAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's lists themselves rather than copies, so both must have the same length.
     * If children is shorter than groups, getChildrenCount throws IndexOutOfBoundsException.
     */
    public void replaceWith(List<G> groups, List<List<C>> children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup container) {
        // The container must really be an ExpandableListView, or the cast fails. Once the group is
        // expanded, later calls for it pass isExpanded true and skip this branch.
        if (!isExpanded) {
            ((ExpandableListView) container).expandGroup(groupPosition);
        }
        return super.getGroupView(groupPosition, isExpanded, view, container);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the children list at the same index as the group.
        return children.get(groupPosition).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift whenever the data is replaced, which is why
        // hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
