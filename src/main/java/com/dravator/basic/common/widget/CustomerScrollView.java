/*
 * A nested scroll view that intercepts a touch once its vertical distance from the down point
 * exceeds the scaled touch slop, so the scroll view scrolls instead of the child. Scroll offset
 * changes go to an optional ScrollCallback set through setScrollListener.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomerScrollView extends NestedScrollView {

    private int  lastY;
    /**
     * Taken from ViewConfiguration in every constructor, in density-scaled pixels.
     */
    private int  touchSlop;

    public CustomerScrollView(Context context) {
        super(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN : {
                // Only the down event records lastY, so each move is compared with the starting
                // point of the gesture.
                lastY = (int)ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE : {
                final int deltaY = (int)ev.getRawY() - lastY;
                // intercept vertical drags beyond the touch slop
                if (Math.abs(deltaY) > touchSlop) {
                    // Example: with touchSlop 16 and a down at y 300, a move to 283 gives deltaY
                    // -17, whose absolute value exceeds the slop, so the gesture is taken.
                    return true;
                }
            }
            default :
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Called after the base class has processed the change, with the new and previous
        // horizontal and vertical offsets.
        if (scrollCallback != null){
            scrollCallback.onScrolled( l,  t,  oldl,  oldt);
        }
    }
    private ScrollCallback scrollCallback;
    public interface ScrollCallback{
        void onScrolled(int l, int t, int oldl, int oldt);
    }
    public void setScrollListener(ScrollCallback callback){
        scrollCallback = callback;
    }
}
