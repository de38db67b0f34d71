/*
 * Draws a ring that shrinks from a full circle to nothing over a fixed window and restarts it on
 * each startQuickClick call. The ValueAnimator writes the fraction left into remaining and
 * invalidates, and onDraw turns that fraction into the arc's sweep. The listener hears false as
 * each window starts and true when the animator ends. Detaching the view cancels the running
 * window.
 */
package com.dravator.basic.core.widget.gift.quick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The combo button over a gift: each startQuickClick() restarts a 3-second ring that empties as
 * time passes; when it has emptied the listener hears that the combo ended.
 */
public class QuickClickView extends View {

    /**
     * Length of one combo window in milliseconds.
     */
    private static final long WINDOW_MS = 3000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    /**
     * Fraction of the ring still shown, from 1 at the start of a window down to 0; it stays 0
     * until the first start.
     */
    private float remaining;
    private QuickClickAnimation.OnAnimationListener listener;

    public QuickClickView(Context context) {
        this(context, null);
    }

    public QuickClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FF6A3D"));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnAnimationListener(QuickClickAnimation.OnAnimationListener listener) {
        this.listener = listener;
    }

    public void startQuickClick() {
        if (animator != null) {
            // Listeners go before cancel, because cancel also runs onAnimationEnd, which would
            // report the combo as ended just as it restarts.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Linear from 1 to 0, so the ring empties at a steady rate: 1500 ms in, remaining is 0.5
        // and the sweep is 180 degrees.
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(WINDOW_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            remaining = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remaining = 0f;
                invalidate();
                if (listener != null) {
                    listener.onAnimationChanged(true);
                }
            }
        });
        // The listener hears that the window restarted before the animator runs its first frame.
        if (listener != null) {
            listener.onAnimationChanged(false);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first start or after the window runs out.
        if (remaining <= 0f) {
            return;
        }
        // Insetting by half the stroke keeps the outline inside the view; with a 6 px stroke, the
        // ring's bounds sit 3 px in from each edge.
        float inset = paint.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at twelve o'clock (-90 degrees), and a positive sweep runs clockwise.
        canvas.drawArc(ring, -90f, 360f * remaining, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancel runs onAnimationEnd, so the listener hears true and remaining drops to 0.
            animator.cancel();
        }
    }
}
