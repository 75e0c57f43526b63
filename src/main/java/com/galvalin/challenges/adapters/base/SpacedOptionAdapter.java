package com.galvalin.challenges.adapters.base;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

public abstract class SpacedOptionAdapter<T> extends BindableListAdapter<T> {
    private final ListView listView;

    public SpacedOptionAdapter(Context context, ListView listView) {
        super(context);
        this.listView = listView;
    }

    @Override
    public void bindView(T item, int position, View view) {
        setRowMinHeight(view);
    }

    /**
     * Determine the expected minimum height for each item and update the row
     * to be that height.
     */
    private void setRowMinHeight(View view) {
        // Stretches rows so a short list fills the ListView's height. For example, with a 1000px
        // list, 4 items of 100px and 2px dividers: the dividers take 6px, the target is 994px, and
        // 400 < 994, so each row gets a minimum height of 994 / 4 = 248px. Integer division drops
        // the remainder. Otherwise the minimum is cleared, so a recycled row drops an earlier
        // stretch. If the list has not been measured yet, its height reads 0 and so does the
        // minimum.
        int listViewHeight = listView.getMeasuredHeight();
        int itemCount = getCount();
        int itemHeight = view.getMeasuredHeight();
        int dividerHeight = listView.getDividerHeight();
        int totalDividerHeight = (itemCount - 1) * dividerHeight;
        int targetTotalItemHeight = listViewHeight - totalDividerHeight;
        int totalItemHeight = itemCount * itemHeight;

        boolean needsMoreSpace = totalItemHeight < targetTotalItemHeight;
        if (needsMoreSpace) {
            int targetItemHeight = targetTotalItemHeight / itemCount;
            view.setMinimumHeight(targetItemHeight);
        } else {
            view.setMinimumHeight(0);
        }
    }
}
