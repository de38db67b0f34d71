/*
 * Gives every title after the first in the navigator's title container the same left margin. The
 * margin is re-applied whenever the library may have rebuilt the titles: on attach and after each
 * data change.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * A CommonNavigator with a fixed spacing between its titles (negative to let them overlap).
 */
public class CommonNavigator2 extends CommonNavigator {

    /**
     * Stored so the margin can be applied again to titles created later.
     */
    private int tabSpacing;

    public CommonNavigator2(Context context) {
        super(context);
    }

    /** Spacing in pixels before every title but the first. */
    public void setTabSpacing(int tabSpacing) {
        this.tabSpacing = tabSpacing;
        applyTabSpacing();
    }

    @Override
    public void onAttachToMagicIndicator() {
        super.onAttachToMagicIndicator();
        applyTabSpacing();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyTabSpacing();
    }

    private void applyTabSpacing() {
        LinearLayout titles = getTitleContainer();
        // If no title container exists yet, only the stored value changes, and the attach override
        // applies it later.
        if (titles == null) {
            return;
        }
        // Starts at 1 so the first title keeps its own margin. With a spacing of -8 and three
        // titles, the second and third each move 8 px left, overlapping their left neighbour.
        for (int i = 1; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) title.getLayoutParams();
            lp.leftMargin = tabSpacing;
            title.setLayoutParams(lp);
        }
    }
}
