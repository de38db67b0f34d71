/*
 * Builds the tab strip for a ViewPager: one title view per string in titles, a line indicator
 * under them, and an update-count badge. Clicking a tab moves the pager to that position, and the
 * strip's selection callbacks switch a title between a normal style and a bold selected style.
 * Colors are chosen by night mode first, then by whether the theme service is ready, and otherwise
 * fall back to the theme color or the wemedia style settings. The badge view is kept in a field so
 * that setFootNum can update it from outside later.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.dao.utils.UpdateCountUtils;
import com.dravator.basic.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MediaTabNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    /**
     * Index of the last tab given the selected style. Starting at -1 means the first selection of
     * any tab, tab 0 included, is applied.
     */
    private int selectedIndex = -1;
    /**
     * Stays null until the title view for position 1 has been built, so setFootNum calls made
     * before that do nothing.
     */
    private TextView footNumView;
    private ViewPager viewPager;
    private final WeMediaFont mediaFont;

    public MediaTabNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
        // Fetched once and kept, because setTabNormalStyle reads the default tab color from it
        // when the theme service is not ready.
        mediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    private void setTabNormalStyle(TextView titleView, Context context) {
        if (ThemeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else {
            if (AppThemeInstance.getInstance().isServiceReady()) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_88));
            } else {
                titleView.setTextColor(ColorUtils2.parseColor(mediaFont.getListTabDefaultColor()));
            }
        }
        // Both the typeface style and fake bold are reset, so a tab that was selected loses the
        // bold added by setTabSelectedStyle.
        titleView.setTypeface(Typeface.create(titleView.getTypeface(), Typeface.NORMAL));
        titleView.getPaint().setFakeBoldText(false);
    }

    private void setTabSelectedStyle(TextView titleView, Context context) {
        if (ThemeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else {
            if (AppThemeInstance.getInstance().isServiceReady()) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_34));
            } else {
                titleView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
        // Fake bold is added to the bold typeface so the text still renders bold when the font has
        // no bold face.
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.getPaint().setFakeBoldText(true);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        // Follows the same rule as the selected title color outside night mode: color_34 once the
        // theme service is ready, otherwise the theme color.
        if (AppThemeInstance.getInstance().isServiceReady()) {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        } else {
            indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
        final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_media_fragment_tab_item, null);
        pagerTitleView.setContentView(itemView);
        // The second tab carries the update count badge
        if (position == 1) {
            footNumView = itemView.findViewById(R.id.tv_foot_num);
            setFootNum(String.valueOf(UpdateCountUtils.getUpdateCount()));
        }
        final TextView titleView = itemView.findViewById(R.id.title_view);
        titleView.setText(titles.get(position));
        setTabNormalStyle(titleView, context);
        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int totalCount) {
                // Restyles the tab every time and leaves selectedIndex untouched.
                setTabNormalStyle(titleView, context);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // A repeated selection of the same index is ignored. For example, selecting tab 2
                // sets selectedIndex to 2 and bolds the tab, and a second onSelected(2) changes
                // nothing until another tab has been selected.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    setTabSelectedStyle(titleView, context);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

        });
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });

        return pagerTitleView;
    }

    public void setFootNum(String footNum) {
        if (footNumView != null) {
            // Null, empty and "0" all hide the badge. A value such as "5" shows the badge with 5.
            if (!TextUtils.isEmpty(footNum) && !TextUtils.equals(footNum, "0")) {
                footNumView.setVisibility(View.VISIBLE);
                footNumView.setText(footNum);
            } else {
                footNumView.setVisibility(View.GONE);
            }
        }
    }
}
