/*
 * Supplies tab titles and the underline indicator for a MagicIndicator CommonNavigator, and
 * forwards tab taps to a TabClickListener by index. One title view is built per entry in titles
 * and colored by the app theme, while the indicator is a fixed-size line in the theme color. The
 * listener must be non-null by the time a tab is tapped, since onTabClicked calls it directly.
 */
package com.dravator.module_politics.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.module_politics.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private TabClickListener listener;
    private Activity activity;

    public interface TabClickListener {
        void onTabClick(int index);
    }

    public TabNavigatorAdapter(List<String> titles, TabClickListener tabClickListener, Activity activity) {
        this.titles = titles;
        listener = tabClickListener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs, so no title view is requested.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the set width, here 30dp long and 3dp thick, rather than
        // spanning the whole title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        // Indicator color follows isBlueTheme, while the title color below checks getThemeType()
        // == 0; both pick blue or red theme resources.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue));
        } else {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setPadding(DensityUtils2.dp2px(20f), 0, DensityUtils2.dp2px(20f), 0);
        // Colors are read from the activity passed in, not from the context argument. Unselected
        // titles use theme_black and the selected one uses the theme color, and
        // ColorTransitionPagerTitleView blends between them while swiping.
        titleView.setNormalColor(ContextCompat.getColor(activity, R.color.theme_black));
        titleView.setSelectedColor(ContextCompat.getColor(activity, AppThemeInstance.getInstance().getThemeType() == 0 ? R.color.color_theme_blue : R.color.color_theme_red));
        titleView.setTextSize(16);
        titleView.setOnClickListener(v -> onTabClicked(index, v));
        return titleView;
    }

    private void onTabClicked(int index, View view) {
        listener.onTabClick(index);
    }
}
