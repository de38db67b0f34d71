/*
 * Supplies a MagicIndicator CommonNavigator with one title view per string and a single underline
 * indicator, both coloured from the app theme. The navigator asks getCount for the number of tabs,
 * getTitleView for each index and getIndicator for the line. Each title's click handler moves the
 * shared ViewPager to that title's index.
 */
package com.dravator.basic.subscribe.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab strip over a ViewPager: titles of the given text size (sp), an underline of the given width
 * and height (dp) in the theme colour; a tap on a title shows its page.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private final int textSize;
    private final List<String> titles;
    private final ViewPager viewPager;
    private final int lineWidth;
    private final int lineHeight;

    public TabNavigatorAdapter(int textSize, List<String> titles, ViewPager viewPager, int lineWidth, int lineHeight) {
        this.textSize = textSize;
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
    }

    @Override
    public int getCount() {
        // A null title list yields no tabs instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        // The title view is a TextView, and setTextSize(float) on a TextView uses sp, so a
        // textSize of 15 means 15sp.
        titleView.setTextSize(textSize);
        // Unselected titles always use the fixed color_47 resource. Only the selected colour
        // follows the theme, read again each time a title is built.
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_47));
        titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
        // The index is captured for each view, so every title keeps the page it was built for,
        // whatever order the views are created in.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
        // lineWidth and lineHeight are kept in dp and converted to pixels only here, when the
        // indicator is built.
        indicator.setLineWidth(DensityUtils2.dp2px(lineWidth));
        indicator.setLineHeight(DensityUtils2.dp2px(lineHeight));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
        return indicator;
    }
}
