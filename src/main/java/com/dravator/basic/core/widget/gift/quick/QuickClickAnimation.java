package com.dravator.basic.core.widget.gift.quick;

/**
 * The combo window of a gift: it runs while the viewer keeps tapping and ends when no tap came
 * for its whole length.
 */
public class QuickClickAnimation {

    public interface OnAnimationListener {
        /** ended: false when the window (re)starts, true when it has run out. */
        void onAnimationChanged(boolean ended);
    }
}
