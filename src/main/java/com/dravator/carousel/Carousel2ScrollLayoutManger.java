package com.dravator.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager for ViewPager2's inner RecyclerView that keeps the original manager's
 * orientation and direction and makes every smooth scroll to a page last the given time.
 */
class Carousel2ScrollLayoutManger extends LinearLayoutManager {
    private final int duration;

    Carousel2ScrollLayoutManger(Context context, LinearLayoutManager original, int duration) {
        super(context, original.getOrientation(), original.getReverseLayout());
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return duration;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
