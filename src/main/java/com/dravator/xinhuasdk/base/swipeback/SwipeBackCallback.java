package com.dravator.xinhuasdk.base.swipeback;

import com.dravator.xinhuasdk.base.parallaxbacklayout.ParallaxBackLayout;

/**
 * An activity that closes by swiping back: its swipe layout, how it finishes, and turning the
 * gesture on or off.
 */
public interface SwipeBackCallback {
    ParallaxBackLayout getBackLayout();

    void scrollToFinishActivity();

    void setBackEnable(boolean enabled);
}
