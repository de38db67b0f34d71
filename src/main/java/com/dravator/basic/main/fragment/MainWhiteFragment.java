/*
 * Adds a carousel-driven header to the main fragment. While the feature switch is on and the page
 * at currentTabIndex is showing, the title bar sits transparent over a background colored by
 * carousel events. It moves toward opaque as scroll events raise an alpha from 0 to 1.
 * onScrollAlphaChanged turns that alpha into bar alpha, tab text colors, search-box and header
 * hooks that subclasses override, and the status bar mode. Page changes go through
 * barStyleListener, which calls updateBarStyle and then restores or resets tab colors. darkState,
 * noWhiteState and forceWhiteStatus decide whether the white look is allowed. Festive mode forces
 * the white look and skips carousel tracking.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.utils.CarouselColorListeners;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainWhiteFragment extends MainFragment {
    /**
     * Sits behind the title bar and takes the carousel color. It is hidden on the full-screen
     * small-video channel.
     */
    @BindView(R.id.title_bar_bg)
    protected View carouselBg;
    /**
     * Set when scroll alpha reaches 0.5 or more, which withholds the white look.
     */
    protected boolean darkState;
    /**
     * Copies the no-white flag from the last carousel state event; while it is set, scroll alpha
     * is ignored.
     */
    protected boolean noWhiteState;
    /**
     * Recorded by selectPage. It is -1 until then, so no page matches it.
     */
    protected int currentTabIndex = -1;
    /**
     * barAlpha is the last alpha applied to the bar. scrollAlpha is the last scroll event's alpha,
     * replayed when the user returns to the carousel tab.
     */
    protected float barAlpha = 0, scrollAlpha = 0;
    /**
     * Created in onPresenterStarted; bindChannelTitle keeps one entry per position.
     */
    protected List<Main2ChannelTitleView> tabViews;
    /**
     * Set only through festive mode; it makes isWhiteTheme and updateBarStyle pick the white look
     * whatever the tab or scroll.
     */
    protected boolean forceWhiteStatus;

    private void applyWhiteBarBackgrounds() {
        customTitleBar.constrainLayout.setBackgroundResource(R.drawable.status_bar_bg);
        customTitleBar.llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
        forceWhiteStatus = true;
    }

    @Override
    protected void initExtraViews() {
        super.initExtraViews();
        // Festive mode fixes the white backgrounds and registers no carousel listener.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            applyWhiteBarBackgrounds();
            return;
        }
        if (!isCarouselEnabled()) {
            return;
        }
        CarouselColorListeners.replaceListener(new Function1<CarouselColorStateEvent, Unit>() {
            @Override
            public Unit invoke(CarouselColorStateEvent event) {
                if (event == null || customTitleBar == null) {
                    return null;
                }
                // Integer.MAX_VALUE marks a state event rather than a color; any other value is
                // painted onto carouselBg.
                if (event.getCarouselColor() == Integer.MAX_VALUE) {
                    if (noWhiteState != event.isNoWhiteState()) {
                        noWhiteState = event.isNoWhiteState();
                        // 0.1 is neither 0 nor 1, so neither early return in updateBarStyle fires
                        // and the style is re-applied before the navigator is rebuilt.
                        barAlpha = 0.1f;
                        updateBarStyle(viewPager.getCurrentItem() == currentTabIndex);
                        restoreNormalLayout();
                    }
                } else {
                    carouselBg.setBackgroundColor(event.getCarouselColor());
                }
                return null;
            }
        });
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        viewPager.addOnPageChangeListener(barStyleListener);
    }

    @Override
    protected boolean isWhiteTheme() {
        if (!isCarouselEnabled()) {
            return super.isWhiteTheme();
        }
        // && binds tighter than ||. The result is true when the parent says so, when on the
        // carousel tab with neither darkState nor noWhiteState set, or when forced. Example: on
        // the carousel tab with darkState true and nothing else set, the result is false.
        return super.isWhiteTheme() || viewPager.getCurrentItem() == currentTabIndex && !darkState && !noWhiteState || forceWhiteStatus;
    }

    private final ViewPager.OnPageChangeListener barStyleListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (!isCarouselEnabled()) {
                return;
            }
            // On the full-screen small-video channel the background is hidden. barAlpha is set to
            // 0.01 so that a later updateBarStyle hits neither early return.
            if (TextUtils.equals(channels.get(position).getAlias(), "smallvideo_fullscreen")) {
                barAlpha = 0.01f;
                carouselBg.setVisibility(View.INVISIBLE);
                return;
            }
            carouselBg.setVisibility(View.VISIBLE);
            updateBarStyle(position == currentTabIndex);
            // Back on the carousel tab the saved scrollAlpha is replayed to restore the fade; any
            // other tab gets its tab views' plain colors.
            if (position == currentTabIndex) {
                onScrollAlphaChanged(scrollAlpha);
            } else {
                resetTabColors();
            }
        }
    };

    @Override
    protected void bindChannelTitle(Main2ChannelTitleView titleView, int position) {
        super.bindChannelTitle(titleView, position);
        if (!isCarouselEnabled()) {
            return;
        }
        // Each title gets white-based start colors and end colors that come from the theme, or
        // fixed grays in night mode. updateTabAlpha later passes the scroll alpha to every view.
        int normalStartColor = ContextCompat.getColor(context, R.color.white_p60), selectedStartColor = ContextCompat.getColor(context, R.color.white);
        titleView.setNormalStartColor(normalStartColor);
        titleView.setSelectedStartColor(selectedStartColor);
        int normalColor;
        int selectedColor;
        if (ThemeUtils.getInstance().isNightMode()) {
            normalColor = getResources().getColor(R.color.color_99);
            selectedColor = getResources().getColor(R.color.color_dd);
        } else {
            normalColor = ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
            selectedColor = AppThemeInstance.getInstance().getThemeColorRes();
        }
        titleView.setNormalEndColor(normalColor);
        titleView.setSelectedEndColor(selectedColor);

        // The existing non-null entry at this position is replaced, so rebinding does not grow the
        // list. A null or missing slot makes the view append at the end instead.
        if (tabViews.size() >= position + 1 && tabViews.get(position) != null) {
            tabViews.set(position, titleView);
        } else {
            tabViews.add(titleView);
        }
    }

    @Override
    protected void selectChannel(int position) {
        super.selectChannel(position);
        // A selection made in code gets the same bar-style handling as a swipe.
        barStyleListener.onPageSelected(position);
    }

    @Override
    protected void selectPage(int position) {
        // Set before the super call, so code it reaches compares against the new index.
        currentTabIndex = position;
        super.selectPage(position);
    }

    @Override
    protected void restoreNormalLayout() {
        super.restoreNormalLayout();
        if (!isCarouselEnabled()) {
            return;
        }
        // A new navigator rebinds the titles with current colors. The posted task runs on a later
        // main-thread pass, after the navigator is attached, and syncs it to the current page.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                commonNavigator.onPageSelected(viewPager.getCurrentItem());
                commonNavigator.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
            }
        });
    }

    protected void updateBarStyle(boolean selected) {
        // Same white-look rule as isWhiteTheme. Each branch returns early when barAlpha is already
        // at its target, so the status bar is left alone. Otherwise setStatusMode gets true only
        // for a transparent bar.
        if (selected && !darkState && !noWhiteState || forceWhiteStatus) {
            if (barAlpha == 0) {
                return;
            }
            setBarTransparent();
        } else {
            if (barAlpha == 1) {
                return;
            }
            setBarOpaque();
        }
        setStatusMode(barAlpha == 0);
    }

    protected void updateTabAlpha(float alpha) {
        if (tabViews == null) {
            return;
        }
        for (Main2ChannelTitleView tabView : tabViews) {
            tabView.updateTextColorByOffset(alpha);
        }
    }

    protected void updateHeaderAlpha(float alpha) {
    }

    protected void updateSearchBar(boolean isLight) {

    }

    protected boolean isCarouselEnabled() {
        return FeatureSwitch.isCarouselEnabled();
    }

    protected void onScrollAlphaChanged(float alpha) {
        if (!isCarouselEnabled()) {
            return;
        }
        if (noWhiteState) {
            return;
        }
        // 喜庆模式 不变 一直是白色
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            return;
        }
        setBarAlpha(alpha);
        updateTabAlpha(alpha);
        // Example: alpha 0.3 gives a white search box and setStatusMode(true) with darkState
        // false. Alpha 0.7 gives the opaque styling and sets darkState true, which later makes
        // updateBarStyle choose opaque.
        boolean isWhiteFont = alpha < 0.5;
        updateSearchBar(isWhiteFont);
        updateHeaderAlpha(alpha);
        setStatusMode(isWhiteFont);
        darkState = !isWhiteFont;
    }

    protected void resetTabColors() {
        if (tabViews == null) {
            return;
        }

        for (Main2ChannelTitleView tabView : tabViews) {
            tabView.applyTextColor();
        }
    }

    protected void setBarAlpha(float alpha) {
        barAlpha = alpha;
        // An alpha from 0 to 1 becomes the alpha channel of the bar color: 0 is fully clear, 1
        // fully opaque.
        int color = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e), alpha);
        customTitleBar.setBackgroundColor(color);
    }

    protected void setBarOpaque() {
        setBarAlpha(1f);
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // Created only once; later starts keep the existing list and its views.
        if (tabViews == null)
            tabViews = new ArrayList<>();
    }

    protected void setBarTransparent() {
        setBarAlpha(0f);
    }

    @Override
    protected IPagerIndicator createIndicator() {
        // No pager indicator here; subclasses may return one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_white;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollAlphaEvent event) {
        if (event == null || channels == null || viewPager == null) {
            return;
        }
        if (!isCarouselEnabled()) {
            return;
        }
        // Events are dropped if the current page has no channel. The alpha is stored anyway but
        // applied only on the carousel tab, so it can be replayed on return.
        ChannelBean bean = channels.get(viewPager.getCurrentItem());
        if (bean == null) {
            return;
        }
        scrollAlpha = event.getAlpha();
        Logger.info("white-alpha: " + scrollAlpha);
        if (viewPager.getCurrentItem() == currentTabIndex) {
            onScrollAlphaChanged(scrollAlpha);
        }
    }

    /**
     * true selects setDarkStatusBar and false setLightStatusBar. Nothing happens while there is no
     * activity.
     */
    public void setStatusMode(boolean isFullScreen) {
        if (activity == null) {
            return;
        }
        if (isFullScreen) {
            StatusBarUtils.setDarkStatusBar(activity);
        } else {
            StatusBarUtils.setLightStatusBar(activity);
        }
    }

}
