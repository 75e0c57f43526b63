/*
 * TextView that applies a numbered font through TypefaceHelper and uses a larger line spacing only
 * when its text wraps onto two or more lines. The constructors read the font type and preferred
 * spacing from XML attributes, or use font 1 when the view is built in code. Before each normal
 * measure, onMeasure counts lines for the offered width with a separate Paint and switches between
 * normal and preferred spacing. lineSpacing caches the multiplier that is currently applied, so
 * the view's spacing changes only when the multiplier actually changes.
 */
package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.util.TypefaceHelper;

public class THTextView extends TextView {

    /**
     * fontStyle is the Typeface style used with fontType; fontType 0 means the default typeface is
     * kept.
     */
    private int fontStyle, fontType;
    /**
     * noLineSpacing is the plain multiplier 1.0. preferredLineSpacing starts equal to it and may
     * come from XML. lineSpacing records the multiplier last applied.
     */
    private float noLineSpacing = 1.0f, preferredLineSpacing = noLineSpacing, lineSpacing = preferredLineSpacing;
    private Paint lineCheckingPaint;

    public THTextView(Context context) {
        super(context);
        init(null);
    }

    public THTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public THTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) {
            // A view built in code with no attributes gets font 1 in normal style.
            setFont(1);
        } else {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Treehouse, 0, 0);
            try {
                // An unset spacing keeps the normal spacing.
                preferredLineSpacing = a.getFloat(R.styleable.Treehouse_preferredLineSpacing, noLineSpacing);
                fontType = a.getInt(R.styleable.Treehouse_fontType, 0);
            } finally {
                a.recycle();
            }

            // The style from XML, such as bold, is kept so the custom typeface is applied with it.
            if (getTypeface() != null)
                fontStyle = getTypeface().getStyle();

            // In the layout editor the helper is not called and the default typeface stays.
            if (fontType != 0 && !isInEditMode())
                setTypeface(TypefaceHelper.get(getContext(), fontType), fontStyle);
        }
        setLineSpacing(noLineSpacing);

        // paint used to count lines when picking the line spacing
        lineCheckingPaint = new Paint();
        // Size, typeface and style are copied into the paint here, and the line count uses these
        // copied values.
        lineCheckingPaint.setTextSize(this.getTextSize());
        lineCheckingPaint.setTypeface(getTypeface());
        lineCheckingPaint.setStyle(getPaint().getStyle());
    }

    public void setFont(int fontType) {
        setFont(fontType, Typeface.NORMAL);
    }

    public void setFont(int fontType, int fontStyle) {
        this.fontType = fontType;
        this.fontStyle = fontStyle;
        // fontType 0 leaves the current typeface in place.
        if (fontType != 0 && !isInEditMode())
            setTypeface(TypefaceHelper.get(getContext(), fontType), fontStyle);
    }

    private void resetLineSpacing(int width) {
        // Do nothing if there is no width
        if (width == 0)
            return;

        // do nothing if the preferredLineSpacing is only 1 (no change needed)
        if (preferredLineSpacing == noLineSpacing)
            return;

        CharSequence text = getText();
        int lines = 0;
        int textLength = text.length();

        // count lines, stopping once two are found
        int index = 0;
        while (index < textLength && lines < 2) {
            // breakText returns how many characters fit in width from index, so each pass uses up
            // one line. For example, 50 characters with 30 fitting per line takes two passes,
            // giving lines = 2. The lines < 2 bound also ends the loop after two passes if a pass
            // fits no characters, and empty text gives 0 lines.
            index += lineCheckingPaint.breakText(text, index, textLength, true, width, null);
            lines++;
        }

        // if there are two or more lines then set the line spacing to the preferredLineSpacing
        if (lines > 1)
            setLineSpacing(preferredLineSpacing);
        else
            setLineSpacing(noLineSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // reset the line spacing with the known width before calling super
        int resetLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        resetLineSpacing(resetLayoutWidth);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLineSpacing(float pSpacingMult) {
        // Setting spacing on the TextView can request another layout, so skipping unchanged values
        // keeps repeated measures from doing that. The extra spacing is always 0; only the
        // multiplier varies.
        if (lineSpacing != pSpacingMult) {
            lineSpacing = pSpacingMult;
            setLineSpacing(0.0f, lineSpacing);
        }
    }


}
