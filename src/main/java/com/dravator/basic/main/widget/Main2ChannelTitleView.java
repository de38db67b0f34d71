/*
 * A pager tab title for the main channel bar. Its text size depends on SiteFeatureUtils, and it
 * can show a right-hand icon that follows the selection tint. It keeps its own selected flag and
 * two color pairs that can be blended by a scroll offset. The indicator drives onSelected and
 * onDeselected; these update the flag, the parent's text handling, the icon tint and, when
 * needBold is set, the bold state. The color methods then read the flag. Bold on Samsung is a
 * posted typeface change; on other devices it is fake bold on the paint.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.utils.ColorHexUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class Main2ChannelTitleView extends SimplePagerTitleView {

    private Drawable drawableRight;
    /**
     * Separate from View's selected state. Only setSelected, onSelected and onDeselected change
     * it. isSelected, the color methods and nothing else read it.
     */
    private boolean selected = false;
    private int normalStartColor;
    private int normalEndColor;
    private int selectedStartColor;
    private int selectedEndColor;

    private boolean needBold = false;
    private final Typeface normalTypeface;

    public Main2ChannelTitleView(Context context) {
        super(context);
        // setTextSize(float) is in sp: 14sp when SiteFeatureUtils.isSiteOrQ() is true, otherwise
        // 18sp. normalTypeface is read after this, so onDeselected() restores the starting typeface.
        setTextSize(SiteFeatureUtils.isSiteOrQ() ? 14 : 18);
        normalTypeface = getTypeface();
    }

    /**
     * Tints the icon with the parent's mSelectedColor or mNormalColor as they are at call time. It
     * returns early when no drawable has been set.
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
        // The flag is set before super is called, so the state is already correct for anything
        // that runs after this callback.
        selected = false;
        super.onDeselected(index, totalCount);
        updateDrawableColor(false);
        if (needBold) {
            // The typeface swap is posted and applies after onDeselected() returns. The other branch clears
            // fake bold on the paint immediately.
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
        selected = true;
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
     * Each color pair is blended by offset through ColorHexUtils.blendColor. Only the pair that
     * matches the selected flag is used as the text color.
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
     * Sets the text back to the parent's plain colors after an offset blend.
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

    public void setDrawableRight(@DrawableRes int res) {
        // A null result sets drawableRight to null and leaves the view unchanged, so later
        // updateDrawableColor calls return early.
        drawableRight = getResources().getDrawable(res);
        if (drawableRight == null) {
            return;
        }
        // The minimum size is used as the bounds because setCompoundDrawables does not measure the
        // drawable itself. There is 2dp of padding between the text and the icon.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        setCompoundDrawablePadding(ConvertUtils.dp2px(2));
        setCompoundDrawables(null, null, drawableRight, null);
        // Starts in the unselected tint, using mNormalColor read now. The normal color must
        // therefore be set before this call to take effect here.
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
