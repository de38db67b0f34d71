/*
 * Builds the tab titles of a MagicIndicator CommonNavigator for a list of leader channels, and a
 * click on a title moves the ViewPager. Each title is a MainChannelTitleView whose onEnter and
 * onLeave swap its background. When selected it gets a pill chosen by the app theme mode; when not
 * selected it gets a pill tinted from the channel-nav style. Text size, colors, padding and bold
 * are fixed when the view is created, and dark mode is checked only at that point.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LeaderNavAdapter extends CommonNavigatorAdapter {
    /**
     * The count and the title text are read from this list each time the navigator asks for them.
     */
    private List<LeaderChannelBean> leaders;
    private ViewPager viewPager;

    public LeaderNavAdapter(List<LeaderChannelBean> leaders, ViewPager viewPager) {
        this.leaders = leaders;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return leaders.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Read once per title view and captured by onLeave, so a style change made after the view
        // is built does not reach it.
        final ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
        MainChannelTitleView simplePagerTitleView = new MainChannelTitleView(context) {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                super.onEnter(index, totalCount, enterPercent, leftToRight);

                Drawable mDrawable;
                // Festive mode takes priority over the service-ready look. Otherwise the default
                // selected pill is tinted with the theme color. The null check guards only the
                // tinting; a null drawable clears the background.
                if (AppThemeInstance.getInstance().isFestiveMode()) {
                    mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_style1_bg);
                } else if (AppThemeInstance.getInstance().isServiceReady()) {
                    mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_style1_bg);
                } else {
                    mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_selected);
                    if (mDrawable != null) {
                        DrawableCompat.setTint(mDrawable, AppThemeInstance.getInstance().getThemeColorRes());
                    }
                }
                setBackground(mDrawable);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);
                Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_unselect);
                // If the configured default color is empty, the unselected drawable keeps its own
                // color. Otherwise dark mode applies the fixed color_272728, and light mode parses
                // the configured string into a color.
                String channelNavSelectedColor = channelNav.getSubChannelDefaultBgColor();
                if (!TextUtils.isEmpty(channelNavSelectedColor) && mDrawable != null) {
                    DrawableCompat.setTint(mDrawable, ThemeUtils.getInstance().isDarkMode() ? getResources().getColor(R.color.color_272728) : ColorUtils2.parseColor(channelNavSelectedColor));
                }

                setBackground(mDrawable);

            }
        };
        // Text is 14dp. Unselected text is black, or white_p60 in dark mode, and selected text is
        // white so it can be read on the filled pill.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        simplePagerTitleView.setNormalColor(ThemeUtils.getInstance().isDarkMode() ? ContextCompat.getColor(context, R.color.white_p60) : Color.BLACK);
        simplePagerTitleView.setSelectedColor(Color.WHITE);

        simplePagerTitleView.setText(leaders.get(index).getName());

        // 4dp of vertical padding and 16dp of horizontal padding, converted to pixels, set the
        // pill's size around the text.
        int le = DensityUtils2.dp2px(4);
        int edX = DensityUtils2.dp2px(16);
        simplePagerTitleView.setPadding(edX, le, edX, le);
        simplePagerTitleView.setNeedBold(true);

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the final parameter captured by this listener, so each title switches
                // the pager to its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied; the selected tab is shown only by the title's background and
        // text colors.
        return null;
    }
}
