/*
 * Plays a scale bounce on a view and keeps only one bounce running per instance: each call stops
 * the previous set before it builds and starts the next one.
 */
package com.dravator.basic.core.widget.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class GiftBounceAnimator {

    private Animator currentAnimator = null;


    public void playBounce(final View target) {
        Animator oldAnimator = this.currentAnimator;
        // Listeners are removed first so that end() does not deliver completion callbacks for the
        // interrupted set.
        if (oldAnimator != null) {
            oldAnimator.removeAllListeners();
            this.currentAnimator.end();
            this.currentAnimator.cancel();
        }

        // Scale runs from 1.6 down to 1.0 over 400 ms; the overshoot interpolator carries it
        // briefly below 1.0 before it settles.
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(target, "scaleX",
                new float[]{1.6F * 1.0F, 1.0F});
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(target, "scaleY",
                new float[]{1.6F * 1.0F, 1.0F});

        AnimatorSet smallAnimator = new AnimatorSet();
        this.currentAnimator = smallAnimator;

        smallAnimator.setDuration(400L);
        smallAnimator.setInterpolator(new OvershootInterpolator());

        smallAnimator.playTogether(new Animator[]{bounceAnimX, bounceAnimY});
        smallAnimator.start();
    }
}
