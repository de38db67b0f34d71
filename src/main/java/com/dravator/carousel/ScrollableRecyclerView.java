/*
 * A RecyclerView whose touch scrolling can be turned off. When scrollable is false, super is never
 * called, so the view neither intercepts nor consumes touches, and events fall through to its
 * parent.
 */
package com.dravator.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableRecyclerView extends RecyclerView {
    private boolean scrollable = true;

    public ScrollableRecyclerView(Context context) {
        super(context);
    }

    public ScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return scrollable && super.onTouchEvent(motionEvent);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
