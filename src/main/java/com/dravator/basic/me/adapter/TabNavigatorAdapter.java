/*
 * Supplies MagicIndicator's common navigator with one color-transition title per string and a
 * fixed-width line indicator in the app theme color. A tab click forwards its index to the
 * TabSelectListener given at construction; the adapter itself does not switch pages. The activity
 * is used only to resolve the normal and selected title colors.
 */
package com.dravator.basic.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private TabSelectListener listener;
    private Activity activity;

    /**
     * Receives the index of the tapped title.
     */
    public interface TabSelectListener {
        void onTabSelect(int index);
    }

    public TabNavigatorAdapter(List<String> titles, TabSelectListener listener, Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed width set below instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        // The index must fall within titles, which holds when the navigator asks only for
        // positions below getCount.
        simplePagerTitleView.setText(titles.get(index));
        // 8dp of padding on each side spaces the titles apart.
        simplePagerTitleView.setPadding(DensityUtils2.dp2px(8), 0, DensityUtils2.dp2px(8), 0);
        // The title blends from this color to the selected color as the pager scrolls.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
        simplePagerTitleView.setTextSize(17);
        // Each view captures its own index for the click.
        simplePagerTitleView.setOnClickListener(v -> onTabClick(index, v));
        return simplePagerTitleView;
    }

    private void onTabClick(int index, View v) {
        // Expects a listener to have been supplied at construction.
        listener.onTabSelect(index);
    }

}
