/*
 * Loads the gift entry and exit animations from anim resources, inflating a fresh instance on each
 * call.
 */
package com.dravator.basic.core.widget.gift.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.dravator.basic.core.R;

public class GiftAnimations {

    public static Animation loadGiftInAnim(Context context) {
        // Throws ClassCastException unless gift_in inflates to a TranslateAnimation.
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    public static AnimationSet loadGiftOutAnim(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context,
                R.anim.gift_out);
    }

}
