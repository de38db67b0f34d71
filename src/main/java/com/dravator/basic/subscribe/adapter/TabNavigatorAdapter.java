/*
 * Supplies the tab titles and the indicator for a MagicIndicator CommonNavigator. Each title is a
 * color-transition text view with 20dp side padding and size 17 text, shown in color_47 normally
 * and black when selected. Tapping a title calls back with its index. The listener is given at
 * construction and called without a null check, so it must not be null once tabs can be tapped.
 */
package com.dravator.basic.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public interface OnTabClickListener {
        void onTabClick(int pos);
    }

    /**
     * Kept by reference. getCount treats null as zero tabs, while getTitleView reads it by index.
     */
    private List<String> titles;
    private OnTabClickListener listener;
    /**
     * Used to resolve the normal and selected title colors.
     */
    private Activity activity;

    public TabNavigatorAdapter(List<String> list, OnTabClickListener listener, Activity activity) {
        titles = list;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator is always a CustomLinePageIndicator.
        CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setPadding(DensityUtils2.dp2px(20.0F), 0, DensityUtils2.dp2px(20.0F), 0);

        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_47));
        // TextView.setTextSize with a single float argument takes scaled pixels, so the titles
        // follow the user's font scale.
        simplePagerTitleView.setTextSize(17);
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
        // index is final and captured, so each title reports its own position.
        simplePagerTitleView.setOnClickListener(view -> TabNavigatorAdapter.this.onTabClicked(index, view));
        return simplePagerTitleView;
    }

    /**
     * There is no null check here, so a null listener throws NullPointerException on a tap.
     */
    private void onTabClicked(int index, View v) {
        listener.onTabClick(index);
    }
}
