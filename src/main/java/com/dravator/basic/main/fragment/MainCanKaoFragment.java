/*
 * Runs a channel pager whose title bar has two looks, chosen by whether the current page is the
 * channel with one specific alias. setChannels finds that channel's index after the base class
 * stores the list. applyTitleStyle then makes the bar transparent with white icons on that page,
 * and restores the themed opaque look on every other page. Each real style change rebuilds the tab
 * navigator, whose adapter reads the same index and the pager's current item to pick colours, and
 * then updates the status bar. Swipes, tab clicks and selectChannel all lead into applyTitleStyle,
 * and initTitleBar must run first because it captures the title bar views that the style code
 * uses.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.MiniProgramLauncher;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;
import com.dravator.basic.main.widget.HeaderImageDialog;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/MainCanKaoFragment")
public class MainCanKaoFragment extends MainFragment {
    /**
     * Index of the channel found in setChannels. While it is -1, no pager position matches,
     * because getCurrentItem is never negative.
     */
    private int cankaoChannelIndex = -1;
    /**
     * setChannels makes this visible and loads headerImageName into it the first time it finds the
     * view GONE; later calls leave it as it is.
     */
    @BindView(R.id.ck_iv_main_header)
    ImageView ckHeader;
    private ImageView navLeftIcon;
    private LinearLayout searchLayout;
    private ImageView searchIcon;
    private TextView searchHint;
    private ImageView addChannelIcon;
    /**
     * Set in initTitleBar, so setChannels' posted task relies on initTitleBar having run before
     * it.
     */
    private String headerImageName;
    /**
     * These colours are fields written by the navigator adapter. When no branch applies (the
     * current page is not the channel and magicIndicator has no tag), the previous value is
     * reused, starting at 0.
     */
    private int normalTabColor;
    private int selectedTabColor;
    private int indicatorColor;
    /**
     * Opaque base colour; setTitleAlpha applies the current alpha to it.
     */
    private int titleBgColor;
    /**
     * Always exactly 1 (opaque) or 0 (transparent). Starting at 1 means the first
     * applyTitleStyle(false) returns at once and keeps the look that setupTitleBar gave the bar.
     */
    private float titleAlpha = 1f;

    /**
     * Makes the adapter create its title and indicator views again so their colours follow the
     * current page. It returns quietly before the indicator or its navigator exists, and it
     * assumes the navigator is a CommonNavigator.
     */
    private void refreshNavigator() {
        if (magicIndicator == null) {
            return;
        }
        if (magicIndicator.getNavigator() == null) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        // Posting puts the rebuild on the view's message queue, so it runs after the current
        // page-change or click callback has returned rather than inside it.
        navigator.post(new Runnable() {
            @Override
            public void run() {
                navigator.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registered in initViewPager. It reads the pager's current item instead of the position
     * argument and restyles the bar on every page selection.
     */
    private final ViewPager.OnPageChangeListener titleStyleListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            int currentPosition = viewPager.getCurrentItem();
            applyTitleStyle(currentPosition == cankaoChannelIndex);
        }
    };

    /**
     * Returns early when the bar already has the target alpha, so repeated calls skip both the
     * restyle and the navigator rebuild. Example: a swipe from page 1 to page 2 where neither is
     * the channel leaves titleAlpha at 1, so nothing happens.
     */
    private void applyTitleStyle(boolean isCankao) {
        if (isCankao) {
            if (titleAlpha == 0) {
                return;
            }
            setTitleAlpha(0f);
            // An opaque white filter tints the icon white so it shows over the header image.
            navLeftIcon.setColorFilter(0xFFFFFFFF);
            searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchHint.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
            addChannelIcon.setColorFilter(0xFFFFFFFF);
        } else {
            if (titleAlpha == 1) {
                return;
            }
            setTitleAlpha(1f);
            // A fully transparent colour filter leaves the icon's own colours visible, which
            // undoes the white tint.
            navLeftIcon.setColorFilter(0);
            TopNavFont topNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            // With the service ready, a fixed background is used. Otherwise the rounded shape is
            // tinted: color_2a2a2c at night, and the theme's search background colour by day.
            if (AppThemeInstance.getInstance().isServiceReady()) {
                searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_solemn);
            } else {
                Drawable drawable = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                DrawableCompat.setTint(drawable, ThemeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNavFont.getSearchBgColor()));
                searchLayout.setBackground(drawable);
            }
            int searchFontColor;
            // Night mode overrides the theme's hint colour with color_99.
            if (ThemeUtils.getInstance().isNightMode()) {
                searchFontColor = getResources().getColor(R.color.color_99);
            } else {
                searchFontColor = ColorUtils2.parseColor(topNavFont.getSearchFontColor());
            }
            searchHint.setTextColor(searchFontColor);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
            addChannelIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        // Both calls run only after a real change. setStatusMode reads the titleAlpha that
        // setTitleAlpha has just updated.
        refreshNavigator();
        setStatusMode();
    }


    /**
     * Shows the screenshot dialog first and only then stores the flag as true, so initTitleBar
     * does not schedule the dialog again.
     */
    private void showGuideOnce() {
        showScreenshotDialog(navLeftIcon);
        SpUtils.putBoolean(context, "ckxxIsFirst", true);
    }

    /**
     * For example, alpha 0 gives a fully transparent bar and alpha 1 gives titleBgColor at full
     * opacity.
     */
    private void setTitleAlpha(float alpha) {
        titleAlpha = alpha;
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(titleBgColor, alpha));
    }

    /**
     * Captures the given view as a bitmap for the dialog. Showing it through the child fragment
     * manager ties the dialog to this fragment.
     */
    private void showScreenshotDialog(View view) {
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        HeaderImageDialog dialog = new HeaderImageDialog();
        dialog.setBitmap(bitmap);
        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    protected void initTitleBar() {
        // setupTitleBar must come first so the child views below exist. titleBgColor must be set
        // before setTitleAlpha, which reads it.
        customTitleBar.setupTitleBar(appTheme, footPosition, this::onTitleBarClick);
        titleBgColor = ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e);
        setTitleAlpha(titleAlpha);
        navLeftIcon = customTitleBar.ivNavTopLeft1;
        searchLayout = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchHint = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        headerImageName = "icon_main_header.png";
        // Tapping the left icon opens a mini program through MiniProgramLauncher with an empty
        // path.
        navLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniProgramLauncher.launchMiniProgramWithPath(AppContextUtils.getContext(), "YOUR_MINI_PROGRAM_ID", "");
            }
        });

        // Show the header guide dialog only on first launch
        if (!SpUtils.getBoolean(context, "ckxxIsFirst")) {
            // The 300 ms delay gives the icon time to be laid out before showGuideOnce captures it
            // as a bitmap.
            navLeftIcon.postDelayed(this::showGuideOnce, 300);
        }
    }


    @Override
    protected CommonNavigatorAdapter createNavigatorAdapter() {
        // The navigator calls these methods each time it rebuilds. Colours are fixed at build time
        // from the current page, which is why every style change calls refreshNavigator.
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single channel gets no indicator line.
                if (channelTitles.size() == 1) return null;
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                int currentPosition = viewPager.getCurrentItem();
                // White on the channel page. Otherwise the Boolean tag on magicIndicator decides:
                // with the service ready, black when transparent and white when opaque; without
                // it, the theme colour for a white theme, else white. The tag must be a Boolean or
                // the cast throws.
                if (currentPosition == cankaoChannelIndex) {
                    indicatorColor = 0xFFFFFFFF;
                } else if (magicIndicator != null && magicIndicator.getTag() != null) {
                    boolean isTransparent = (boolean) magicIndicator.getTag();
                    if (isTransparent) {
                        if (AppThemeInstance.getInstance().isServiceReady()) {
                            indicatorColor = getResources().getColor(R.color.black);
                        } else {
                            indicatorColor = AppThemeInstance.getInstance().isWhiteTheme() ?
                                    AppThemeInstance.getInstance().getThemeColorRes() : 0xFFFFFFFF;
                        }
                    } else {
                        if (AppThemeInstance.getInstance().isServiceReady()) {
                            indicatorColor = getResources().getColor(R.color.white);
                        } else {
                            indicatorColor = AppThemeInstance.getInstance().isWhiteTheme() ?
                                    AppThemeInstance.getInstance().getThemeColorRes() : 0xFFFFFFFF;
                        }
                    }
                }
                indicator.setColors(indicatorColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MainChannelTitleView titleView = new MainChannelTitleView(context);
                int currentPosition = viewPager.getCurrentItem();
                // Colour pairs (normal/selected): channel page gives white_p80/white. A
                // transparent bar gives color_99/color_dd at night, or the channel-nav default
                // colour/black by day. An opaque bar is handled in the else branch below.
                if (currentPosition == cankaoChannelIndex) {
                    normalTabColor = ContextCompat.getColor(context, R.color.white_p80);
                    selectedTabColor = ContextCompat.getColor(context, R.color.white);
                } else if (magicIndicator != null && magicIndicator.getTag() != null) {
                    boolean isTransparent = (boolean) magicIndicator.getTag();
                    if (isTransparent) {
                        if (ThemeUtils.getInstance().isNightMode()) {
                            normalTabColor = getResources().getColor(R.color.color_99);
                            selectedTabColor = getResources().getColor(R.color.color_dd);
                        } else {
                            normalTabColor = ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
                            selectedTabColor = Color.BLACK;
                        }
                    } else {
                        String defaultColorStr;
                        if (AppThemeInstance.getInstance().isServiceReady()) {
                            defaultColorStr = "#474747";
                        } else if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            defaultColorStr = appTheme.getStyle().getRft().getTabDefaultColor();
                        } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            defaultColorStr = appTheme.getStyle().getWemedia().getTabDefaultColor();
                        } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            defaultColorStr = appTheme.getStyle().getPolitic().getTabDefaultColor();
                        } else {
                            defaultColorStr = appTheme.getStyle().getTopNav().getDefaultColor();
                        }

                        // With the service ready, both tab states are white, so the
                        // defaultColorStr chosen above is not applied.
                        if (AppThemeInstance.getInstance().isServiceReady()) {
                            normalTabColor = getResources().getColor(R.color.white);
                            selectedTabColor = getResources().getColor(R.color.white);
                        } else {
                            normalTabColor = ThemeUtils.getInstance().isNightMode() ?
                                    getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(defaultColorStr);
                            selectedTabColor = ThemeUtils.getInstance().isNightMode() ?
                                    getResources().getColor(R.color.color_dd) :
                                    AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getThemeColorRes() : 0xFFFFFFFF;
                        }
                    }
                }
                titleView.setNormalColor(normalTabColor);
                titleView.setSelectedColor(selectedTabColor);
                titleView.setText(channelTitles.get(index));
                titleView.setNeedBold(true);
                titleView.setOnClickListener(v -> onTabClicked(index, v));
                return titleView;
            }

            // Switches pages without animation and restyles at once. If the page change also fires
            // titleStyleListener, that second call ends at the titleAlpha check.
            private void onTabClicked(int index, View v) {
                viewPager.setCurrentItem(index, false);
                applyTitleStyle(index == cankaoChannelIndex);
            }
        };
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Added after the base setup so that swipes restyle the title bar.
        viewPager.addOnPageChangeListener(titleStyleListener);
    }

    @Override
    protected void setChannels(List<ChannelBean> channelBeans) {
        super.setChannels(channelBeans);
        // Posted so the search reads the channels list after the base class has applied it and the
        // pager has its current item. Example: for aliases [a, b, match], the index becomes 2;
        // with the pager on 0, the bar stays opaque.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (ckHeader.getVisibility() == View.GONE) {
                    ckHeader.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadNavIcon(ckHeader, headerImageName);
                }

                // The first matching alias wins. If none matches, the index is -1.
                cankaoChannelIndex = -1;
                for (int i = 0, size = channels.size(); i < size; i++) {
                    ChannelBean channelBean = channels.get(i);
                    if (TextUtils.equals(channelBean.getAlias(), "cankaodygz")) {
                        cankaoChannelIndex = i;
                        break;
                    }
                }

                // Restyles right away in case the matching channel is already the current page,
                // for example when it sits at index 0.
                applyTitleStyle(cankaoChannelIndex == viewPager.getCurrentItem());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_cankao;
    }

    @Override
    protected void selectChannel(int position) {
        super.selectChannel(position);
        // Uses the requested position rather than getCurrentItem to decide the style.
        applyTitleStyle(cankaoChannelIndex == position);
    }

    public void setStatusMode() {
        // Does nothing before the fragment has an activity.
        if (activity == null) {
            return;
        }
        // setLightStatusBar is used when the bar is transparent or in night mode; setDarkStatusBar
        // is used only for the opaque bar by day.
        if (titleAlpha == 0) {
            StatusBarUtils.setLightStatusBar(activity);
        } else {
            if (ThemeUtils.getInstance().isNightMode()) {
                StatusBarUtils.setLightStatusBar(activity);
            } else {
                StatusBarUtils.setDarkStatusBar(activity);
            }
        }
    }
}
