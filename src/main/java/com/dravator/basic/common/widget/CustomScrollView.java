/*
 * A nested scroll view that takes a vertical drag away from its children once the finger has moved
 * farther than the system touch slop. It also passes every scroll offset change to an optional
 * listener registered through setCallbacks.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

    private int  lastY;
    /**
     * Read from ViewConfiguration in every constructor, so it is a density-scaled pixel distance.
     */
    private int  touchSlop;

    public CustomScrollView(Context context) {
        super(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN : {
                // lastY is set only on down, so later moves are measured from where the touch
                // began, not from the previous move.
                lastY = (int)ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE : {
                final int deltaY = (int)ev.getRawY() - lastY;
                // intercept vertical drags beyond the touch slop
                if (Math.abs(deltaY) > touchSlop) {
                    // Example: with touchSlop 16 and a down at y 200, a move to 217 gives deltaY
                    // 17 and the scroll view claims the gesture. A move to 210 leaves it with the
                    // child.
                    return true;
                }
            }
            default :
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The listener gets the new and old horizontal and vertical offsets after the base class
        // has handled the change.
        if (scrollListener != null){
            scrollListener.onScrollChanged( l,  t,  oldl,  oldt);
        }
    }
    public ScrollChangeListener scrollListener;
    public interface ScrollChangeListener{
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
    public void setCallbacks(ScrollChangeListener listener){
        scrollListener = listener;
    }
}
