/*
 * Image view that shows an icon for a question's outcome. Both setIcon overloads go through
 * getIcon, which picks a drawable for each QuestionStatus and tints it.
 */
package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.QuestionStatus;
import com.galvalin.challenges.util.ColorUtils;

public class ResultIndicator extends ImageView {

    public ResultIndicator(Context context) {
        super(context);
    }

    public ResultIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(QuestionStatus status) {
        setImageDrawable(getIcon(status));
    }

    /**
     * true maps to CORRECT and false to INCORRECT, so this form can never show the skipped icon.
     */
    public void setIcon(boolean isCorrectAttempt) {
        Drawable icon;
        if (isCorrectAttempt) {
            icon = getIcon(QuestionStatus.CORRECT);
        } else {
            icon = getIcon(QuestionStatus.INCORRECT);
        }

        setImageDrawable(icon);
    }

    private Drawable getIcon(QuestionStatus status) {
        Drawable icon;
        // Switching on a null status throws a NullPointerException.
        switch (status) {
            case SKIPPED:
                icon = ColorUtils.colorAsToolbarItem(getContext(), R.drawable.ic_remove);
                break;
            case CORRECT:
                icon = ColorUtils.colorAsCorrect(getContext(), R.drawable.ic_correct);
                break;
            case INCORRECT:
                icon = ColorUtils.colorAsIncorrect(getContext(), R.drawable.ic_incorrect);
                break;
            default:
                // Any other status gets the same remove drawable as SKIPPED, but untinted.
                icon = getContext().getResources().getDrawable(R.drawable.ic_remove);
        }

        return icon;
    }
}
