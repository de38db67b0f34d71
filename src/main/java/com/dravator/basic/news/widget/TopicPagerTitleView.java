/*
 * A pager tab title drawn with an outlined, rounded background. Unselected tabs get a 0.5dp
 * black_p10 stroke; the selected tab gets a 1dp stroke in the theme color and bold text. Both
 * drawables are built once in the constructor and reused on every change, and the typeface saved
 * at construction removes the bold on deselect.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TopicPagerTitleView extends SimplePagerTitleView {

    private final Typeface defaultTypeface;
    private final GradientDrawable normalBackground = new GradientDrawable();
    private final GradientDrawable selectedBackground;

    public TopicPagerTitleView(Context context) {
        super(context);
        // The typeface is saved before any selection, because after onSelected getTypeface may
        // already return the bold one.
        defaultTypeface = getTypeface();
        normalBackground.setStroke((int) DensityUtils.dpToPx(0.5f), ContextCompat.getColor(context, R.color.black_p10));
        normalBackground.setCornerRadius((int) DensityUtils.dpToPx(4f));
        selectedBackground = new GradientDrawable();
        // The theme color is read once here, so this tab's selected stroke color stays fixed
        // afterwards.
        selectedBackground.setStroke((int) DensityUtils.dpToPx(1f), AppThemeInstance.getInstance().getThemeColorRes());
        selectedBackground.setCornerRadius((int) DensityUtils.dpToPx(4f));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalBackground);
        setTypeface(defaultTypeface);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(selectedBackground);
        // Bold is applied on top of whatever typeface is current. onDeselected undoes it by
        // restoring the saved typeface.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
