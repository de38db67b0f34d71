/*
 * Draws a horizontal line with tickCount ticks and a thumb circle at thumbIndex, and moves the
 * thumb to the tick nearest to where a touch is released. tickX maps an index to an x position and
 * is shared by drawing and touch handling, so the two agree. A touch reports the picked index to
 * the listener; setThumbIndices moves the thumb silently.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with evenly spaced ticks (4 by default, as the text-size and speech-speed settings use)
 * and one thumb that snaps to a tick; the listener hears the tick index the user picks.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChange(RangeBar rangeBar, int thumbIndex);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount = 4;
    private int thumbIndex;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTickCount(int tickCount) {
        // At least 2 ticks, which keeps tickCount - 1 in tickX above zero.
        this.tickCount = Math.max(2, tickCount);
        invalidate();
    }

    public int getThumbIndex() {
        return thumbIndex;
    }

    /** Moves the thumb to the tick (clamped to the bar) without telling the listener. */
    public void setThumbIndices(int index) {
        thumbIndex = Math.max(0, Math.min(tickCount - 1, index));
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private float tickX(int i) {
        // Both ends are inset by half the height so the thumb, whose radius is 0.6 of that, stays
        // inside the view; a 400 by 40 bar with 4 ticks puts them at 20, 140, 260 and 380.
        float pad = getHeight() / 2f;
        return pad + (getWidth() - 2 * pad) * i / (tickCount - 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release picks a tick; down and move are consumed by returning true so that the
        // up event arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < tickCount; i++) {
                // Strict less-than keeps the lower index on a tie, so a release at x=80, midway
                // between ticks at 20 and 140, picks the first.
                if (Math.abs(tickX(i) - event.getX()) < Math.abs(tickX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            // The listener hears the index even when the thumb was already on that tick.
            setThumbIndices(nearest);
            if (listener != null) {
                listener.onIndexChange(this, thumbIndex);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(0xFFBABABA);
        paint.setStrokeWidth(2);
        canvas.drawLine(tickX(0), cy, tickX(tickCount - 1), cy, paint);
        for (int i = 0; i < tickCount; i++) {
            // Each tick is a 16 px vertical mark centred on the line.
            canvas.drawLine(tickX(i), cy - 8, tickX(i), cy + 8, paint);
        }
        paint.setColor(0xFF037BFF);
        canvas.drawCircle(tickX(thumbIndex), cy, cy * 0.6f, paint);
    }
}
