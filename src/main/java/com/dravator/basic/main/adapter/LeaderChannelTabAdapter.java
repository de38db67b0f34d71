/*
 * Feeds a MagicIndicator tab strip for leader channels: one title view per channel and a line
 * indicator. Tapping a title moves the ViewPager to that channel. The navigator's selection
 * callbacks recolor the titles, and selectedIndex is shared by all title listeners. Colors follow
 * the app theme: night mode first, then blue mode, else the theme color.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LeaderChannelTabAdapter extends CommonNavigatorAdapter {

    /**
     * Must be non-null; getCount and getTitleView read it directly.
     */
    private List<LeaderChannelBean> channels;
    private ViewPager viewPager;
    /**
     * -1 means no title has been selected yet. It is shared by every title's listener, so
     * onSelected recolors only when the index differs from the last one recorded. For example,
     * selecting 0, then 1, then 0 recolors each time, while a second onSelected for the index
     * already recorded changes nothing.
     */
    private int selectedIndex = -1;

    public LeaderChannelTabAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator is a LinePagerIndicator. Blue mode uses color_34; otherwise it takes the
        // theme color, the same one applySelectedColor uses outside night and blue mode.
        LinePagerIndicator indicator = new LeaderPageIndicator(context);
        if(AppThemeInstance.getInstance().isBlueMode()){
            indicator.setColors(ContextCompat.getColor(context,R.color.color_34));
        }else {
            indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {

        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated with no parent, so the tab layout's root params are dropped; setContentView
        // below gives it full width and wrapped height.
        View titleView = LayoutInflater.from(context).inflate(R.layout.layout_leader_fragment_tab_item, null);


        commonPagerTitleView.setContentView(titleView, new FrameLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT));
        TextView titleTv = titleView.findViewById(R.id.title_view);
        titleTv.setText(channels.get(position).getName());
        // Each title starts in the normal color; only onSelected switches it to the selected
        // color.
        applyNormalColor(titleTv, context);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                // Deselection always resets the color and leaves selectedIndex untouched.
                applyNormalColor(titleTv, context);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                if (selectedIndex != index) {
                    selectedIndex = index;
                    applySelectedColor(titleTv, context);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured per title. The title color changes through the
                // selection callbacks, not here.
                viewPager.setCurrentItem(position);
            }
        });

        return commonPagerTitleView;
    }

    /**
     * Night mode takes precedence over blue mode; outside both, the normal color is the resource
     * leader_nav_title_selected.
     */
    private void applyNormalColor(TextView titleView, Context context) {
        if (ThemeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else if(AppThemeInstance.getInstance().isBlueMode()){
                titleView.setTextColor(ContextCompat.getColor(context,R.color.color_88));
        }else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.leader_nav_title_selected));
        }
    }

    /**
     * Same precedence as applyNormalColor, with the brighter color_dd at night and color_34 in
     * blue mode.
     */
    private void applySelectedColor(TextView titleView, Context context) {
        if (ThemeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else if(AppThemeInstance.getInstance().isBlueMode()){
            titleView.setTextColor(ContextCompat.getColor(context,R.color.color_34));
        } else {
            titleView.setTextColor(AppThemeInstance.getInstance().getThemeColorInt());
        }
    }

}
