/*
 * A pager tab title that keeps its own selected flag and can turn bold on selection. It can also
 * show a right-hand icon tinted with the title colors, and hold two color pairs that are blended
 * by a scroll offset. The indicator calls onSelected and onDeselected. These set the flag, let the
 * parent class update the title, retint the icon and, after setNeedBold(true), switch bold on or
 * off. updateTextColorByOffset and applyTextColor pick their color from the flag, so the flag must
 * be current before either is called. On Samsung devices the bold change is a typeface change
 * posted to run later; on other devices fake bold is set on the paint.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.main.utils.ColorHexUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JiaXiuChannelTitleView extends SimplePagerTitleView {

    private Drawable drawableRight;
    /**
     * This flag is kept apart from View's own selected state. setSelected and isSelected below
     * read and write only this field.
     */
    private boolean selected = false;
    private int normalStartColor;
    private int normalEndColor;
    private int selectedStartColor;
    private int selectedEndColor;

    private boolean needBold = false;
    /**
     * Read in the constructor after setTextSize(18), so onDeselected() can restore the typeface the view
     * started with.
     */
    private final Typeface normalTypeface;

    public JiaXiuChannelTitleView(Context context) {
        super(context);
        setTextSize(18);
        normalTypeface = getTypeface();
    }

    /**
     * SRC_ATOP tints the drawable's visible pixels with the parent's mSelectedColor or
     * mNormalColor, read at call time. Nothing happens until setDrawableRight has stored a
     * drawable.
     */
    private void updateDrawableColor(boolean selected) {
        if (drawableRight == null) {
            return;
        }
        if (selected) {
            drawableRight.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawableRight.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // The flag is cleared first, so it already holds the new state when the steps below and
        // any later color call run.
        this.selected = false;
        super.onDeselected(index, totalCount);
        updateDrawableColor(false);
        if (needBold) {
            // This branch swaps the typeface in a posted Runnable, so the change lands after onDeselected()
            // returns. The other branch sets fake bold on the paint at once.
            if (RomUtils.isSamsung()) {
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
        this.selected = true;
        super.onSelected(index, totalCount);
        updateDrawableColor(true);
        if (needBold) {
            if (RomUtils.isSamsung()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // getTypeface() is read when the Runnable runs, not when onSelected() is called.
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

    public int getNormalEndColor() {
        return normalEndColor;
    }

    public int getNormalStartColor() {
        return normalStartColor;
    }

    public int getSelectedEndColor() {
        return selectedEndColor;
    }

    public int getSelectedStartColor() {
        return selectedStartColor;
    }

    /**
     * Both color pairs are blended with the same offset through ColorHexUtils.blendColor. Only the
     * pair that matches the selected flag is applied, and it replaces the color set by onSelected
     * or onDeselected.
     */
    public void updateTextColorByOffset(float offset) {
        int normalStartColor = ColorHexUtils.blendColor(offset, this.normalStartColor, this.normalEndColor);
        int selectedStartColor = ColorHexUtils.blendColor(offset, this.selectedStartColor, this.selectedEndColor);
        if (selected) {
            setTextColor(selectedStartColor);
        } else {
            setTextColor(normalStartColor);
        }
    }

    /**
     * Sets the text back to the parent's mSelectedColor or mNormalColor, replacing any color from
     * updateTextColorByOffset.
     */
    public void applyTextColor() {
        if (selected) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Works whether or not needBold is set. On Samsung, the posted call builds a typeface from the
     * current one in BOLD or NORMAL style, so passing false takes the bold away again. On other
     * devices only the paint's fake bold is toggled.
     */
    public void setFakeBold(boolean fakeBold) {
        if (RomUtils.isSamsung()) {
            post(new Runnable() {
                @Override
                public void run() {
                    setTypeface(Typeface.create(getTypeface(), fakeBold ? Typeface.BOLD : Typeface.NORMAL));
                }
            });
        } else {
            getPaint().setFakeBoldText(fakeBold);
        }
    }

    public void setDrawableRight(@DrawableRes int res) {
        // If the drawable is null, drawableRight is left null, so later retints are skipped. Any
        // compound drawable set earlier stays on the view.
        drawableRight = getResources().getDrawable(res);
        if (drawableRight == null) {
            return;
        }
        // The bounds are set to the drawable's minimum size. setCompoundDrawables draws with the
        // bounds already on the drawable, unlike the WithIntrinsicBounds variant.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // Puts 2dp, converted to pixels, between the text and the icon.
        setCompoundDrawablePadding(ConvertUtils.dp2px(2));
        setCompoundDrawables(null, null, drawableRight, null);
        // The drawable starts in the unselected tint. Later changes come from onDeselected() and onSelected().
        drawableRight.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    public void setNormalEndColor(int normalEndColor) {
        this.normalEndColor = normalEndColor;
    }

    public void setNormalStartColor(int normalStartColor) {
        this.normalStartColor = normalStartColor;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedEndColor(int selectedEndColor) {
        this.selectedEndColor = selectedEndColor;
    }

    public void setSelectedStartColor(int selectedStartColor) {
        this.selectedStartColor = selectedStartColor;
    }
}
