/*
 * Builds a quiz answer field in code: white centered text sized from dimens, a fixed width and
 * height, a drawable background, the null input type, side margins, and the caller's focus
 * listener and id.
 */
package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalin.challenges.R;

public class AnswerEditText extends THEditText {

    public AnswerEditText(Context context, View.OnFocusChangeListener listener, int id) {
        super(context);

        init(listener, id);
    }

    private void init(View.OnFocusChangeListener listener, int id) {
        float scale = getResources().getDisplayMetrics().density;
        // getDimension returns pixels, and dividing by density gives the number that is passed as
        // sp; for example, 32px at density 2 gives 16sp.
        float textSize = getResources().getDimension(R.dimen.quiz_fib_text_size) / scale;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.fib_answer_bg);
        // TYPE_NULL asks for no keyboard text input type.
        setInputType(InputType.TYPE_NULL);
        setWidth((int) getResources().getDimension(R.dimen.quiz_fib_answer_width));
        setHeight((int) getResources().getDimension(R.dimen.quiz_fib_answer_height));
        setGravity(Gravity.CENTER);

        final LinearLayout.LayoutParams center = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The margins are 30 raw pixels on the left and right, with no density scaling.
        center.setMargins(30, 0, 30, 0);
        setLayoutParams(center);
        setOnFocusChangeListener(listener);
        // The id lets the caller tell several answer fields apart inside one shared focus
        // listener.
        setId(id);
    }
}
