/*
 * Keeps a MagicIndicator in step with a ViewPager or ViewPager2 by passing scroll-state,
 * scroll-offset and selection events to it. Each call registers a new listener and none is ever
 * removed, so binding the same pager twice passes every event twice. Only the ViewPager binding
 * also calls VideoManager.releaseAll on page selection, and only while no float window is showing.
 */
package com.dravator.basic.core.utils;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagerIndicatorBinder {

    /**
     * Indicator 绑定ViewPager
     */
    public static void bindViewPager(MagicIndicator indicator, ViewPager viewPager) {
        // The anonymous listener holds the indicator, so the indicator stays reachable for as long
        // as the pager keeps the listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                // The indicator is updated first, and videos are released only while the float
                // window is hidden; with it showing, they are left alone.
                if (!FloatWindowUtils.isFloatWindowShowing()) {
                    VideoManager.releaseAll();
                }
            }
        });
    }


    public static void bindViewPager2(MagicIndicator indicator, ViewPager2 viewPager2) {
        // The super calls reach the empty base callback methods. The forwarding matches the
        // ViewPager version except that selection does not release videos.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }


}
