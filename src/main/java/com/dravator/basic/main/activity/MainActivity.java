/*
 * Hosts the app's bottom-tab shell: a pager with one page per theme foot-list entry, a tab strip
 * kept in step with it, and an optional centre button. Startup first loads the site configuration.
 * From it, handleSiteInfoResult picks the immersive mode, builds the views once, requests the ad,
 * popup and floating content and may run the update check. Push extras and scheme URIs in the
 * launch or new intent are routed to call, connect, notification, sign-in or web screens.
 * Third-party and analytics SDKs start in delayed stages after the views are up. EventBus
 * subscribers turn integral, count, login, badge and theme events into presenter calls or UI
 * changes.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsManager;
import app.api.UserApi;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.KeyboardUtils;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.common.http.ApiConstants;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.utils.WeChatApiHolder;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.SignInfoUploader;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.web.MiniAppHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.utils.SiteInfoUtils;
import com.dravator.basic.dao.utils.UpdateCountUtils;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.FootNavAdapter;
import com.dravator.basic.main.adapter.FootPagerAdapter;
import com.dravator.basic.main.fragment.MainCanKaoFragment;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.fragment.MainYiWuFragment;
import com.dravator.basic.main.fragment.ReadNewsFragment;
import com.dravator.basic.main.utils.AppUpdateManager;
import com.dravator.basic.main.utils.OnlineIntegralManager;
import com.dravator.basic.main.widget.OlderEntranceDialog;
import com.dravator.module_uar.statistic.StatisticConfig;
import com.dravator.module_uar.statistic.StatisticFacade;
import com.dravator.xinhuasdk.utils.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.dravator.priralor.core.PriraLorManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ActivityTimeoutEvent;

/**
 * ARouter registers this path, so other modules open the main screen by path and never need a
 * direct class reference.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View {

    /** 用户是否第一次进入app */
    public static boolean isFirstEnterApp;
    /**
     * Double-back window in milliseconds: presses at t=0 and t=1500 close the screen, while
     * presses at t=0 and t=2500 only show the exit toast twice.
     */
    private static final long BACK_INTERVAL = 2000;
    /**
     * Pager and tab index of the first foot-list entry; tab clicks use it to reset channels, and
     * the cancellation flag jumps back to it.
     */
    private static final int POSITION_HOME = 0;

    /**
     * Tab strip whose navigator is built in initFootAcr; ViewPagerHelper ties it to viewPagerMain
     * so tab clicks and page changes stay in step.
     */
    @BindView(R.id.fq_main_tab)
    MagicIndicator magicIndicatorMain;
    /**
     * Pager holding one page per footList entry, so a tab position, a footList index and a pager
     * item index all mean the same tab.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager viewPagerMain;
    /**
     * Centre button of the foot bar; the keyboard listener tags it with 100 when it hides it, and
     * uses that tag to show it again.
     */
    @BindView(R.id.view_acr)
    ImageView viewAcr;
    /**
     * Button variant that only the compact style shows; handleShortVideo tints its background only
     * while it is visible.
     */
    @BindView(R.id.view_acr_eerduosi)
    ImageView viewAcrEerDuoSi;
    /**
     * Shadow under the default round centre button, hidden and restored together with the button.
     */
    @BindView(R.id.view_acr_shadow)
    View viewAcrShadow;
    /**
     * Theme taken in initView; checkAppUpdate reads and clears its hasUpdate flag, so only the
     * first path that sees the flag set refreshes the app config.
     */
    private AppTheme currentTheme;
    /**
     * Filled once in initView from the theme; handleError and handlePopNews post pop and float
     * events only when it is non-empty, which means only after the tabs exist.
     */
    private final List<FootListBean> footList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast, compared against BACK_INTERVAL.
     */
    private long lastBackPressTime;
    /**
     * Created in initView2, and again on demand in handleAddIntegral if it is still null when a
     * response arrives.
     */
    private LocalDataManager integralManager;
    private FootPagerAdapter pagerAdapter;
    /**
     * Stays null until initFootAcr has found both viewAcr and magicIndicatorMain; the badge event
     * handler checks this before use.
     */
    private FootNavAdapter footNavigatorAdapter;
    // 是否使用紧凑的ACR按钮样式
    private boolean isCompactAcrStyle() {
        // initFootAcr tests isM2oMode first, so a site matching both checks gets the M2O layout
        // and not this compact one.
        return SiteFeatureUtils.isVariantF() || SiteFeatureUtils.isMainOrSecondary();
    }
    // 版本更新检查是否已执行
    private boolean updateDialogShown = false;
    // 是否M2O
    private boolean isM2oMode() {
        // Also decides, in initAnalyticsSdks and addIntegral, which user id and which integral
        // codes apply.
        return SiteFeatureUtils.isSiteOrQ();
    }

    /**
     * Static class holding only a weak reference, so the tab adapter that keeps this listener does
     * not keep the activity alive; if the activity has been collected, clicks are ignored.
     */
    private static class TabSelectListener implements FootNavAdapter.OnTabClickListener {
        private final WeakReference<MainActivity> activityRef;

        TabSelectListener(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTabClick(int position) {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            final List<FootListBean> footList = activity.footList;
            // Clamps out-of-range positions into the tab list: with five tabs, a click reported as
            // 7 becomes 4 and -1 becomes 0.
            if (position < 0) {
                position = 0;
            } else if (position >= footList.size()) {
                position = footList.size() - 1;
            }
            //设置mainFragment的当前位置
            CoreApplication.getGsInstance().setMainPageSelectPos(position);
            FootListBean bean = footList.get(position);

            // 统计底部Tab点击
            AnalyticsManager.getInstance().trackNavClick(bean.getName());
            //得到外链跳转类型，如果是webview则需要在activity中进行跳转并传递参数，并return
            if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(bean.getToolType())
                    && !TextUtils.isEmpty(bean.getOutLinkCode())
                    && bean.getOutLinkCode().contains("xhOpenNewWindow=1")) {
                ARouter.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", bean.getOutLinkCode()))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
                return;
            }
            // Livehood and wish tabs each open a uni mini app by a fixed id and return, leaving
            // the pager and status bar unchanged.
            if (AppTheme.ToolType.livehood == AppTheme.ToolType.valueOf(bean.getToolType())) {
                UniManager.getInstance().openApp(activity, "__UNI__0164575");
                return;
            }
            if (AppTheme.ToolType.wish == AppTheme.ToolType.valueOf(bean.getToolType())) {
                UniManager.getInstance().openApp(activity, "__UNI__1AB2D1F");
                return;
            }

            // A click on a different tab switches the page; a click on the tab already shown posts
            // RefreshEvent instead, so the visible page can reload itself.
            if (activity.viewPagerMain.getCurrentItem() != position) {
                activity.viewPagerMain.setCurrentItem(position);
                // 回到首页时重置频道位置
                if (SiteFeatureUtils.isMainEdition() && position == POSITION_HOME) {
                    Fragment fragment = activity.pagerAdapter.getCachedFragment(position);
                    if (fragment instanceof MainYiWuFragment) {
                        ((MainYiWuFragment) fragment).resetChannelPosition();
                    }
                }
            } else {
                EventBus.getDefault().post(new RefreshEvent());
            }
            // News tabs hosted by MainCanKaoFragment set the status bar themselves; every other
            // tab gets light icons in night mode and dark icons in day mode.
            if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(bean.getToolType())) {
                Fragment fragment = activity.pagerAdapter.getCachedFragment(position);
                if (fragment instanceof MainCanKaoFragment) {
                    ((MainCanKaoFragment) fragment).setStatusMode();
                } else {
                    if (ThemeUtils.getInstance().isNightMode()) {
                        StatusBarUtils.setLightStatusBar(activity);
                    } else {
                        StatusBarUtils.setDarkStatusBar(activity);
                    }
                }
            } else {
                if (ThemeUtils.getInstance().isNightMode()) {
                    StatusBarUtils.setLightStatusBar(activity);
                } else {
                    StatusBarUtils.setDarkStatusBar(activity);
                }
            }
            // Once any tab has reported a fullscreen short-video channel, each click reapplies or
            // clears the dark foot-bar style depending on whether the new position is in the set.
            if (!activity.shortVideoChannelPositions.isEmpty()) {
                if (activity.shortVideoChannelPositions.contains(position)) {
                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(true));
                } else {
                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(false));
                }
            }
        }
    }

    /**
     * Built at field initialisation with this activity and handed to FootNavAdapter in
     * initFootAcr.
     */
    private final FootNavAdapter.OnTabClickListener tabSelectListener = new TabSelectListener(this);
    /**
     * Pager positions whose page last reported a fullscreen short-video channel; handleShortVideo
     * adds and removes the current item.
     */
    private final HashSet<Integer> shortVideoChannelPositions = new HashSet<>();

    @Override
    protected boolean shouldUseImmersive() {
        // Immersive layout applies when the base class asks for it or when handleSiteInfoResult
        // has switched the immersive helper on.
        return super.shouldUseImmersive() || ImmersiveHelper.getInstance().isEnabled();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected boolean needsTimeoutCheck() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView2() {
        StatusBarUtils.setDarkStatusBar(this);
        integralManager = new LocalDataManager(context);
        // 加载频道关联数据映射
        ChannelListHelper.loadChannelRelationMap();
        loadSiteInfo();
        if (isFirstEnterApp) {
            // Static flag cleared before use, so the open-app report and mini-app preload run once
            // per process, even if the activity is recreated.
            isFirstEnterApp = false;
            if (presenter != null) {
                presenter.setOpenApp();
            }
            //预加载小程序
            MiniAppHelper.Companion.preload(this);
        }
        if (presenter != null) {
            presenter.userLocalData(false);
        }
        handlePushMessage();
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Posted through EventBus, not sent to the presenter directly, so they pass the same
            // eligibility checks as every other integral award.
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
        }
    }

    private void loadSiteInfo() {
        // The callback returns null only to satisfy its value-returning callback type; the real
        // work is done by handleSiteInfoResult.
        SiteFeatureUtils.loadSiteConfig(this, result -> {
            handleSiteInfoResult(result);
            return null;
        });
        // With site info already cached, the views are built at once. handleSiteInfoResult builds
        // them only if isHasSiteInfo was false before the result was applied, so the two paths are
        // meant to build once; building twice would add footList entries twice.
        if (AppThemeInstance.getInstance().isHasSiteInfo()) {
            initView();
        }
    }

    private void initStatistics() {
        StatisticsUtils.start();
        // 统计SDK埋点 - 应用启动
        AnalyticsManager.getInstance().trackAppStart();
        // Version code and name are joined as text: 120 and "1.2.0" give "1201.2.0". An install is
        // recorded for a logged-in user whenever the stored install_flag differs from it.
        String versionCode = DensityUtils.getVersionCode(context) + DensityUtils.getVersionName(context);

        StatisticFacade.trackPage(MetaDataUtil.getMetaValue("UMENG_CHANNEL"));
        String installFlag = SpUtils.getString(context, "install_flag");
        if (!TextUtils.equals(installFlag, versionCode)) {
            //判断用户是否登陆
            if (UserInfoManager.getInstance().isLoggedIn()) {
                StatisticsUtils.recordInstall();
            }
        }
    }

    private void initView() {
        // Static defaults are set before any page exists, so refresh headers and empty layouts
        // created by the pages pick up this animation and theme colour.
        CustomRefreshHeader.animationRes = R.drawable.anim_refresh;
        currentTheme = AppThemeInstance.getInstance().getAppTheme();
        footList.addAll(currentTheme.getFootList());
        EmptyLayout.themeColor = AppThemeInstance.getInstance().getThemeColorValue();
        initFootAcr();
        // The adapter gets the same footList instance, so the pages are in the same order as the
        // tabs built by initFootAcr.
        pagerAdapter = new FootPagerAdapter(getSupportFragmentManager(), footList);
        viewPagerMain.setAdapter(pagerAdapter);
        // Push, location privacy and SDK setup are deferred to this delayed chain so they run
        // after the first layout.
        initPrivacyAndPages();
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 means the keyboard closed: the strip comes back, and the centre
                // views return only if their tag is 100, meaning this listener hid them while they
                // were visible.
                if (height == 0) {
                    magicIndicatorMain.setVisibility(View.VISIBLE);
                    if (viewAcr != null && viewAcr.getTag() != null && (int) viewAcr.getTag() == 100) {
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getTag() != null && (int) viewAcrEerDuoSi.getTag() == 100) {
                        viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getTag() != null && (int) viewAcrShadow.getTag() == 100) {
                        viewAcrShadow.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Views already gone when the keyboard opens get no tag here, so a button the
                    // theme hides is not shown again when the keyboard closes.
                    magicIndicatorMain.setVisibility(View.GONE);
                    if (viewAcr != null && viewAcr.getVisibility() == View.VISIBLE) {
                        viewAcr.setVisibility(View.GONE);
                        viewAcr.setTag(100);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                        viewAcrEerDuoSi.setVisibility(View.GONE);
                        viewAcrEerDuoSi.setTag(100);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getVisibility() == View.VISIBLE) {
                        viewAcrShadow.setVisibility(View.GONE);
                        viewAcrShadow.setTag(100);
                    }
                }
            }
        });
    }

    /**
     * 街道绑定工会信息 （弹窗）
     */
    private void showStreetGuildDialog() {
        // The preference defaults to true, so the request runs unless the key was stored as false.
        // The response runs on the main thread and is dropped once the context lifecycle ends;
        // errors and completion are ignored.
        if (PreferenceUtils.getBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", true)) {
            RetrofitClient.getInstance().createService(UserApi.class).getBindRankConfigPage("https://portal.example/json/yw-template.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContextLifecycle(activity))
                    .subscribe(new Observer<BindRankModilarConfig>() {
                        @Override
                        public void onNext(BindRankModilarConfig config) {
                            if (config != null) {
                                int enabled = config.getEnabled();

                                // The dialog appears only when enabled equals 1 and a cover image
                                // is given; any other value shows nothing.
                                if (enabled == 1) {
                                    if (!TextUtils.isEmpty(config.getCoverLayerImage())) {
                                        String coverLayerImage = config.getCoverLayerImage();
                                        new OlderEntranceDialog(MainActivity.this, coverLayerImage).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    /**
     * isFloat tells the presenter whether this is the floating entry or the popup. Results return
     * through handlePopNews, and failures through handleError with the PopNewsLogic class name.
     */
    private void requestPopupNews(String htmlPath, boolean isFloat) {
        PopNewsParams params = new PopNewsParams();
        params.setJsonUrl(htmlPath);
        if (presenter != null) {
            presenter.requestPopupsNews(params, isFloat);
        }
    }

    private void checkAppUpdate(String versionJsonPath) {
        // Runs only for a non-empty path and once per instance. The dialog uses a neutral colour
        // in service-ready or solemn mode, and the theme colour otherwise.
        if (!TextUtils.isEmpty(versionJsonPath) && !updateDialogShown) {
            updateDialogShown = true;
            new com.vector.update_app.UpdateAppManager.Builder()
                    .setActivity(this)
                    .setHttpManager(new AppUpdateManager())
                    .setUpdateUrl(versionJsonPath)
                    .setThemeColor(AppThemeInstance.getInstance().isServiceReady() || AppThemeInstance.getInstance().isSolemnHomeMode()
                            ? ContextCompat.getColor(context, R.color.color_22)
                            : AppThemeInstance.getInstance().getThemeColorRes())
                    .hideDialogOnDownloading()
                    .setUpdateDialogFragmentListener(updateApp -> {
                // For a forced update or a missing presenter, the config refresh is skipped;
                // otherwise the first of this listener and onBefore to see hasUpdate requests the
                // config and clears the flag.
                if (updateApp.isConstraint() || presenter == null) {
                    return;
                }
                if (currentTheme.hasUpdate) {
                    presenter.requestAppConfig();
                    currentTheme.hasUpdate = false;
                }
            }).build().checkNewApp(new com.vector.update_app.UpdateCallback() {
                @Override
                protected void onBefore() {
                    super.onBefore();
                    if (presenter == null) {
                        return;
                    }

                    if (currentTheme.hasUpdate) {
                        presenter.requestAppConfig();
                        currentTheme.hasUpdate = false;
                    }
                }
            });
        } else if (currentTheme.hasUpdate) {
            presenter.requestAppConfig();
            currentTheme.hasUpdate = false;
        }
    }

    /**
     * 两阶段延迟初始化
     */
    private void delayInitSdks() {
        // First of two stages posted 100 ms apart on the pager. Together with the 800 ms wait in
        // initPrivacyAndPages, third-party SDKs start about 900 ms after initView and analytics
        // about 1000 ms after, spreading the work across main-thread frames.
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initThirdPartySdks();
                    // 第一阶段完成后，调度第二阶段
                    delayInitSdksSecond();
                }
            }, 100);
        }
    }

    /**
     * 第二阶段初始化
     */
    private void delayInitSdksSecond() {
        // The second stage is scheduled only from inside the first, so the analytics SDKs always
        // start after the share and login SDKs.
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDelayedReady();
                    initAnalyticsSdks();
                }
            }, 100);
        }
    }

    /**
     * 延迟初始化完成回调
     */
    private void onDelayedReady() {
        // 当前无需执行额外操作
    }

    private void handleNavigationPosition(Intent intent) {
        if (intent == null) return;
        BaseBundle bundle = intent.getExtras();
        if (bundle == null) return;
        // Bundle.getInt returns 0 for a missing key, so a new intent with extras but no position
        // selects the first tab.
        int pos = bundle.getInt("first_navigation_position");
        viewPagerMain.setCurrentItem(pos);
        StatusBarUtils.setDarkStatusBar(this);
    }

    private void handlePushMessage() {
        // A non-empty PushMessage extra means a push notification launched the screen; any other
        // launch goes to scheme and notification handling.
        String pushMessage = getIntent().getStringExtra("PushMessage");
        if (TextUtils.isEmpty(pushMessage)) {
            //获取内部提醒消息源
            handleIntentScheme();
            return;
        }
        // 通过推送启动：解析自定义的数据
        PushBean pushBean = JsonParser.fromJson(pushMessage, PushBean.class);
        if (pushBean == null) return;

        PushCustomBean customBean = pushBean.getCustom();
        if (customBean == null) return;
        // The parsed bean is serialised again and passed on, so the call service gets the bean's
        // JSON and not the raw extra.
        String json = JsonParser.toJson(pushBean);
        // Only two custom push kinds are acted on, a call or a reporter connection; each needs its
        // service found through ARouter, and any other kind does nothing.
        if (customBean.isXWMRTCPush()) {
            AliRtcService aliRtcService = ARouter.getInstance().navigation(AliRtcService.class);
            if (aliRtcService == null) return;
            runOnUiThread(() -> startAliRtcCall(aliRtcService, json));
        } else if (customBean.isReporterConnection()) {
            ReporterConnectService reporterConnectService = ARouter.getInstance().navigation(ReporterConnectService.class);
            if (reporterConnectService == null) return;
            runOnUiThread(() -> startReporterConnect(reporterConnectService, customBean, pushBean));
        }

    }

    private void startAliRtcCall(AliRtcService aliRtcService, String pushMessage) {
        aliRtcService.startCall(activity, pushMessage);
    }

    private void startReporterConnect(ReporterConnectService reporterConnectService, PushCustomBean customBean, PushBean pushBean) {
        reporterConnectService.connect(activity, customBean.getId(), customBean.getConnectionId(), customBean.getPhone(), pushBean.getTitle(), false);
    }

    private void handleIntentScheme() {
        // A NotifyMessage extra takes priority over a scheme; the scheme comes from the schemeUri
        // extra or else from the intent's data string.
        NotifyMessage notifyMessage = getIntent().getParcelableExtra("NotifyMessage");
        boolean isChecked = getIntent().getBooleanExtra("cancellation", false);
        String schemeUri = getIntent().getStringExtra("schemeUri");
        if (TextUtils.isEmpty(schemeUri)) {
            schemeUri = getIntent().getDataString();
        }
        if (notifyMessage != null) {
            StatisticFacade.trackAccount(true, notifyMessage.getId(), notifyMessage.getTitle());
            // 统计SDK埋点 - Push消息打开
            AnalyticsManager.getInstance().trackPushOpen(notifyMessage.getId(), notifyMessage.getTitle());
            NewsRouter.handleNotifyMessage(context, notifyMessage);
            // Clearing the intent after routing the notification keeps the same extras from being
            // routed a second time.
            setIntent(null);
        } else if (!TextUtils.isEmpty(schemeUri)) {
            try {
                Uri uri = Uri.parse(schemeUri);
                String host = uri.getHost();
                // No host means the link data is read from the URI into an OpenAppBean. A host
                // equal to the package name, with the expected scheme and path, uploads sign-in
                // info. The host h5 opens the web screen.
                if (TextUtils.isEmpty(host)) {
                    OpenAppBean openAppBean = JsonParser.fromUri(uri, OpenAppBean.class);
                    NewsRouter.openAppLink(context, openAppBean);
                } else if (TextUtils.equals(host, com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
                    if (TextUtils.equals(uri.getScheme(), "hogeapp")
                            && TextUtils.equals(uri.getPath(), "/webpage_hogeapp")) {
                        //签到
                        SignInfoUploader.uploadSignInfo(context, schemeUri);
                    }
                } else if (TextUtils.equals(host, "h5")) {
                    String url = uri.getQueryParameter("redirect_url");
                    // A missing redirect_url returns from the whole method, so the cancellation
                    // jump to the home tab below is skipped in that case.
                    if (TextUtils.isEmpty(url)) return;
                    ARouter.getInstance()
                            .build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "", url))
                            .navigation();
                }
            } catch (Exception e) {
                // Parse and routing errors are only printed, and the cancellation check below
                // still runs.
                e.printStackTrace();
            }
        }
        // The indicator is told directly as well as the pager, so the tab highlight moves to home
        // together with the page.
        if (isChecked) {
            magicIndicatorMain.onPageSelected(POSITION_HOME);
            viewPagerMain.setCurrentItem(POSITION_HOME);
        }
    }

    private void requestAppAdIfAvailable(String adUrl) {
        // No request is made for an empty ad path or before the presenter is set.
        if (!TextUtils.isEmpty(adUrl) && presenter != null) {
            presenter.requestAppAd(adUrl);
        }
    }

    private void initPrivacyAndPages() {
        // Runs 800 ms after the call. It starts push, records map-SDK privacy consent, and raises
        // the offscreen limit to 5 only when it is below 2, so a larger limit is kept. Then it
        // starts the SDK stages.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化推送
                initPush();
                AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
                if (viewPagerMain != null && viewPagerMain.getOffscreenPageLimit() < 2) {
                    viewPagerMain.setOffscreenPageLimit(5);
                }
                delayInitSdks();
            }
        }, 800);
    }

    private static void logPush(String msg) {
        Logger.info("PUSH_LOG", msg);
    }

    private void initPush() {
        // 推送SDK初始化
        PushManager.getInstance().initialize(this);

        // The stored switch works in reverse: true turns push off and false turns it on, always
        // after the SDK is initialised.
        boolean isCheck = SpUtils.getBoolean(AppContextUtils.getContext(), "PUSH_SWITCH");
        if (isCheck) {
            PushManager.getInstance().turnOffPush(this);
        } else {
            PushManager.getInstance().turnOnPush(this);
        }
    }

    private void initFootAcr() {
        // A footAcr of 1 shows a centre button in one of three styles: M2O (37dp, 6dp margin),
        // compact (48dp, 8dp margin, 45dp strip) or the default button with its shadow. dp2px
        // depends on screen density, so 37dp is 111 px at density 3.
        if (currentTheme.getFootAcr() == 1) {
            //圆形ACR按钮的样式
            if (isM2oMode()) {
                if (viewAcr != null) {
                    // 调整 viewAcr 的宽高为 37dp
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                    int size = com.blankj.utilcode.util.SizeUtils.dp2px(37f); // 将 37dp 转换为像素
                    layoutParams.width = size;
                    layoutParams.height = size;

                    // 设置 viewAcr 的底部边距
                    layoutParams.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(6f); // 6dp 转换为像素
                    viewAcr.setLayoutParams(layoutParams);
                    viewAcr.setBackgroundResource(R.color.trans);
                    viewAcr.setVisibility(View.VISIBLE);
                }
            } else if (isCompactAcrStyle()) {
                if (viewAcrEerDuoSi != null) {
                    viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                }

                if (magicIndicatorMain != null) {
                    RelativeLayout.LayoutParams magicIndicatorMainLayoutParams = (RelativeLayout.LayoutParams) magicIndicatorMain.getLayoutParams();
                    magicIndicatorMainLayoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(45f);
                    magicIndicatorMain.setLayoutParams(magicIndicatorMainLayoutParams);
                }

                if (viewAcr != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                    int size = com.blankj.utilcode.util.SizeUtils.dp2px(48f); // 将 48dp 转换为像素
                    layoutParams.width = size;
                    layoutParams.height = size;
                    layoutParams.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(8f);
                    viewAcr.setLayoutParams(layoutParams);
                    viewAcr.setBackgroundResource(R.color.trans);
                    viewAcr.setVisibility(View.VISIBLE);
                }
            } else {
                if (viewAcr != null) {
                    viewAcr.setVisibility(View.VISIBLE);
                }
                if (viewAcrShadow != null) {
                    viewAcrShadow.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With the centre button off, the compact variant is left as the layout defines it;
            // only the main button and shadow are hidden.
            if (viewAcr != null) {
                viewAcr.setVisibility(View.GONE);
            }
            if (viewAcrShadow != null) {
                viewAcrShadow.setVisibility(View.GONE);
            }
        }
        // The navigator is created only when both views exist; adjust mode makes the tabs share
        // the strip width instead of scrolling.
        if (viewAcr != null && magicIndicatorMain != null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            footNavigatorAdapter = new FootNavAdapter(currentTheme, viewAcr, tabSelectListener);
            commonNavigator.setAdapter(footNavigatorAdapter);
            magicIndicatorMain.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);
        }
    }

    private void initAnalyticsSdks() {
        // UAR 基础统计 SDK 初始化
        StatisticConfig.setDebugMode(false);
        StatisticConfig.appSecret = ApiConstants.STATISTIC_APP_SECRET;
        StatisticConfig.behaviorHost = ApiConstants.STATISTIC_HOST;
        StatisticConfig.initHost = ApiConstants.STATISTIC_HOST;
        StatisticConfig.setEnabled(false);
        StatisticConfig.setUserId(UserInfoManager.getInstance().getUserId());
        StatisticFacade.init(getApplication(), "", ApiConstants.STATISTIC_APP_SECRET);
        // 统计 SDK 初始化
        AnalyticsManager.getInstance().init(getApplication());
        // The provider runs whenever the analytics SDK asks for an account. M2O sites report the
        // M2O id, other sites the user id, and a null or empty id becomes "".
        AnalyticsManager.getInstance().setAccountProvider(() -> {
            String userId;
            if (SiteFeatureUtils.isSiteOrQ()) {
                userId = UserInfoManager.getInstance().getUserInfo().getM2oId();
            } else {
                userId = UserInfoManager.getInstance().getUserId();
            }
            return TextUtils.isEmpty(userId) ? "" : userId;
        });

        //这里收集用户行为数据
        initStatistics();
    }

    private void initThirdPartySdks() {
        // 友盟初始化
        UMConfigure.setLogEnabled(false);
        // The same package-based file provider authority is given to all three share platforms,
        // whether or not their keys are configured.
        String labelProvider = getPackageName() + ".fileProvider";
        UMConfigure.init(this, MetaDataUtil.getMetaValue("UMENG_APPKEY"),
                MetaDataUtil.getMetaValue("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");

        // QQ
        String qqAppId = MetaDataUtil.getMetaValue("QQ_APPID");
        String qqAppKey = MetaDataUtil.getMetaValue("QQ_APPKEY");
        // Each platform is registered only when its manifest values are present; a missing id or
        // key leaves it unregistered without an error.
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppKey)) {
            Tencent.setIsPermissionGranted(true);
            PlatformConfig.setQQZone(qqAppId, qqAppKey);
        }
        PlatformConfig.setQQFileProvider(labelProvider);

        // 微信
        String weixinAppId = MetaDataUtil.getMetaValue("WECHAT_APPID");
        String weixinAppKey = MetaDataUtil.getMetaValue("WECHAT_APPKEY");
        // The app is registered with the WeChat API whenever an id exists, but share login is set
        // up only when the key is present as well.
        if (!TextUtils.isEmpty(weixinAppId)) {
            registerWechat(weixinAppId);
            if (!TextUtils.isEmpty(weixinAppKey)) {
                PlatformConfig.setWeixin(weixinAppId, weixinAppKey);
            }
        }
        PlatformConfig.setWXFileProvider(labelProvider);

        // 微博
        String weiboAppKey = MetaDataUtil.getMetaValue("WEIBO_APPKEY");
        String weiboAppSecret = MetaDataUtil.getMetaValue("WEIBO_APPSECRET");
        if (!TextUtils.isEmpty(weiboAppKey) && !TextUtils.isEmpty(weiboAppSecret)) {
            PlatformConfig.setSinaWeibo(weiboAppKey, weiboAppSecret, MetaDataUtil.getMetaValue("WEIBO_REDIRECTURL"));
        }
        PlatformConfig.setSinaFileProvider(labelProvider);

        // 问政（PriraLor SDK）：凭证取自 manifest 的 PRIRALOR_ACCESS_ID / PRIRALOR_ACCESS_KEY，需登录的操作转到登录页
        PriraLorManager.getInstance().setSessionListener(() -> NewsRouter.openLogin(this));
        PriraLorManager.getInstance().init(this);
    }

    /** The PriraLor SDK's member follows the app's login: synced on login, cleared on logout. */
    private void syncPriraLorMember() {
        // Logout also happens when the flag says logged in but no user object is stored.
        // onLoginChangedEvent calls this after each login event.
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
        if (UserInfoManager.getInstance().isLoggedIn() && user != null) {
            PriraLorManager.getInstance().login(this, user.getUsername(), user.getHeadimg(), user.getId(), user.getPhone());
        } else {
            PriraLorManager.getInstance().logout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first, so its share and login callbacks finish. Request
        // 57 returning OK then opens the profile edit screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//判断返回状态
            if (requestCode == 57) {//判断请求码
                NewsRouter.routeTo("/me/ModifyInfoActivity");//设置你要跳转到的界面
            }
        }
    }

    private void requestUserInfo() {
        UserInfoParams params = new UserInfoParams();
        // Its answer comes back through handleUserInfo, which stores the user and asks the UI to
        // reload.
        params.userId = UserInfoManager.getInstance().getUserId();
        presenter.userInfo(params);
    }

    private void registerWechat(String weixinAppId) {
        //微信分享
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), weixinAppId, true);
        WeChatApiHolder.getInstance().setApi(iwxapi);
        // 将该app注册到微信
        WeChatApiHolder.getInstance().getApi().registerApp(weixinAppId);
    }

    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        // The presenter arrives typed as the wrapper interface and is cast to the concrete
        // presenter this screen uses.
        this.presenter = (MainActivityPresenter) presenter;
    }

    @Override
    public void handleError(boolean canRetry, String className, int rspCode, String message) {
        // Only popup-news failures are handled. Code 0 posts an empty sticky PopEvent after 300
        // ms, code 1 an empty FloatEvent, and the update check still runs, so a failed popup
        // request does not hold it back.
        if (PopNewsLogic.class.getName().equals(className)) {
            if (footList.size() > 0) {
                if (rspCode == 0) {
                    rootView.postDelayed(() -> postEmptyPopEvent(), 300);
                } else if (rspCode == 1) {
                    EventBus.getDefault().postSticky(new FloatEvent(null));
                }
            }
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
        }
    }

    @Override
    public void handleWebStyle(boolean isBlue) {

    }

    @Override
    public void handleAddIntegral(AddIntegralResponse param) {
        if (integralManager == null) {
            integralManager = new LocalDataManager(context);
        }
        // The saved user's total is updated by adding the award: 120 plus 5 stores 125 and shows
        // "增加5分". A zero or negative award changes the total without a toast.
        integralManager.saveIntegral(param);
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        userInfo.setIntegral(userInfo.getIntegral() + param.getIntegral());
        UserInfoManager.getInstance().saveUserInfo(userInfo);
        if (param.getIntegral() > 0) {
            ToastUtils.showText("增加" + param.getIntegral() + "分");
        }
        // A keepOnLine response with power 0 stops the online timer, so no more keep-online awards
        // are requested.
        if (TextUtils.equals("keepOnLine", param.getCode()) && param.getPower() == 0) {
            OnlineIntegralManager.getInstance().cancelTimer();
        }
    }

    @Override
    public void handleUserFollowList() {
        if (viewPagerMain != null) {
            // The follow-list change is announced 100 ms later, posted on the pager's message
            // queue.
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FollowListChangeEvent());
                }
            }, 100);
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // The user is stored before RELOAD_USER_UI is posted, so listeners that redraw read the
        // new data.
        UserInfoManager.getInstance().saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
    }

    @Override
    public void handlePopNews(PopDataBean popDataBean) {
        // Empty float title and URL mean popup content: the update check runs, and a sticky
        // PopEvent follows 300 ms later. Otherwise it is floating content, posted at once as a
        // sticky FloatEvent. Both need the tabs to exist.
        if (popDataBean == null) return;
        if (TextUtils.isEmpty(popDataBean.getFloatTitle()) && TextUtils.isEmpty(popDataBean.getFloatUrl())) {
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
            if (footList.size() > 0) {
                rootView.postDelayed(() -> postPopEvent(popDataBean), 300);
            }
        } else {
            if (footList.size() > 0) {
                EventBus.getDefault().postSticky(new FloatEvent(popDataBean));
            }
        }
    }

    private static void postEmptyPopEvent() {
        // Sticky posting keeps the last PopEvent, so a page that subscribes later still learns the
        // popup outcome.
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    private static void postPopEvent(PopDataBean popDataBean) {
        EventBus.getDefault().postSticky(new PopEvent(popDataBean));
    }

    private static void postNoPopEvent() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCountEvent addCountEvent) {
        if (addCountEvent == null) return;
        int opType = addCountEvent.getOptionType();
        switch (opType) {
            case 0:
                AddReadCountParams params = new AddReadCountParams();
                params.setId(addCountEvent.getId());
                params.setType(String.valueOf(addCountEvent.getType()));
                if (presenter != null) {
                    presenter.addReadCount(params);
                }
                break;
            case 1:
                AddShareCountParams addShareCountParams = new AddShareCountParams();
                addShareCountParams.setId(addCountEvent.getId());
                addShareCountParams.setType(String.valueOf(addCountEvent.getType()));
                if (presenter != null) {
                    presenter.addShareCount(addShareCountParams);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        // Recreating rebuilds every view under the new theme; handleSiteInfoResult uses the same
        // path when the mode changes.
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIntegral(AddIntegralEvent event) {
        // Awards need either an M2O site with a logged-in user or a bound phone: a logged-in user
        // on another site without a bound phone gets nothing.
        if (!((SiteFeatureUtils.isSiteOrQ() && UserInfoManager.getInstance().isLoggedIn()) || UserInfoManager.getInstance().isPhoneBound())) {
            return;
        }
        if (event == null || presenter == null) return;
        AddIntegralParam param = new AddIntegralParam();
        param.setUserId(UserInfoManager.getInstance().getUserId());
        // Each option type maps to one code. Content-based codes send the event id, user-level
        // codes such as login, fingerprint and keepOnLine send only the user id, and register
        // replaces the user id with the event id.
        switch (event.getOptionType()) {
            case 0:
                //处理成长中心专题特殊情况
                int id = event.getType();
                // On M2O sites, content of the listed types earns hzVideo instead of read: type 22
                // gives hzVideo, type 5 gives read.
                if ((SiteFeatureUtils.isSiteOrQ()) && (id == 4 || id == 7 || id == 13 || id == 14 || id == 22 || id == 23 || id == 25 || id == 24 || id == 27 || id == 26)) {
                    param.setCode("hzVideo");
                    param.setContentId(event.getId());
                    presenter.addIntegral(param);
                } else {
                    param.setCode("read");
                    param.setContentId(event.getId());
                    presenter.addIntegral(param);
                }
                break;
            case 1:
                param.setCode("share");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 2:
                param.setCode("praise");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 3:
                param.setCode("comment");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 4:
                param.setCode("vote");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 5:
                param.setCode("entry");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 6:
                param.setCode("survey");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 7:
                param.setCode("politics");
                presenter.addIntegral(param);
                break;
            case 8:
                param.setCode("login");
                presenter.addIntegral(param);
                break;
            case 9:
                param.setCode("fqa");
                presenter.addIntegral(param);
                break;
            case 10:
                param.setCode("cqa");
                presenter.addIntegral(param);
                break;
            case 11:
                param.setCode("register");
                param.setUserId(event.getId());
                presenter.addIntegral(param);
                break;
            case 12:
                param.setCode("login_continuous");
                presenter.addIntegral(param);
                break;
            case 13:
                param.setCode("fingerprint");
                presenter.addIntegral(param);
                break;
            case 14:
                param.setCode("ppup");
                presenter.addIntegral(param);
                break;
            case 15:
                param.setCode("keepOnLine");
                presenter.addIntegral(param);
                break;
            case 16:
                param.setCode("hzCollect");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;

            case 100:
                param.setCode("follow");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 101:
                param.setCode("hzVideo");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (presenter != null) {
                // Local user data is reloaded with true, the online timer restarts for the new
                // session, and the PriraLor member is synced.
                presenter.userLocalData(true);
            }
            OnlineIntegralManager.getInstance().restart();
            syncPriraLorMember();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateCountEvent(UpdateCountUtils.UpdateCountEvent updateCountEvent) {
        if (updateCountEvent == null) {
            return;
        }
        if (footNavigatorAdapter != null) {
            // The count is shown as its decimal text, so 3 becomes "3".
            footNavigatorAdapter.setBadgeText(String.valueOf(updateCountEvent.getUpdateCount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Only a reload-info event from a logged-in user triggers the network request.
        if (UserInfoManager.getInstance().isLoggedIn() && event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
            requestUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openStatistic(ActivityTimeoutEvent event) {
        // Activity timeout events ask the presenter to send its statistic report.
        if (presenter != null) {
            presenter.openStatistic();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set first, because handlePushMessage and handleIntentScheme read
        // extras through getIntent.
        setIntent(intent);
        handleNavigationPosition(intent);
        handlePushMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static refresh-header colours are reset from the theme when this screen pauses and
        // resumes, so headers created next use the current theme colour.
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeColorRes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeColorRes();
    }

    @Override
    protected void onDestroy() {
        // The statistics stop and keyboard unregister run before super; after it, playback is
        // released, the logic service stopped and theme state reset. The next main screen then
        // finds no cached site info and waits for a fresh load before building views.
        StatisticsUtils.stop();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
        VideoManager.releaseAll();
        //停止全局服务
        AppContextUtils.getContext().stopService(new Intent(this, ALogicService.class));
        AppThemeInstance.getInstance().setHasSiteInfo(false);
        AppThemeInstance.getInstance().init();
    }

    public Fragment getCurrentFragment() {
        // Casts the current page to MainFragment and returns the child fragment it reports as
        // current.
        return ((MainFragment) pagerAdapter.getItem(viewPagerMain.getCurrentItem())).getCurrentFragment();
    }

    @Override
    public void onBackPressed() {
        // The video layer gets the first chance to consume back. Epaper tabs then ask their first
        // inner ReadNewsFragment, and outlink tabs ask the cached page. Errors are logged and fall
        // through to the exit logic.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        try {
            String toolType = footList.get(viewPagerMain.getCurrentItem()).getToolType();
            if (toolType.equalsIgnoreCase(AppTheme.ToolType.epaper.toString())) {
                MainFragment mainFragment = (MainFragment) pagerAdapter
                        .getItem(viewPagerMain.getCurrentItem());
                ReadNewsFragment mainMeitiFragment = (ReadNewsFragment) mainFragment.getFragmentList().get(0);
                if (mainMeitiFragment.onBackPressed()) {
                    return;
                }
            } else if (toolType.equalsIgnoreCase(AppTheme.ToolType.outlink.toString())) {
                MainFragment mainFragment = (MainFragment) pagerAdapter
                        .getCachedFragment(viewPagerMain.getCurrentItem());
                if (mainFragment.onBackPressed()) {
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        if ((System.currentTimeMillis() - lastBackPressTime) > BACK_INTERVAL) {
            ToastUtils.showResource(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The second press in the window closes audio and video before finishing, so no
            // playback outlives the screen.
            ListAudioPlayer player = VideoManager.getInstance().getAudioPlayer();
            if (player != null) {
                player.closeAudio();
            }
            VideoManager.releaseVideo();
            finish();
        }
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
        if (result == null) return;
        // The old mode is read before the result changes anything, so the two can be compared
        // after applySiteInfo.
        int oldModeType = AppThemeInstance.getInstance().getCurrentMode();
        ExpandInfoResponse expandInfo = result.getExpandInfo();
        int newModeType = AppThemeInstance.getInstance().resolveMode(expandInfo);
        // Mode 1 gives dark immersive and mode 3 white immersive; any other mode turns dark mode
        // off and reapplies the helper to the window.
        if (newModeType == 1 || newModeType == 3) {
            applyImmersiveStatusBar();
            ImmersiveHelper.getInstance().setDarkMode(newModeType == 1);
            ImmersiveHelper.getInstance().setWhiteMode(newModeType == 3);
        } else {
            ImmersiveHelper.getInstance().setDarkMode(false);
            ImmersiveHelper.getInstance().applyToWindow(getWindow());
        }
        // Captured before applySiteInfo, so initView below runs only when no site info was cached
        // at load time.
        boolean noSiteInfo = !AppThemeInstance.getInstance().isHasSiteInfo();
        // 通用配置信息
        SiteInfoUtils.applySiteInfo(this, result);
        // A mode change recreates the screen and returns, so the new instance handles ads, popups
        // and views itself.
        if (oldModeType != newModeType) {
            recreate();
            return;
        }
        SiteInfoUtils.checkThemeUpdate(result);
        if (noSiteInfo) {
            initView();
        }
        requestAppAdIfAvailable(result.getAdJsonPath());
        // With a popup configured, the update check waits for handlePopNews or handleError.
        // Without one, an empty PopEvent follows 300 ms later and the check runs now.
        if (!TextUtils.isEmpty(result.getEjectJsonPath())) {
            requestPopupNews(result.getEjectJsonPath(), false);
        } else {
            rootView.postDelayed(() -> postNoPopEvent(), 300);
            if (!TextUtils.isEmpty(result.getVersionJsonPath())) {
                checkAppUpdate(result.getVersionJsonPath());
            }
        }
        // Without a floating entry, an empty sticky FloatEvent tells subscribers there is nothing
        // to float.
        if (!TextUtils.isEmpty(result.getFloatJsonPath())) {
            requestPopupNews(result.getFloatJsonPath(), true);

        } else {
            EventBus.getDefault().postSticky(new FloatEvent(null));
        }
        if (SiteFeatureUtils.isMainOrSecondary()) {
            showStreetGuildDialog();
        }
        // 延迟预加载小程序包
        if (viewPagerMain != null) {
            // Posting first waits for the pager's queue; the mini-app packages then preload 3
            // seconds later, if the pager still exists.
            viewPagerMain.post(() -> {
                if (viewPagerMain != null) {
                    viewPagerMain.postDelayed(() ->
                            MiniAppHelper.Companion.preloadMicroApps(getApplicationContext(), result.getMicroAppList()), 3000);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShortVideo(ShortVideoFullscreenSelectEvent event) {
        // Called by the event and by tab clicks. It inverts the tab colours and reselects the
        // current page on the next frame so the items redraw. The current position is recorded in
        // or removed from the short-video set.
        footNavigatorAdapter.setInverted(event.isSelectShortVideoFullscreenChannel());
        magicIndicatorMain.post(new Runnable() {
            @Override
            public void run() {
                magicIndicatorMain.onPageSelected(viewPagerMain.getCurrentItem());
            }
        });
        if (event.isSelectShortVideoFullscreenChannel()) {
            shortVideoChannelPositions.add(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.color_22);
            // In the compact style the centre item is the navigator holder at index 2, so that
            // item is coloured instead of viewAcr.
            if (isCompactAcrStyle()) {
                footNavigatorAdapter.getHolder(2).itemView.setBackgroundResource(R.color.color_22);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg_black);
            }

            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable background = viewAcrEerDuoSi.getBackground();
                if (background != null) {
                    background.setTint(ContextCompat.getColor(this, R.color.color_22));
                }
            }
            // The dark navigation bar gets light icons by clearing the light flag; the other
            // branch restores the light bar with dark icons.
            StatusBarUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.color_22));
            StatusBarUtils.clearLightNavigationBar(this);
        } else {
            shortVideoChannelPositions.remove(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.login_register_bg);
            if (isCompactAcrStyle()) {
                footNavigatorAdapter.getHolder(2).itemView.setBackgroundResource(R.color.login_register_bg);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg);
            }

            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable background = viewAcrEerDuoSi.getBackground();
                if (background != null) {
                    background.setTint(ContextCompat.getColor(this, R.color.white));
                }
            }
            StatusBarUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.color_ef));
            StatusBarUtils.setLightNavigationBar(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        if (event == null) {
            return;
        }
        // Only type 101 opens the share panel, built from the event's article bean; other types
        // are ignored.
        if (event.getType() == 101) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(event.getBean().getArticleBean());
            ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
        }
    }
}
