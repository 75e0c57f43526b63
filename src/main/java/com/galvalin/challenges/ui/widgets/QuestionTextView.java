/*
 * Text label built in code with the same text-size and height dimens as the answer fields, white
 * text centered vertically, and the given title.
 */
package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import com.galvalin.challenges.R;

public class QuestionTextView extends THTextView {

    public QuestionTextView(Context context, String title) {
        super(context);

        init(title);
    }

    private void init(final String title) {
        float scale = getResources().getDisplayMetrics().density;
        // The pixel size is divided by density and then used as sp; for example, 48px at density 3
        // gives 16sp.
        float textSize = getResources().getDimension(R.dimen.quiz_fib_text_size) / scale;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setHeight((int) getResources().getDimension(R.dimen.quiz_fib_answer_height));
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.WHITE);
        setText(title);
    }
}
