/*
 * Shows inbox rows in three card layouts, choosing the view class from each row's type field.
 * getViewTypeCount reports InboxRow.TOTAL_CARDS, so the list keeps a separate pool of recycled
 * views for each type. Each bind tags the view with its position and hands the row to the view.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.adapters.base.BindableListAdapter;
import com.galvalin.challenges.ui.views.inbox.row.InboxRow;
import com.galvalin.challenges.ui.views.inbox.row.InboxRowViewInterface;
import com.galvalin.challenges.ui.views.inbox.row.InboxThreeCardActionRowView;
import com.galvalin.challenges.ui.views.inbox.row.InboxThreeCardRowView;
import com.galvalin.challenges.ui.views.inbox.row.InboxTwoCardRowView;

public class InboxAdapter extends BindableListAdapter<InboxRow> {

    public InboxAdapter(Context context) {
        super(context);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        InboxRowViewInterface row = null;
        // With no items, or a type matching none of the cases, no row is built and null is
        // returned.
        if (!items.isEmpty()) {
            int type = getItemViewType(position);
            switch (type) {
                case InboxRow.CardType.TWO_PART_CARD:
                    row = new InboxTwoCardRowView(getContext());
                    break;
                case InboxRow.CardType.THREE_PART_CARD:
                    row = new InboxThreeCardRowView(getContext());
                    break;
                case InboxRow.CardType.THREE_PART_ACTION_CARD:
                    row = new InboxThreeCardActionRowView(getContext());
                    break;
                default:
                    break;
            }
        }
        return (View) row;
    }

    @Override public void bindView(InboxRow row, int position, View view) {
        // Recycled views move between positions, so the tag is reset on every bind.
        view.setTag(position);
        ((InboxRowViewInterface) view).bindTo(row);
    }

    @Override public int getViewTypeCount() {
        return InboxRow.TOTAL_CARDS;
    }

    @Override public int getItemViewType(int position) {
        // ListView requires this value to lie between 0 and getViewTypeCount() - 1.
        return getItem(position).type;
    }
}
