package com.galvalin.challenges.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A keyboard with one key per answer option, in rows of up to KEYS_PER_ROW keys. Pressing a key
 * hands its option to the listener.
 */
public class QuizKeyboardView extends LinearLayout implements View.OnClickListener {
    private static final int KEYS_PER_ROW = 3;

    private OnKeyEventListener keyEventListener;

    public interface OnKeyEventListener {
        void onKeyPressed(String text);
    }

    public QuizKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the keys with one for each option, in order.
     */
    public void updateOptions(List<String> options) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < options.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                // Keys in a short last row keep the width of the others.
                row.setWeightSum(KEYS_PER_ROW);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Button key = new Button(getContext());
            key.setText(options.get(i));
            key.setAllCaps(false);
            // Keys never take focus, so the answer field being filled keeps it.
            key.setFocusable(false);
            key.setOnClickListener(this);
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setKeyEventListener(OnKeyEventListener keyEventListener) {
        this.keyEventListener = keyEventListener;
    }

    @Override
    public void onClick(View key) {
        if (keyEventListener != null) {
            keyEventListener.onKeyPressed(((Button) key).getText().toString());
        }
    }
}
