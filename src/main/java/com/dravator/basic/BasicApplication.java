/*
 * Starts the app. It first registers the route table and starts ARouter. Then, only in the process
 * that isCurrentProcess accepts, it runs initOneLogin, sets up image loading, pre-initialises the
 * Umeng SDK, tracks foreground and background switches, and sets the default night mode. The
 * collaborative service is looked up through ARouter after that process check, so it is set up in
 * every process. That lookup depends on ARouter having been initialised earlier in onCreate.
 */
package com.dravator.basic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.umeng.commonsdk.UMConfigure;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.service.CollaborativeService;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.NamedThreadFactory;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import app.analytics.AnalyticsManager;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.widget.NineGridImageLoader;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.utils.OnlineIntegralManager;
import com.dravator.xinhuasdk.base.ActivityTracker;

import java.io.InputStream;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class BasicApplication extends CoreApplication {

    private void initArouter() {
        // RouteIndex.register runs before ARouter.init, and every later router call in onCreate,
        // including the collaborative service lookup, needs the router initialised.
        RouteIndex.register();
        ARouter.init(this);
    }

    private void prepareEnvironment() {

    }

    private void registerActivityCallbacks() {
        ActivityTracker.init(this);
        ActivityTracker.getInstance().addCallback(new ActivityTracker.ActivityCallback() {
            // Going to the background cancels the OnlineIntegralManager timer and coming back
            // restarts it, so the timer is stopped while the app is in the background.
            @Override
            public void onBackground(Activity activity) {
                OnlineIntegralManager.getInstance().cancelTimer();
            }

            @Override
            public void onForeground(Activity activity) {
                OnlineIntegralManager.getInstance().restart();
            }
        });
    }

    private void initCollaborativeService() {
        CollaborativeService collaborativeService = ARouter.getInstance().navigation(CollaborativeService.class);
        // ARouter navigation gives null when no CollaborativeService implementation is registered,
        // and then initialisation is skipped.
        if (null != collaborativeService) {
            collaborativeService.init(this);
        }
    }

    /**
     * Glide's network loads go through BackendHost's client, as every other client's requests do,
     * and every picture grid loads its cells through the one grid loader.
     */
    private void initImageLoading() {
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(BackendHost.client()));
        NineGridView.setImageLoader(new NineGridImageLoader(false));
    }

    private void preInitUmeng() {
        UMConfigure.preInit(this, MetaDataUtil.getMetaValue("UMENG_APPKEY"), MetaDataUtil.getMetaValue("UMENG_CHANNEL"));
    }


    /**
     * 在主线程之外，初始化一些SDK
     */
    private void initAppInBackground() {
        if (!TextUtils.isEmpty("")) {
            new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("app-init")).execute(() -> initBackgroundSdks());
        }
    }

    private void initBackgroundSdks() {
        AnalyticsManager.getInstance().init(this);
    }

    @Override
    public void agreeSensitiveCheckSDK() {
        super.agreeSensitiveCheckSDK();
    }

    /**
     * The preference key ends with the app version, so after an update this reads a key that no
     * earlier version wrote.
     */
    @Override
    public boolean isDisableSensitiveApi() {
        //判断是否首次安装
        return SpUtils.getBoolean(this, "FIRST_INSTALL_PRIVACY" + AppContextUtils.getAppVersion(this));
    }

    @Override
    public void onCreate() {
        prepareEnvironment();
        super.onCreate();
        initArouter();
        // Per-process guard: only the process whose name isCurrentProcess accepts runs the block
        // below, so other processes of the app skip this UI and SDK setup.
        if (isCurrentProcess(DensityUtils.getProcessName(getApplicationContext()))) {
            initOneLogin();
            initImageLoading();
            preInitUmeng();
            registerActivityCallbacks();
            initAppInBackground();

            boolean b = AppThemeInstance.getInstance().isSolemnOrFestiveMode();

            // A solemn or festive theme forces light mode and also overwrites the stored
            // night-mode preference with false. Otherwise the default mode follows that stored
            // preference.
            if (b) {
                ThemeUtils.getInstance().setNightMode(false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(ThemeUtils.getInstance().isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        initCollaborativeService();
    }


}
