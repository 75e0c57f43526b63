package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalin.challenges.adapters.base.BindableListAdapter;
import com.galvalin.challenges.util.ShareUtils;

/**
 * A ListView whose rows the user reorders: a long press lifts the row, dragging moves it, and each
 * time it passes the middle of a neighbour the two items swap in the adapter, which must be a
 * BindableListAdapter. Removing the long-click listener turns reordering off.
 */
public class DynamicListView extends ListView {

    private int mobilePosition = INVALID_POSITION;
    /**
     * A picture of the lifted row, drawn under the finger while the row itself stays hidden.
     */
    private Bitmap hoverCell;
    private int hoverLeft, hoverTop, startTop;
    private int downY;

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                startDrag(view, position);
                return true;
            }
        });
    }

    private void startDrag(View row, int position) {
        hoverCell = ShareUtils.screenShot(row);
        hoverLeft = row.getLeft();
        hoverTop = startTop = row.getTop();
        mobilePosition = position;
        row.setVisibility(INVISIBLE);
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (hoverCell != null) {
                    hoverTop = startTop + (int) event.getY() - downY;
                    swapWithNeighbour();
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hoverCell != null) {
                    hoverCell = null;
                    mobilePosition = INVALID_POSITION;
                    showRows();
                    invalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Swaps the lifted item with the row above or below once the middle of the picture has passed
     * that row's middle.
     */
    private void swapWithNeighbour() {
        int middle = hoverTop + hoverCell.getHeight() / 2;
        View above = getChildAt(mobilePosition - 1 - getFirstVisiblePosition());
        View below = getChildAt(mobilePosition + 1 - getFirstVisiblePosition());
        int target = INVALID_POSITION;
        if (above != null && middle < above.getTop() + above.getHeight() / 2) {
            target = mobilePosition - 1;
        } else if (below != null && middle > below.getTop() + below.getHeight() / 2) {
            target = mobilePosition + 1;
        }
        if (target != INVALID_POSITION) {
            ((BindableListAdapter<?>) getAdapter()).swapItems(mobilePosition, target);
            mobilePosition = target;
        }
    }

    /**
     * Keeps the row of the lifted item hidden (and every other row shown) as rows are rebound.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        showRows();
    }

    private void showRows() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean lifted = getFirstVisiblePosition() + i == mobilePosition;
            getChildAt(i).setVisibility(lifted ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            canvas.drawBitmap(hoverCell, hoverLeft, hoverTop, null);
        }
    }
}
