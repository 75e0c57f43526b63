/*
 * Image view that shows a correct or incorrect mark on a matching background, plays an animation,
 * and reports when the animation ends. updateImage sets the image and background and starts the
 * animation. The view is its own animation listener and forwards onAnimationEnd to the registered
 * OnAnimationFinishedListener, so a listener must be set before updateImage is called.
 */
package com.galvalin.challenges.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galvalin.challenges.R;

public class QuestionResult extends ImageView implements Animation.AnimationListener {

    private OnAnimationFinishedListener listener;

    public QuestionResult(Context context) {
        super(context);
    }

    public QuestionResult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionResult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateImage(boolean correct) {
        if (correct) {
            setImageDrawable(getResources().getDrawable(R.drawable.ic_correct));
            updateBackground(getResources().getDrawable(R.drawable.correct_result_bg));
        } else {
            setImageDrawable(getResources().getDrawable(R.drawable.ic_incorrect));
            updateBackground(getResources().getDrawable(R.drawable.incorrect_result_bg));
        }
        // The animation starts only after the image and background have been swapped, so the new
        // mark is the one that animates.
        startAnimating();
    }

    /**
     * Sets the background with the call that fits the running API level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateBackground(Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    private void startAnimating() {
        // A fresh Animation is loaded on every call with this view as its listener, so each
        // updateImage leads to one end callback.
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.question_result_indicator);
        animation.setAnimationListener(this);
        startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // listener is read without a check, which is why it has to be set before the animation
        // ends.
        listener.onAnimationFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnAnimationFinishedListener(OnAnimationFinishedListener listener) {
        this.listener = listener;
    }

    public interface OnAnimationFinishedListener {
        void onAnimationFinished();
    }
}
