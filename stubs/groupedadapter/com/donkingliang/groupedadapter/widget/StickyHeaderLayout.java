// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout: the frame around the grouped list,
// keeping whether group headers stick.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {
    private boolean isSticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
        requestLayout();
    }

    public boolean isSticky() {
        return isSticky;
    }
}
