/*
 * A pager tab title that leaves its color changes to the parent ColorTransitionPagerTitleView and
 * adds optional bold on selection. With setNeedBold(true), onSelected makes the text bold and
 * onDeselected undoes it. On Samsung, Xiaomi and Huawei devices the typeface is swapped in a call
 * posted to run after the callback. On other devices fake bold is toggled on the paint. Without
 * the flag, selection changes only the color.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.RomUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainChannelTitleView extends ColorTransitionPagerTitleView {

    /**
     * Read when each callback runs. If the flag is cleared while a tab is bold, that tab stays
     * bold, because onDeselected then skips the bold branch.
     */
    private boolean needBold = false;
    private final Typeface normalTypeface;

    public MainChannelTitleView(Context context) {
        super(context);
        setTextSize(18);
        // Read after setTextSize(18), so onDeselected() restores the typeface the view started with.
        normalTypeface = getTypeface();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (needBold) {
            // If any of the three RomUtils checks holds, the typeface is swapped in a posted Runnable
            // after onDeselected() returns. Otherwise fake bold is cleared on the paint immediately.
            if (RomUtils.isSamsung() || RomUtils.isXiaomi() || RomUtils.isHuawei()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(normalTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (needBold) {
            // The posted call reads getTypeface() when it runs and applies it in BOLD style.
            // onDeselected later restores normalTypeface rather than removing the style.
            if (RomUtils.isSamsung() || RomUtils.isXiaomi() || RomUtils.isHuawei()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }
}
