package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The channel pager of fragment_main (FragmentMainBinding.viewPager): a ViewPager inflated from
 * the layout.
 */
public class CpnViewPager extends ViewPager {

    public CpnViewPager(Context context) {
        super(context);
    }

    public CpnViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
