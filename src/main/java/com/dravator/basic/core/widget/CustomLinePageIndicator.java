package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dravator.basic.common.utils.DensityUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab underline: a short rounded bar (20 x 3 dp) under the selected title that stretches
 * while sliding to the next one. Callers set its colours and may change the size and mode.
 */
public class CustomLinePageIndicator extends LinePagerIndicator {

    public CustomLinePageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineWidth(DensityUtils2.dp2px(20f));
        setLineHeight(DensityUtils2.dp2px(3f));
        setRoundRadius(DensityUtils2.dp2px(1.5f));
        setStartInterpolator(new AccelerateInterpolator());
        setEndInterpolator(new DecelerateInterpolator(2f));
    }
}
