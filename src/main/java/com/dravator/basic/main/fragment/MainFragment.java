/*
 * Builds and runs the content of one bottom-navigation tab: initView picks that tab's FootListBean
 * from the app theme, and onLazyLoadResume then sets up the empty layout, the title bar and the
 * ViewPager. buildFragments switches on the tab's ToolType and fills the index-aligned lists
 * fragments and statistics, and sometimes channelTitles, with fragments built through ARouter.
 * Channel-based tabs instead ask the presenter for a channel list, and handleChannelResult and
 * setChannels rebuild those lists when it arrives. A MagicIndicator taken from the title bar shows
 * channelTitles as tabs, styled by theme flags. Page changes drive link-channel redirects and a
 * fullscreen small-video layout, and EventBus subscribers react to channel edits, renames, login
 * and night mode.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsPagerAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.js.tools.JsLinkHelper;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.QrScanHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Routed fragment for one bottom tab. The tab index comes in through the FOOT_INDEX argument, and
 * the presenter reports channel results back through the MainNewsFragmentWrapper.View callbacks.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {

    /**
     * Argument key for the tab index. A missing argument bundle or a missing key both give tab 0.
     */
    public final static String FOOT_INDEX = "FOOT_INDEX";
    @BindView(R.id.custom_title_bar)
    CustomTitleBar customTitleBar;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    protected AppTheme appTheme;
    /**
     * Index into appTheme's foot list. reloadFoot, onTitleBarClick and onChannelListChangeEvent
     * index the list with it directly, with no range check, so they expect it to be in range.
     */
    protected int footPosition;
    /**
     * Descriptor of the tab being shown. Every ToolType.valueOf call in this class reads its tool
     * type, so that value must be an exact ToolType constant name, because Enum.valueOf throws for
     * any other string.
     */
    protected FootListBean footBean;

    /**
     * For channel tabs, channelTitles, channels, fragments and statistics stay index-aligned:
     * title i, channel i, page i and statistic i all belong together. For fixed tabs, channels
     * stays empty while fragments holds one or more pages.
     */
    protected ArrayList<String> channelTitles = new ArrayList<>();// 显示的栏目标题
    protected List<ChannelBean> channels = new ArrayList<>();// 栏目对象
    protected List<Fragment> fragments = new ArrayList<>();// 栏目对应的fragment
    protected List<com.dravator.module_uar.statistic.ModuleInfo> statistics = new ArrayList<>();// 栏目统计对象
    protected NewsPagerAdapter pagerAdapter;
    /**
     * Stays null until buildFragments takes an indicator from the title bar. Its Boolean tag (true
     * for the standard channel bar, false for the middle nav bar) turns tab-title styling on and
     * selects the home or the non-home colour branch.
     */
    protected MagicIndicator magicIndicator;// 新闻频道tab
    protected CommonNavigatorAdapter navigatorAdapter;
    protected MainNewsFragmentWrapper.Presenter mainPresenter;
    protected ChannelListResult channelListResult;
    /**
     * Alias to select after the next setChannels. It is set by title-bar clicks and channel
     * events, and setChannels clears it once a shown channel matches it, so it applies only once.
     */
    protected String currentAlias;// 选中频道别名
    /**
     * Position in the shown channel list that setChannels selects. It is reset to 0 on every
     * rebuild.
     */
    protected int defaultChannelIndex;
    protected int currentPage;
    /**
     * Page to return to after a link channel has opened its target. It is captured from
     * currentPage before currentPage moves to the link page.
     */
    protected int pendingPage;
    /**
     * True while the fullscreen small-video layout is active, so that leaving that page runs
     * exitFullscreenLayout only once.
     */
    protected boolean inFullscreen;

    @Override
    protected void initView() {
        // If the index falls outside the foot list, a blank news-type descriptor is used instead.
        // For example, index 5 with four foot entries takes the fallback, so the later
        // ToolType.valueOf calls still get a valid name.
        footPosition = getArguments() == null ? 0 : getArguments().getInt(FOOT_INDEX);
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        if (footPosition >= 0 && footPosition < appTheme.getFootList().size()) {
            footBean = appTheme.getFootList().get(footPosition);
        } else {
            footBean = new FootListBean();
            footBean.setToolType(ToolType.news.name());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void onLazyLoadResume() {
        // The order matters. initTitleBar must run before initViewPager, because buildFragments
        // takes the indicator from customTitleBar. initEmptyLayout runs first because
        // loadChannels, which buildFragments may call, switches the empty layout to its loading
        // state.
        super.onLazyLoadResume();
        initEmptyLayout();
        initTitleBar();
        // Hook for subclasses, which does nothing here.
        initExtraViews();
        initViewPager();
    }

    protected void initExtraViews() {
    }

    protected void initTitleBar() {
        // Title-bar buttons report a ToolType name, which onTitleBarClick dispatches on.
        customTitleBar.setupTitleBar(appTheme, footPosition, this::onTitleBarClick);
    }

    protected void initEmptyLayout() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Tapping the empty or error view retries the channel request through reloadFoot.
        emptyLayout.setOnLayoutClickListener(v -> reloadFoot(v));
    }

    private void reloadFoot(View v) {
        // Retries with the cache turned off (recycle false) and shows the pager again, which
        // handleChannelResult or handleError may have hidden.
        FootListBean footListBean = appTheme.getFootList().get(footPosition);
        loadChannels(footListBean, false);
        viewPager.setVisibility(View.VISIBLE);
    }

    protected void initViewPager() {

        // The adapter is created only once and reused, so calling this again reuses the same child
        // FragmentManager-backed adapter.
        if (null == pagerAdapter) {
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        }
        // Fixed tabs fill fragments here synchronously. Channel tabs leave the lists empty at this
        // point, and setChannels or bindPullChannel fill them later through
        // pagerAdapter.setFragments.
        buildFragments(footPosition);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setStatistics(statistics);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to 10 pages alive on each side of the current one, so switching between nearby
        // channels does not recreate their fragments.
        viewPager.setOffscreenPageLimit(10);
        // This must come after buildFragments, which is where magicIndicator is chosen. If no
        // indicator was chosen, this call does nothing.
        initIndicatorNavigator();
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // On the bbs tab of an extended site, a page change only toggles the publish button.
            // Every other tab checks for link channels and the fullscreen layout. ToolType.valueOf
            // is evaluated only after isExtendedSite returns true.
            if (SiteFeatureUtils.isExtendedSite()
                    && (ToolType.valueOf(footBean.getToolType()) == ToolType.bbs)) {
                updatePublishVisibility(position);
            } else {
                handlePageLink(position);
                handleFullscreenPage(position);
            }
            // currentPage is updated only after handlePageLink has run, so pendingPage records the
            // page the user left. For example, swiping from page 2 onto a link channel at page 3
            // stores 2, and restoreCurrentItem later jumps back to page 2.
            currentPage = position;

            // Fixed tabs may have fewer titles than pages, or none at all, so analytics are
            // skipped when there is no title for this position.
            if (channelTitles == null || channelTitles.isEmpty() || position >= channelTitles.size()) {
                return;
            }
            String title = channelTitles.get(position);
            AnalyticsManager.getInstance().trackChannelSwitch(title);
        }
    };

    /**
     * 页面联动处理
     */
    protected void handlePageLink(int positon) {
        // Only channels of type 5, or with source type "link", are handled. The URL markers are
        // checked in a fixed order: xhOpenNewWindow=1 opens the link in a new screen, an
        // innerModule: prefix opens an in-app module, and _xhOutLink=xh tries an out-link handler
        // and falls back to openLink. Any other URL returns here and leaves the link page
        // selected. A URL carrying two markers follows the first match.
        if (channels == null || channels.isEmpty() || positon < 0 || positon >= channels.size()) return;
        ChannelBean channel = channels.get(positon);
        String linkUrl;
        if (channel.getChannelType() != 5 && !"link".equals(channel.getSourceType())) {
            return;
        }
        linkUrl = channel.getLinkUrl();
        if (TextUtils.isEmpty(linkUrl)) return;
        if (linkUrl.contains("xhOpenNewWindow=1")) {
            pendingPage = currentPage;
            openLink(linkUrl);
            return;
        }
        if (linkUrl.startsWith("innerModule:")) {
            pendingPage = currentPage;
            JsLinkHelper.INSTANCE.openInnerModule(context, linkUrl);
            // The module opens without an arrival callback, so the pager is sent back after a
            // fixed delay rather than on arrival.
            restoreCurrentItem();
            return;
        }
        if (!linkUrl.contains("_xhOutLink=xh")) {
            return;
        }

        pendingPage = currentPage;
        // When handleOutLink returns true the link has been dealt with and only the jump back is
        // needed. When it returns false, the URL goes through openLink like a new-window link.
        if (JsLinkHelper.INSTANCE.handleOutLink(context, linkUrl)) {
            restoreCurrentItem();
        } else {
            openLink(linkUrl);
        }
    }

    /**
     * 全屏小视频频道的布局切换
     */
    protected void handleFullscreenPage(int position) {
        // Selecting the fullscreen alias enters the fullscreen layout every time, even if it is
        // already active. Moving away from it exits once and clears the flag, and any other
        // selection calls the restoreNormalLayout hook. For example, with pages [a,
        // smallvideo_fullscreen, b], selecting 1 enters, then 2 exits, then 0 calls
        // restoreNormalLayout.
        if (position >= 0 && position < channels.size()) {
            if (TextUtils.equals(channels.get(position).getAlias(), "smallvideo_fullscreen")) {
                inFullscreen = true;
                enterFullscreenLayout();
            } else if (inFullscreen) {
                inFullscreen = false;
                exitFullscreenLayout();
            } else {
                restoreNormalLayout();
            }
        }
    }

    private void openLink(String linkUrl) {
        // Tries the platform navigator first. handled is false when it cannot take the URL, and
        // then the URL opens in the routed web page with a title read from the HTML. Both paths
        // jump back to pendingPage once navigation arrives, so the link tab does not stay
        // selected.
        boolean handled = PlatformNavigator.navigateWithCallback(context, linkUrl, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // 链接打开后恢复当前 item
                restoreCurrentItem();
            }
        });
        if (!handled) {
            WebBean webBean = new WebBean(4, "", linkUrl);
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", webBean)
                    .withBoolean("getHtmlTitle", true)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // 内嵌打开后恢复当前 Item
                            restoreCurrentItem();
                        }
                    });
        }
    }

    private void restoreCurrentItem() {
        // 延迟切回当前 item
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(pendingPage, false);
            }
        }, 500);
    }

    protected void enterFullscreenLayout() {
        // Other components learn about the fullscreen state through this event. The title bar
        // collapses to zero height and turns transparent, so the pager can cover it.
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(true));
        // 隐藏标题
       customTitleBar.setTopHeight(0);
       customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
       customTitleBar.setBackgroundColor(Color.TRANSPARENT);
        // 切换 indicator 标题为白色
        magicIndicator.getNavigator().notifyDataSetChanged();

        // ViewPager 挨着屏幕顶部
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                params.removeRule(RelativeLayout.BELOW);
                viewPager.setLayoutParams(params);
                StatusBarUtils.setLightStatusBar(activity);
            }
        });
    }

    protected void exitFullscreenLayout() {
        // Reverses enterFullscreenLayout. setColorFilter(0) applies a fully transparent filter
        // colour, which leaves the add-channel icon's own colours showing again.
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(false));
        customTitleBar.setTopHeight(49);
        customTitleBar.ivAddChannel.setColorFilter(0);
        // 切换 indicator 标题为非白色
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(navigator);

        // ViewPager 挨着标题
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                // Puts the pager back below the title bar, and posts the change like
                // enterFullscreenLayout does.
                params.addRule(RelativeLayout.BELOW, R.id.custom_title_bar);
                viewPager.setLayoutParams(params);
                StatusBarUtils.setDarkStatusBar(activity);
            }
        });
    }

    // 恢复普通布局，子类可重写
    protected void restoreNormalLayout() {
    }


    protected boolean isWhiteTheme() {
        // With no channels, as on fixed tabs, the answer is always false. Otherwise it is true
        // when the current page has the fullscreen alias, when the theme uses the white title
        // style, or on tab 0 when the home channel style is neither 0 nor -1. For example, style 1
        // or -2 on tab 0 gives true, and style -1 gives false.
        if (channels.isEmpty()) {
            return false;
        }
        // This expects the pager's current item to be a valid index into channels, which holds
        // while the pages were built by setChannels.
        boolean isFullscreen = TextUtils.equals(channels.get(viewPager.getCurrentItem()).getAlias(), "smallvideo_fullscreen");
        int u = AppThemeInstance.getInstance().getHomeTitleChannelStyle();
        return isFullscreen || AppThemeInstance.getInstance().isWhiteTitleStyle()|| (footPosition == 0 && u != 0 && u != -1);
    }

    protected CommonNavigatorAdapter getNavigatorAdapter() {
        // The adapter is created once and cached, so every CommonNavigator made in
        // initIndicatorNavigator and exitFullscreenLayout shares it. It reads channelTitles live,
        // so notifyDataSetChanged picks up list changes.
        if (navigatorAdapter != null) {
            return navigatorAdapter;
        }
        navigatorAdapter = createNavigatorAdapter();
        return navigatorAdapter;
    }

    /**
     * 顶部tab样式
     */
    protected CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // There is one tab per title, so fixed tabs that never load titles show no tabs.
                return channelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab centres a Main2ChannelTitleView inside a ConstraintLayout, so a dot or
                // marker view can be pinned to the title's top-right corner.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ConstraintLayout constraintLayout = new ConstraintLayout(context);
                Main2ChannelTitleView view = new Main2ChannelTitleView(context);
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                constraintLayout.addView(view, lp);
                commonPagerTitleView.setContentView(constraintLayout);

                boolean isWhiteTheme = isWhiteTheme();

                // The home channel style code applies only on tab 0. Style 1 adds dividers between
                // titles further down, -1 adds a colour dot and -2 adds an image marker. Other
                // tabs ignore the style.
                boolean isDateNews = footPosition == 0 && (AppThemeInstance.getInstance().getHomeTitleChannelStyle() == 1);

                boolean hasColorDot = footPosition == 0 && (AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -1);

                boolean hasImageMarker = footPosition == 0 && (AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -2);

                // Colours, dividers and bindChannelTitle apply only when the indicator carries the
                // Boolean tag set in buildFragments. An untagged indicator keeps the title view's
                // own defaults.
                if (null != magicIndicator && null != magicIndicator.getTag()) {
                    int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
                    boolean isHome = (boolean) magicIndicator.getTag();
                    // Branch priority is dot or marker first, then white theme, then home bar,
                    // then every other bar. For example, tab 0 with style -1 and the white title
                    // style still gets the dot colours.
                    if (hasColorDot || hasImageMarker) {

                        if (hasImageMarker) {
                            View imageView = new ImageView(context);
                            ImageView markerImage = (ImageView) imageView;
                            markerImage.setImageResource(R.drawable.ic_channel_indicator_radian);
                            imageView = markerImage;
                            // The marker gets R.id.circle so the selection listener below can find
                            // it, and it starts INVISIBLE so only the selected tab shows it.
                            imageView.setId(R.id.circle);
                            imageView.setVisibility(View.INVISIBLE);

                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                            // Both constraints refer to R.id.channelNameTv, which is set on the
                            // title view just below. That pins the 8 dp marker to the title's
                            // top-right corner, inset by 2 dp.
                            layoutParams.rightToRight = R.id.channelNameTv;
                            layoutParams.topToTop = R.id.channelNameTv;
                            layoutParams.rightMargin = SizeUtils.dp2px(2f);
                            // 标题设置id，点和标题是同级
                            view.setId(R.id.channelNameTv);
                            constraintLayout.addView(imageView, layoutParams);
                            view.setNormalColor(getResources().getColor(R.color.color_80));
                            view.setSelectedColor(getResources().getColor(R.color.color_theme_blue));

                        } else {
                            View imageView = new View(context);
                            imageView.setId(R.id.circle);
                            // Indicator point style 0 gives a blue dot, and any other value gives
                            // a red one.
                            if (AppThemeInstance.getInstance().getIndicatorPointStyle() == 0) {
                                imageView.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue);
                            } else {
                                imageView.setBackgroundResource(R.drawable.shape_channel_indicator_point_red);
                            }

                            imageView.setVisibility(View.INVISIBLE);

                            // 顶部导航栏圆点
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                            layoutParams.rightToRight = R.id.channelNameTv;
                            layoutParams.topToTop = R.id.channelNameTv;
                            layoutParams.rightMargin = SizeUtils.dp2px(2f);
                            // 标题设置id，点和标题是同级
                            view.setId(R.id.channelNameTv);
                            constraintLayout.addView(imageView, layoutParams);

                            view.setNormalColor(getResources().getColor(R.color.color_80));
                            view.setSelectedColor(getResources().getColor(R.color.color_34));
                        }

                    } else if (isWhiteTheme) {
                        // On a white theme, unselected titles are translucent white and the
                        // selected title is solid white.
                        view.setNormalColor(getResources().getColor(R.color.white_p80));
                        view.setSelectedColor(getResources().getColor(R.color.white));
                    } else if (isHome) {
                        // The home bar uses fixed greys in night mode. In day mode the unselected
                        // colour comes from the theme text colour for the divider style, or from
                        // the channel-nav default colour otherwise, and the selected colour is
                        // always the theme colour.
                        if (ThemeUtils.getInstance().isNightMode()) {
                            view.setNormalColor(MainFragment.this.getResources().getColor(R.color.color_99));
                            view.setSelectedColor(MainFragment.this.getResources().getColor(R.color.color_dd));
                        } else {
                            if (isDateNews){
                                view.setNormalColor(MainFragment.this.getResources().getColor(R.color.theme_first_text_color));
                                view.setSelectedColor(themeColorRes);
                            }else {

                                view.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor()));
                                view.setSelectedColor(themeColorRes);
                            }
                        }
                    } else {
                        // The unselected colour comes from the first matching source: the gray
                        // title style's fixed colour, then the rft, wemedia or politic tab style
                        // for those tab types, then the top-nav default.
                        String defaultColor;
                        if (AppThemeInstance.getInstance().isGrayTitleStyle()) {
                            defaultColor = "#474747";
                        } else if (ToolType.rft == ToolType.valueOf(footBean.getToolType())) {
                            defaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                        } else if (ToolType.wemedia == ToolType.valueOf(footBean.getToolType())) {
                            defaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                        } else if (ToolType.politic == ToolType.valueOf(footBean.getToolType())) {
                            defaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                        } else {
                            defaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                        }
                        view.setNormalColor(AppThemeInstance.getInstance().isWhiteTitleStyle() ? ContextCompat.getColor(context, R.color.white_p80) : ColorUtils2.parseColor(defaultColor));
                        // The selected title is white with the white title style or a dark title
                        // bar. Otherwise it is black on the first site variant and the theme
                        // colour elsewhere.
                        view.setSelectedColor((AppThemeInstance.getInstance().isWhiteTitleStyle() || !AppThemeInstance.getInstance().isLightTitleBar())
                                ? ContextCompat.getColor(context, R.color.white) : (SiteFeatureUtils.isFirstVariant() ? Color.BLACK : themeColorRes));
                    }
                    // Divider style: every title except the last gets a divider on its right, and
                    // each title gets 11 dp of left padding, with 11 dp of right padding on the
                    // last only. For example, with three titles, indices 0 and 1 get a divider,
                    // and index 2 gets padding on both sides.
                    if (isDateNews) {
                        boolean isLast = (index == channelTitles.size() - 1);
                        if (!isLast) {
                            Drawable drawable = ContextCompat.getDrawable(context, isWhiteTheme ? R.drawable.shape_divider_white_10_1: R.drawable.shape_divider_gray_10_1);
                            if (drawable != null) {
                                // setCompoundDrawables draws the drawable using its current
                                // bounds, so the bounds are set to the drawable's minimum size
                                // first, or it would not show.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                view.setCompoundDrawablePadding((int) DensityUtils.dp2px(context, 11f));
                                view.setCompoundDrawables(null,null,drawable,null);
                            }
                        }
                        view.setPadding((int) DensityUtils.dp2px(context, 11f), 0, isLast ? (int) DensityUtils.dp2px(context,11f) : 0, 0);
                    }
                    // Hook for subclasses to add more styling per title, which does nothing here.
                    bindChannelTitle(view, index);
                }
                // This assumes channels is aligned with channelTitles whenever it is not empty.
                // Fixed tabs leave channels empty and skip the lookup.
                if (channels!=null && channels.size()>0) {
                    String alias = channels.get(index).getAlias();
                    if ("local_eerduosi".equals(alias)) {
                        // 本地频道设置定位图标
                        view.setDrawableRight(R.drawable.ic_qiqu_location);
                    }
                }

                view.setText(channelTitles.get(index));
                view.setNeedBold(isNeedBold());
                // A tap jumps without animation. The indicator follows through the pager binding
                // made in initIndicatorNavigator.
                view.setOnClickListener(clickedTab -> selectTab(index, clickedTab));

                boolean finalHasColorDot = hasColorDot;
                boolean finalHasImageMarker = hasImageMarker;
                // Forwards the indicator's transition callbacks to the title view, which uses them
                // for its colour changes. On dot or marker styles, it shows the circle only on the
                // selected tab.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        view.onEnter(index, totalCount, enterPercent, leftToRight);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        view.onSelected(index, totalCount);
                        if (finalHasColorDot || finalHasImageMarker) {

                            View circle = constraintLayout.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.onDeselected(index, totalCount);
                        if (finalHasColorDot || finalHasImageMarker) {
                            View circle = constraintLayout.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        view.onLeave(index, totalCount, leavePercent, leftToRight);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator();
            }

            /**
             * 切换
             */
            private void selectTab(int index, View view) {
                viewPager.setCurrentItem(index, false);
            }
        };
    }

    protected IPagerIndicator createIndicator() {
        // No underline is shown for a single tab, for the white title style, or on tab 0 with home
        // styles 1, -1 or -2. Because && binds tighter than ||, the tab-0 check applies only to
        // the style group.
        if (channelTitles.size() == 1 || AppThemeInstance.getInstance().isWhiteTitleStyle()
                || footPosition == 0 && (AppThemeInstance.getInstance().getHomeTitleChannelStyle() == 1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -2)) {
            return null;
        }
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        // The colour is set only on a tagged indicator: white on a white theme, otherwise the
        // theme colour on a light title bar and white on a dark one.
        if (null != magicIndicator && null != magicIndicator.getTag()) {
            if (isWhiteTheme()) {
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
            } else {
                linePagerIndicator.setColors(AppThemeInstance.getInstance().isLightTitleBar() ? AppThemeInstance.getInstance().getThemeColorRes() : Color.WHITE);
            }

        }
        return linePagerIndicator;
    }


    protected void initIndicatorNavigator() {
        // Does nothing when buildFragments chose no indicator, as on tabs without a tab strip.
        // Otherwise it builds a new navigator each call and binds it to the pager so page changes
        // reach the indicator.
        if (null != magicIndicator) {
            CommonNavigator mCommonNavigator = new CommonNavigator(context);
            mCommonNavigator.setAdapter(getNavigatorAdapter());
            magicIndicator.setNavigator(mCommonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            // Posted so the selected state is pushed once the navigator is attached, and the
            // titles are redrawn for the pager's current item.
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    mCommonNavigator.onPageSelected(viewPager.getCurrentItem());
                    mCommonNavigator.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    // 标题是否加粗
    protected boolean isNeedBold() {
        return true;
    }

    protected void bindChannelTitle(Main2ChannelTitleView view, int index) {

    }

    protected void updatePublishVisibility(int positon) {
        // The match is by title text against entries 0 and 2 of the same array that
        // loadStraitCircleTitles loads, so it depends on channelTitles coming from that array.
        if (null != channelTitles && !channelTitles.isEmpty() && positon < channelTitles.size()) {
            // 第一、三个标签展示发布按钮
            if (TextUtils.equals(channelTitles.get(positon), context.getResources().getStringArray(R.array.main_strait_circle)[0])
                || TextUtils.equals(channelTitles.get(positon), context.getResources().getStringArray(R.array.main_strait_circle)[2])) {
                ivPublish.setVisibility(View.VISIBLE);
            } else {
                ivPublish.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only fragments and statistics are cleared here. channelTitles keeps its contents unless a
     * branch reloads it. Every branch that builds pages adds exactly one statistic per fragment,
     * which keeps the two lists aligned. Branches that call loadChannels add nothing now, and
     * their pages arrive later.
     */
    protected void buildFragments(int footPosition) {
        fragments.clear();
        statistics.clear();
        switch (ToolType.valueOf(footBean.getToolType())) {
            case news:
               // Channel show 1 uses the title bar's standard channel strip, tagged true for
               // home-bar styling, and loads channels with the cache allowed.
               if (footBean.getChannelShow() == 1) {
                    // 1.标准频道导航
                    customTitleBar.updateChannelBar(footPosition);
                    magicIndicator = customTitleBar.getMagicIndicatorContent();
                    magicIndicator.setTag(true);
                    loadChannels(footBean, true);

                } else if (footBean.getChannelShow() == 2) {
                    // 2.二级顶部导航，分为2类，一类是单独的频道列表；一类是下拉菜单
                    NavListBean.ChannelType channelType = findChannelType(footBean.getTopNav().getNavList());
                    if (channelType != null) {
                        if (channelType == NavListBean.ChannelType.title) {
                            // 资讯 频道列表为单个的
                            Bundle bundle = new Bundle();
                            ChannelBean channelBean = new ChannelBean();
                            channelBean.setId(footBean.getChannelId());
                            channelBean.setJsonPath(null);
                            channelBean.setAlias(null);
                            bundle.putParcelable("channel", channelBean);
                            Fragment fragment = (Fragment)ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                            statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType(), footBean.getName(),channelBean.getId()));
                            fragments.add(fragment);

                        } else if (channelType == NavListBean.ChannelType.level) {
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(false);
                            loadChannels(footBean, true);
                        } else if (channelType == NavListBean.ChannelType.pull) {
                            loadChannels(footBean, true);
                        }


                    } else {
                        // 测试频道接口
                        Fragment fragment = TestFragment.newInstance(footBean.getName(), null);
                        statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    }
                } else if (footBean.getChannelShow() == 0) {
                   // Channel show 0 builds a single news page for the tab's channel id with no tab
                   // strip. Any other channel show value leaves the pager empty.
                   Bundle bundle = new Bundle();
                   ChannelBean channelBean = new ChannelBean();
                   channelBean.setId(footBean.getChannelId());
                   channelBean.setJsonPath(null);
                   channelBean.setAlias(null);
                   bundle.putParcelable("channel", channelBean);
                   Fragment fragment = (Fragment)ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                   statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType(), footBean.getName(),channelBean.getId()));
                   fragments.add(fragment);
               }
                break;
            case paipai:
                Fragment paiFragment = null;


                Bundle bundle = new Bundle();
                bundle.putInt("type", 210);
                paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();

                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(paiFragment);
                break;
            case video:

                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                Fragment video = (Fragment) ARouter.getInstance().build("/news/videoFragment").navigation();
                fragments.add(video);
                break;
            case community:

                Fragment communityFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").
                        withBoolean("community_type", true)
                        .navigation(context);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(communityFragment);
                break;
            case wemedia:
                // On the L site the whole title bar is hidden and one fragment fills the tab.
                // Otherwise, wemedia type 1 loads titles from a string array and makes one
                // subscribe page per title, with type set to the title's index. Any other type
                // shows a single media page for the tab's channel id.
                if (SiteFeatureUtils.isSiteL()) {
                    customTitleBar.setVisibility(View.GONE);
                    Fragment guiYangPlusFragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/GuiYangPlusFragment").navigation();
                    statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                    fragments.add(guiYangPlusFragment);
                } else {
                    if (footBean.getWemediaType() == 1) {
                        magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                        magicIndicator.setTag(false);
                        loadWemediaTitles();

                        for (int i = 0; i < channelTitles.size(); i++) {
                            Fragment subFragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment")
                                    .withInt("type", i)
                                    .navigation();
                            statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                            fragments.add(subFragment);
                        }
                    } else {
                        ChannelBean bean = new ChannelBean();
                        bean.setId(footBean.getChannelId());
                        bean.setJsonPath(null);
                        bean.setAlias(null);
                        Fragment mediaFragment = (Fragment) ARouter.getInstance().build("/subscribe/mediaFragment").withParcelable("channel", bean).navigation();
                        statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                        fragments.add(mediaFragment);
                    }
                }
                break;
            case serve:

                // The tab name defaults to the foot entry's name. A top-nav entry of type
                // navCenter overrides it, and if there are several, the last one wins.
                String name = footBean.getName();

                if (footBean.getTopNav() != null) {
                    List<NavListBean> navList = footBean.getTopNav().getNavList();
                    if (navList != null && !navList.isEmpty()) {
                        for (NavListBean bean : navList) {
                            if (bean == null) {
                                continue;
                            }
                            if (TextUtils.equals(ToolType.navCenter.name(), bean.getToolType())) {
                                name = bean.getName();
                            }
                        }
                    }
                }

                Fragment serveChild = null;
                // Each site variant routes to its own service list fragment, and each receives the
                // same tabName extra.
                if (SiteFeatureUtils.isMainOrSecondary()) {
                    serveChild = (Fragment) ARouter.getInstance().build("/main/GovernmentServiceFragment")
                            .withString("tabName", name)
                            .navigation();

                } else if (SiteFeatureUtils.isSecondVariant()) {
                    serveChild = (LjServiceListFragment) ARouter.getInstance().build("/main/LJServiceListFragment")
                            .withString("tabName", name)
                            .navigation();
                } else {
                    serveChild = (Fragment) ARouter.getInstance().build("/main/serviceListFragment")
                            .withString("tabName", name)
                            .navigation();

                }
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(serveChild);
                break;
            case personal:
                Fragment meFragment = null;
                if (SiteFeatureUtils.isSiteOrQ()) {
                    meFragment = (BaseFragment) ARouter.getInstance().build("/me/meStyleHZFragment").navigation();

                } else {
                    // Sites other than the site-or-Q group pick the second personal style only
                    // when the first tplAndTop entry is "personalCover2". A null or empty list, or
                    // any other first entry, gives the default page.
                    List<String> separateStrList = footBean.getTplAndTop();

                    if (separateStrList != null && !separateStrList.isEmpty() && TextUtils.equals(separateStrList.get(0), "personalCover2")) {
                        meFragment = (BaseFragment) ARouter.getInstance().build("/me/meStyle2Fragment").navigation();

                    } else {
                        meFragment = (BaseFragment) ARouter.getInstance().build("/me/meFragment").navigation();

                    }
                }

                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(meFragment);
                break;
            case burst:
                Fragment burstFragment = (Fragment) ARouter.getInstance().build("/me/burstFragment").navigation();
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(burstFragment);

                break;
            case epaper:

                Fragment paper = (BaseFragment) ARouter.getInstance().build("/main/paperFragment").navigation();
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(paper);
                break;
            case politic:
                Fragment politicFragment = (BaseFragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(politicFragment);
                break;
            case rft:


                // Wemedia type 3 gives one routed page with type 1, and type 4 gives one
                // factory-made page with type 2. Type 5 loads titles and builds pages numbered
                // from 1: page 2 comes from the factory and every other page is routed with type
                // set to its number. For example, three titles give routed type 1, factory type 2
                // and routed type 3. Any other type gives a TestFragment.
                if (footBean.getWemediaType() == 3) {
                    Fragment rftFragment;
                    if (SiteFeatureUtils.isVariantF() || SiteFeatureUtils.isMainOrSecondary()) {
                        rftFragment = (Fragment) ARouter.getInstance().build("/rft/rftEEDSFragment")
                                .withInt("type", 1)
                                .navigation();
                    } else {
                        rftFragment = (Fragment) ARouter.getInstance().build("/rft/rftFragment")
                                .withInt("type", 1)
                                .navigation();
                    }

                    statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                    fragments.add(rftFragment);
                } else if (footBean.getWemediaType() == 4) {
                    Bundle rftArgs = new Bundle();
                    rftArgs.putInt("type", 2);
                    Fragment rftFragment = ChannelFragmentFactory.createRftFragment(rftArgs);
                    statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                    fragments.add(rftFragment);

                } else if (footBean.getWemediaType() == 5) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadRftTitles();

                    for (int i = 1; i <= channelTitles.size(); i++) {
                        Fragment rftFragment;
                        String path = !SiteFeatureUtils.isVariantF() && !SiteFeatureUtils.isMainOrSecondary() ? "/rft/rftFragment" : "/rft/rftEEDSFragment";
                        if (i == 2) {
                            Bundle rftArgs = new Bundle();
                            rftArgs.putInt("type", 2);
                            rftFragment = ChannelFragmentFactory.createRftFragment(rftArgs);
                        } else {
                            rftFragment = (Fragment) ARouter.getInstance().build(path)
                                    .withInt("type", i)
                                    .navigation();
                        }
                        // The loop counter starts at 1, so the title for page i is at i - 1.
                        statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType(),channelTitles.get(i-1), null));
                        fragments.add(rftFragment);
                    }
                } else {
                    Fragment fragment = TestFragment.newInstance(footBean.getName(), null);
                    statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                    fragments.add(fragment);
                }
                break;
            case qmp:
                ChannelBean channelBean = new ChannelBean();
                channelBean.setId(footBean.getChannelId());
                // The page is built by ChannelFragmentFactory from a fixed alias rather than from
                // the channel list.
                channelBean.setAlias("xinhua_priralor");
                Fragment qmpFragment = ChannelFragmentFactory.createAliasFragment(context, channelBean);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(qmpFragment);
                break;
            case topic:
                Fragment topicFragment = null;


                topicFragment = (Fragment) ARouter.getInstance().build("/news/topicFragment").navigation();


                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(topicFragment);
                break;
            case showlive:
                // The showlive tab adds no page and no statistic, so its pager stays empty.
                break;
            case scene:
                Fragment liveFragment = null;
                liveFragment = (Fragment) ARouter.getInstance().build("/news/fragment/liveFragment").navigation();
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(liveFragment);
                break;
            case bbs:

                // On extended sites this builds a three-part page set from the strait-circle
                // titles: SideFragment at 0, QuestionAskFragment at 1, and FollowFragment for
                // index 2 onward. The publish button starts visible, and onPageSelected later
                // toggles it per page. Other sites show a single community page.
                if (SiteFeatureUtils.isExtendedSite()) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadStraitCircleTitles();
                    ivPublish.setVisibility(View.VISIBLE);
                    ivPublish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Publishing needs a signed-in user. Anyone else is sent to the login
                            // screen instead.
                            if (UserInfoManager.getInstance().isLoggedIn()) {
                                ARouter.getInstance().build("/topics/CreateDynamicsActivity")
                                        .withString("PLATE_CODE", "shenbian")
                                        .navigation();
                            } else {
                                NewsRouter.openLogin(activity);
                            }
                        }
                    });


                    for (int i = 0; i < channelTitles.size(); i++) {
                        String path;
                        if (i == 0) {
                            path = "/topics/SideFragment";
                        } else if (i == 1) {
                            path = "/topics/QuestionAskFragment";
                        } else {
                            path = "/topics/FollowFragment";
                        }

                        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
                        statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    }
                } else {
                    Fragment boutiqueChatFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").navigation();
                    statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                    fragments.add(boutiqueChatFragment);
                }

                break;
            case lighthouse:
                Fragment videoCasting = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation(context);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(videoCasting);
                break;
            case outlink:
                // The title bar's constraint layout is hidden, and the page shows the out-link in
                // a LinkChannelFragment.
                customTitleBar.constrainLayout.setVisibility(View.GONE);
                String outLinkCode = footBean.getOutLinkCode();
                // The name is appended as a query parameter, joined with ? or & depending on
                // whether the code already has a query. For example, "page" becomes
                // "page?hgWebShareTitle=Name", and "page?x=1" becomes
                // "page?x=1&hgWebShareTitle=Name".
                String url = outLinkCode + ( outLinkCode.contains("?") ? "&" : "?") + "hgWebShareTitle=" + footBean.getName();
                LinkChannelFragment linkChannelFragment = LinkChannelFragment.newInstance(new WebBean(14, footBean.getName(), url), true);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(linkChannelFragment);
                break;
            default: {
                Fragment fragment = TestFragment.newInstance(footBean.getName(), null);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType()));
                fragments.add(fragment);
            }
            break;
        }

    }

    private void loadPoliticsTitles() {
        String[] types = context.getResources().getStringArray(R.array.main_politics_type);
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(types));
    }

    /**
     * The title loaders each replace channelTitles with a string-array resource. The branch that
     * calls one then builds one page per loaded title.
     */
    private void loadRftTitles() {
        String[] types = context.getResources().getStringArray(R.array.main_rft_type);
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(types));
    }

    private void loadStraitCircleTitles() {
        String[] types = context.getResources().getStringArray(R.array.main_strait_circle);
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(types));
    }


    private void loadWemediaTitles() {
        String[] types = context.getResources().getStringArray(R.array.main_wemedia_type);
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(types));
    }


    private void bindPullChannel(List<ChannelBean> result, int currentItem) {
        // Pull-menu tabs show only one channel at a time, with its name in the pull-down text
        // view. If the text already matches the chosen channel, nothing is rebuilt. A channel
        // without a source type leaves the pager empty. currentItem must be a valid index into
        // result, and handleChannelResult passes 0 only for a non-empty list.
        if (null != customTitleBar.getPullChannelTV()) {

            if (customTitleBar.getPullChannelTV().getText().toString().equals(result.get(currentItem).getName())) {
                return;
            }
            statistics.clear();
            fragments.clear();
            customTitleBar.getPullChannelTV().setText(result.get(currentItem).getName());
            ChannelBean channelBean = result.get(currentItem);

            if (!TextUtils.isEmpty(channelBean.getSourceType())) {
                Fragment subFragment = ChannelFragmentFactory.createFragment(context, channelBean);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType(), channelBean.getName(),channelBean.getId()));
                fragments.add(subFragment);
            }
            pagerAdapter.setFragments(fragments);
        }

    }

    /**
     * Scans every top-nav entry and skips nulls and entries with an empty tool type. The last
     * entry of type channel sets the result. It returns null when there is none or its channel
     * type is empty, and ToolType.valueOf throws for any tool type that is not a constant name.
     */
    private NavListBean.ChannelType findChannelType(List<NavListBean> navListBeans) {
        String channelType = null;
        if (navListBeans != null && !navListBeans.isEmpty()) {
            for (NavListBean bean : navListBeans) {
                if (bean == null || TextUtils.isEmpty(bean.getToolType())) {
                    continue;
                }
                if (ToolType.valueOf(bean.getToolType()) == ToolType.channel) {
                    channelType = bean.getChannelType();
                }
            }
        }
        return TextUtils.isEmpty(channelType) ? null : NavListBean.ChannelType.valueOf(channelType);
    }

    protected void onTitleBarClick(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // 按 ToolType 的序号分发标题栏点击
        int ordinal = ToolType.valueOf(type).ordinal();
        switch (ordinal) {
            case 3:
                ARouter.getInstance().build("/me/meActivity").navigation();
                return;
            case 4:
                // Ordinal 4 opens its screen only for a signed-in user, and otherwise opens the
                // login screen.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/me/burstActivity").navigation();
                } else {
                    NewsRouter.openLogin(activity);
                }
                return;
            case 5:
                // Extended sites open a fixed web page in the routed web view. Other sites use
                // NewsRouter.openEpaper.
                if (SiteFeatureUtils.isExtendedSite()) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "", "http://epaper.example/"))
                            .withBoolean("getHtmlTitle", true).navigation();
                }else {
                    NewsRouter.openEpaper();
                }
                return;
            case 28: {
                // Ordinal 28 opens the out-link code of the first top-nav entry whose tool type
                // equals the clicked type. If no entry matches, the click does nothing.
                List<NavListBean> navListBeans = appTheme.getFootList().get(footPosition).getTopNav().getNavList();
                for (NavListBean navListBean : navListBeans) {
                    if (TextUtils.equals(navListBean.getToolType(), type)) {
                        ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", new WebBean(4, "", navListBean.getOutLinkCode()))
                                .withBoolean("getHtmlTitle", true).navigation();
                        return;
                    }
                }
                return;
            }
            // Ordinals 15 and 1 break out of the switch into the channel-change code after it.
            // Every other case returns.
            case 15:
                break;
            case 23:
                QrScanHelper.Companion.scanFromFragmentDefault(this);
                return;
            case 25: {

                if (TextUtils.isEmpty("")) {
                    return;
                }
                List<NavListBean> navListBeans = appTheme.getFootList().get(footPosition).getTopNav().getNavList();
                for (NavListBean navListBean : navListBeans) {
                    if (TextUtils.equals(navListBean.getToolType(), type)) {
                        String name = navListBean.getName();
                        ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", new WebBean(4, "", name))
                                .withBoolean("getHtmlTitle", true).navigation();
                        return;
                    }
                }
                return;
            }
            case 1:
                break;
            case 6:
                // The search receives the current page as a 1-based number and whether this is tab
                // 0.
                NewsRouter.openSearch(appTheme.getFootList().get(footPosition),
                        viewPager.getCurrentItem() + 1, footPosition == 0);
                return;
            case 7:
                ChannelListResult result = channelListResult;
                // The channel picker opens only after a channel list has arrived.
                if (result != null && result.getList() != null) {
                    ARouter.getInstance().build("/main/selectChannelActivity")
                            .withParcelableArrayList("channel", (ArrayList<? extends Parcelable>) channelListResult.getList())
                            .navigation();
                }
                return;
            default:
                return;
        }
        // 序号 1、15：记录当前频道并跳转
        ChannelListResult listResult = channelListResult;
        // Maps the current page to its position in the full channel list, clamping a not-found
        // result of -1 to 0. For example, if page 3 shows the channel at full-list index 7,
        // position becomes 7. currentAlias is also stored, so the next setChannels selects this
        // channel again.
        if (listResult != null && !listResult.getList().isEmpty()) {
            int position = viewPager.getCurrentItem();
            if (position < channels.size()) {
                position = Math.max(0, listResult.getList().indexOf(channels.get(position)));
            }
            currentAlias = listResult.getList().get(position).getAlias();
            NewsRouter.changeChannel(listResult.getList(),
                    position, footBean.getChannelId());
        }else {
            Logger.info(TAG,"customTitleBarClick() type:logo  mChanneList is null");
        }
    }


    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        // Called by the presenter. loadChannels creates one itself if none has been set.
        mainPresenter = presenter;
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // Hidden first, so a success clears the loading state. Empty results hide the pager and
        // switch the empty layout to error type 9.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result == null || result.getList() == null || result.getList().size() <= 0) {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(9);
        } else {
            // The full result is kept for the title-bar actions and the EventBus handlers, which
            // read its list.
            channelListResult = result;

            if (footBean.getChannelShow() == 2
                    && (findChannelType(footBean.getTopNav().getNavList()) == NavListBean.ChannelType.pull)) {
                bindPullChannel(result.getList(), 0);
            } else {
                setChannels(result.getList());
            }
        }
    }

    @Override
    public void handleError(boolean isLoadMore, String type, int action, String message) {
        // Shows the message and the network-error view. Tapping that view retries through
        // reloadFoot.
        ToastUtils.show(message);
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * 加载频道列表，recycle 表示是否使用缓存
     */
    private void loadChannels(FootListBean footBean, boolean recycle) {

        // Shows the loading state until handleChannelResult or handleError replaces it. The
        // request is keyed by the tab's channel id, recycle decides whether a cached list may be
        // used (true on first load, false on retry), and local sorting is requested.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (null == mainPresenter) {
            mainPresenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(footBean.getChannelId());
        params.setUseCache(recycle);
        params.setUseLocalSort(true);
        mainPresenter.requestChannelResult(params);
    }

    /**
     * 设置导航tab
     *
     * @param channels
     */
    protected void setChannels(List<ChannelBean> channels) {
        // Rebuilds the shown tabs in three passes: sort, filter, then build pages. Every list is
        // cleared first, so a repeat call replaces the tabs rather than adding to them.
        this.channels.clear();
        channelTitles.clear();
        fragments.clear();
        statistics.clear();
        defaultChannelIndex = 0;

        List<ChannelBean> channelBeans = new ArrayList<>();

        int fiexdCount = 0;
        boolean isAndroidStore = AppThemeInstance.getInstance().isAndroidStoreMarket(context);
        for (ChannelBean channelBean : channels) {
            if (null == channelBean) {
                continue;
            }
            // On Android-store builds for the T site, the live channel with alias "zhibo" is left
            // out.
            if (isAndroidStore && SiteFeatureUtils.isSiteT()
                    && TextUtils.equals(channelBean.getAlias(), "zhibo")
                    && TextUtils.equals(channelBean.getSourceType(), "live")) {
                continue;
            }
            // Fixed channels are inserted at the front in their original order, and the others
            // keep their order after them. For example, [A, F1, B, F2] with F fixed becomes [F1,
            // F2, A, B].
            if (channelBean.getIsFixed() == 1) {
                channelBeans.add(fiexdCount, channelBean);
                fiexdCount++;
            } else {
                // 非固定频道加入
                channelBeans.add(channelBean);
            }
        }
        // True when no alias is pending from the title bar or an event. In that case the
        // configured default channel is used as the alias to select.
        boolean isDefaultChannelAlias = TextUtils.isEmpty(currentAlias);
        String defaultChannelAlias = ChannelListHelper.getDefaultChannelCode();

        for (int i = 0; i < channelBeans.size(); i++) {
            ChannelBean channel = channelBeans.get(i);
            if (null == channel) {
                continue;
            }
            // 判断频道是否为展示对象
            if (footPosition == 0) {
                // The home tab shows only subscribed or fixed channels. Each shown channel's index
                // is set to its position in the sorted list, and the default channel gets 0.
                if (channel.getIsDefaultSub() != 1
                        && channel.getIsFixed() != 1) {
                    continue;
                }

                // 若为选中频道为首页时，需要辨别默认频道
                channel.setIndex(i);
                if (TextUtils.equals(channel.getAlias(), defaultChannelAlias)) {
                    channel.setIndex(0);
                    if (isDefaultChannelAlias) {
                        // 是否切换选中频道
                        currentAlias = channel.getAlias();
                    }
                }
            }
            this.channels.add(channel);

            // The first shown channel matching the pending alias becomes the selected page.
            // Clearing currentAlias makes any later match ignored. A match counts only when the
            // channel is subscribed or fixed, even on other tabs.
            if (!TextUtils.isEmpty(currentAlias)
                    && currentAlias.equals(channel.getAlias())
                    && (channel.getIsDefaultSub() == 1 || channel.getIsFixed() == 1)) {
                defaultChannelIndex = this.channels.size() - 1;
                currentAlias = null;
            }
        }
        // When the default channel is not the first shown tab, the first shown channel's index is
        // overwritten with -1, while the default channel keeps 0.
        if (isDefaultChannelAlias && defaultChannelIndex > 0) {
            this.channels.get(0).setIndex(-1);
        }

        // Builds titles, pages and statistics together from the shown channels, which keeps the
        // four lists index-aligned.
        for (int i = 0, size = this.channels.size(); i < size; i++) {
            ChannelBean channel = this.channels.get(i);

            if (null != channel) {
                channelTitles.add(channel.getName());
                Fragment fragment = ChannelFragmentFactory.createFragment(context, channel);
                statistics.add(new com.dravator.module_uar.statistic.ModuleInfo(footBean.getToolType(),channel.getName(), channel.getId()));

                fragments.add(fragment);
            }
        }
        // The default selection is written straight into the pager's field before the adapter gets
        // the new pages, which bypasses the page-change listener, so the link and fullscreen
        // handlers do not run for it.
        if (isDefaultChannelAlias) {
            setViewPagerItemSilently(defaultChannelIndex);
        }
        pagerAdapter.setFragments(fragments);
        if (isDefaultChannelAlias) {
            // The indicator is not told about the silent change, so it is notified and given the
            // selected page when that page is not 0.
            selectPage(defaultChannelIndex);

            getNavigatorAdapter().notifyDataSetChanged();
            if (defaultChannelIndex != 0) {
                magicIndicator.getNavigator().onPageSelected(defaultChannelIndex);
            }
        } else {
            // A pending alias from the user or an event uses a normal jump, which fires
            // onPageSelected and its link and fullscreen handling.
            viewPager.setCurrentItem(defaultChannelIndex, false);
        }

    }

    protected void selectPage(int position) {
        viewPager.setCurrentItem(position, false);
        // Keeps currentPage in step, because a jump to the page already shown may not reach
        // onPageSelected.
        currentPage = position;
    }

    // 通过反射直接设置 ViewPager 的当前项
    private void setViewPagerItemSilently(int position) {
        try {
            // Relies on ViewPager's private field being named mCurItem. If the lookup or write
            // fails, the exception is printed and the current item stays unchanged.
            Field currentItemField = viewPager.getClass().getDeclaredField("mCurItem");
            currentItemField.setAccessible(true);
            currentItemField.setInt(viewPager, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 外链栏目时，返回键交给 LinkChannelFragment 处理
     */
    @Override
    public boolean onBackPressed() {

        // Only a single-page out-link tab hands the back key to its LinkChannelFragment. Returning
        // false leaves the back press to the caller.
        if (ToolType.outlink == ToolType.valueOf(footBean.getToolType())
                && fragments.size() == 1) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof LinkChannelFragment) {
                return ((LinkChannelFragment) fragment).onBackPressed();
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        // Only the news tab at position 0 reacts, and it indexes the foot list before the null
        // check on event.
        String toolType = appTheme.getFootList().get(footPosition).getToolType();
        if (event == null || !((ToolType.news.name()).equals(toolType) && footPosition == 0)) {
            return;
        }
        if (null != event.getSelectChannel()) {
            // Stored so setChannels, or a later rebuild, selects the channel chosen in the event.
            currentAlias = event.getSelectChannel().getAlias();
        }
        if (event.isChangeChannel) {
            List<ChannelBean> list = event.getChannelList();
            if (list == null || list.isEmpty()) {
                return;
            }

            // The stored result's list is replaced in place, cached under the tab's channel id,
            // and the tabs are rebuilt. A fresh navigator is then bound so the indicator matches
            // the new titles.
            List<ChannelBean> channelBeans = channelListResult.getList();
            channelBeans.clear();
            channelBeans.addAll(list);
            mainPresenter.cacheChannelResult(new ChannelListParams(appTheme.getFootList().get(footPosition).getChannelId()),channelListResult);
            setChannels(list);
            initIndicatorNavigator();
        } else if (null != event.getSelectChannel()) {
            // The index in the shown tab list is used as the pager index.
            int index = channels.indexOf(event.getSelectChannel());
            if (index >= 0) {
                selectChannel(index);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null && customTitleBar != null) {
            // Refreshes the title-bar avatar after a successful login.
            customTitleBar.refreshAvatar();
        }
    }

    protected void selectChannel(int index) {
        if (null != viewPager) {
            // The indicator is told directly as well as the pager, so the tab highlight moves at
            // once.
            viewPager.setCurrentItem(index, false);
            if (null != magicIndicator.getNavigator()) {
                magicIndicator.getNavigator().onPageSelected(index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeChannel(ChangeChannel changeChannel) {
        if (null == changeChannel) {
            return;
        }
        ChannelBean bean = changeChannel.getChannelBean();
        if (bean == null) {
            return;
        }
        // The rename waits until an indicator with a navigator exists, since updateChannelName
        // redraws through it.
        if (null == magicIndicator) {
            return;
        }
        if (magicIndicator.getNavigator() == null) {
            return;
        }
        updateChannelName(bean);
    }

    protected void updateChannelName(ChannelBean bean) {
        // Renames the first channel with alias "local_eerduosi" in the full list, and sets the
        // title at the same index i in channelTitles when that index exists. The redraw is posted
        // to the navigator's view.
        List<ChannelBean> list = channelListResult.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ChannelBean b = list.get(i);
            if (StringUtils.equals("local_eerduosi", b.getAlias())) {
                if (channelTitles != null && channelTitles.size() > i) {
                    channelTitles.set(i, bean.getName());
                    b.setName(bean.getName());
                    break;
                }
            }
        }

        channelListResult.setList(list);
        CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        commonNavigator.post(new Runnable() {
            @Override
            public void run() {
                commonNavigator.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        // Removes every current page from the child FragmentManager. commitAllowingStateLoss lets
        // this run even after state has been saved. The fragments list itself is kept.
        if (fragments != null && !fragments.isEmpty()) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes hidden, every video is released unless a floating window is
        // showing, so playback can continue in that window.
        if (!getUserVisibleHint()) {
            boolean isIsFloatWindow = FloatWindowUtils.isShowing();
            if (!isIsFloatWindow) {
                VideoManager.releaseAll();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the lists and destroys the presenter. Nulling it makes loadChannels create a new
        // one if this fragment is used again.
        statistics.clear();
        fragments.clear();
        if (null != mainPresenter) {
            mainPresenter.destroy();
            mainPresenter = null;
        }
    }

    public Fragment getCurrentFragment() {
        // Delegates to the adapter, which must have been created by initViewPager first.
        return pagerAdapter.getCurrentFragment();
    }

    public List<Fragment> getFragmentList() {
        // Returns the live list, not a copy, so callers see later rebuilds.
        return fragments;
    }
}
