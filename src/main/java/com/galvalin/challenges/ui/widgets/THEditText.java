package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.widget.EditText;

import com.galvalin.challenges.util.TypefaceHelper;

/**
 * An EditText in the app font, the font type THTextView uses when built in code.
 */
public class THEditText extends EditText {
    private static final int FONT_TYPE = 1;

    public THEditText(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceHelper.get(context, FONT_TYPE));
        }
    }
}
