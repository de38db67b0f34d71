package net.dravator.priralor.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.news.widget.ViewPagerFixed;

/**
 * ViewPager for zoomable photos: news' ViewPagerFixed, which drops the multi-touch events that make
 * ViewPager throw "pointerIndex out of range", under the name the picture browser binds.
 */
public class PhotoFixedViewPager extends ViewPagerFixed {

    public PhotoFixedViewPager(Context context) {
        super(context);
    }

    public PhotoFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
