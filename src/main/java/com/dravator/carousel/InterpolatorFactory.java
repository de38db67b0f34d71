/*
 * Maps an integer code to a new Android animation Interpolator. Codes 1 to 9 pick the framework
 * interpolators in switch order, and any other code yields an ease-out quint curve. Each call
 * builds a new instance.
 */
package com.dravator.carousel;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * time-interpolator
 */
public class InterpolatorFactory {

    public static Interpolator createInterpolator(int type) {
        switch (type) {
            case 1:
                return new LinearInterpolator();

            case 2:
                return new DecelerateInterpolator();

            case 3:
                return new AccelerateInterpolator();

            case 4:
                return new AccelerateDecelerateInterpolator();

            case 5:
                return new AnticipateInterpolator();

            case 6:
                return new AnticipateOvershootInterpolator();

            case 7:
                return new BounceInterpolator();

            case 8:
                // One full sine cycle: the output rises to 1, falls to -1 and ends back at 0.
                return new CycleInterpolator(1.0f);

            case 9:
                return new OvershootInterpolator();

            default:
                // ease-out quint
                return input -> easeOutQuint(input);
        }

    }


    /**
     * Computes (t - 1)^5 + 1, which maps 0 to 0 and 1 to 1, moving fast early and slowing at the
     * end; for t = 0.5 it gives (-0.5)^5 + 1 = 0.96875.
     */
    private static float easeOutQuint(float input) {
        input -= 1.0f;
        return input * input * input * input * input + 1.0f;

    }


}
