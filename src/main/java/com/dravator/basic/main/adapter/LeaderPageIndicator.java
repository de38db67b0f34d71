/*
 * Draws a tab indicator line of fixed size, 30 dp wide and 2 dp tall (MODE_EXACTLY uses the line
 * width instead of the title width), in the theme color read when it is constructed.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LeaderPageIndicator extends LinePagerIndicator {
    public LeaderPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, 2.0));
        setLineWidth(UIUtil.dip2px(context, 30.0));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
    }
}
