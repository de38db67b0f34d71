/*
 * Scrolls one line of text across the view from right to left with a ValueAnimator that drives
 * scrollX, and reports start and end to an OnMarqueeListener. startMarquee first stops any running
 * pass, then posts the setup so the view has its width. stopMarquee removes that pending post,
 * cancels the animator without firing its listeners and scrolls back to 0. Detaching from the
 * window stops the pass.
 */
package com.dravator.basic.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that, once startMarquee is called, scrolls from right to left through its
 * whole width at a steady speed and tells the listener when the pass starts and ends.
 */
public class MarqueeTextView extends AppCompatTextView {

    public interface OnMarqueeListener {
        void onMarqueeStart();

        void onMarqueeEnd();
    }

    private static final float PX_PER_SECOND = 150f;
    private OnMarqueeListener listener;
    private ValueAnimator animator;
    private Runnable pendingStart;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeListener(OnMarqueeListener listener) {
        this.listener = listener;
    }

    public void startMarquee() {
        stopMarquee();
        pendingStart = () -> {
            int textWidth = (int) getPaint().measureText(getText().toString());
            int viewWidth = getWidth();
            // scrollX runs from -viewWidth, with the text just off the right edge, to textWidth,
            // with it just off the left edge.
            animator = ValueAnimator.ofInt(-viewWidth, textWidth);
            // Distance over speed: a 300 px view and 450 px of text travel 750 px, taking 5000 ms
            // at 150 px per second.
            animator.setDuration((long) ((viewWidth + textWidth) / PX_PER_SECOND * 1000));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (listener != null) {
                        listener.onMarqueeStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Puts the text back at its resting place once the pass completes.
                    scrollTo(0, 0);
                    if (listener != null) {
                        listener.onMarqueeEnd();
                    }
                }
            });
            animator.start();
        };
        post(pendingStart);
    }

    public void stopMarquee() {
        // Drops a pass that was posted but has not begun yet.
        removeCallbacks(pendingStart);
        if (animator != null) {
            // Listeners go before cancel, because cancel would otherwise call onAnimationEnd and
            // report an end for a pass that was stopped.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }
}
