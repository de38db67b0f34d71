/*
 * Holds one static hook that accepts page-scroll values, ignores them and returns.
 */
package com.dravator.carousel;

import androidx.annotation.Keep;

public final class PageScrollNotifier {

    // Intentionally empty hook.
    @Keep
    public static void notifyPageScrolled(OnPageChangeListener listener, int position, float positionOffset, int positionOffsetPixels) {
    }


}
