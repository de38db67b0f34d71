/*
 * Sets up the application process and keeps an in-memory record of open activities. onCreate
 * stores the singleton and registers ActivityLifecycleManager. It then starts the utility and SDK
 * helpers, and only when the process-name check passes does it set up the X5 web core, the video
 * player, crash reporting, global empty-state views and the default refresh header and footer. The
 * activity list is filled and emptied through addActivity, removeActivity and
 * removeActivityByName, and read by isContains, isTop and getActivityLast. initX5 and
 * initCrashReport do their work only when isDisableSensitiveApi returns true, and the base
 * implementation returns false.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.SmartRefreshClassicsFooter;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.common.widget.empty.EmptyNetworkEngine;
import com.dravator.gsyplayer.GsyPlayerConfig;
import com.dravator.module_uar.util.UarUtil;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyDataCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.ErrorCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.LoadingCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.dravator.basic.common.startup.StartupInitializer;

public class BaseApplication extends Application {

    /**
     * Assigned at the start of onCreate; instance() returns null before then.
     */
    private static BaseApplication sInstance;
    // activity退出栈
    private List<Activity> activityList = new LinkedList<>();
    private ActivityLifecycleManager activityLifecycleManager;
    private boolean roundImg = false;
    private String iconName; //图标

    /**
     * A parallel list of simple class names, added with each activity. Each removal drops a single
     * matching name, so two tracked activities of one class leave two entries that need two
     * removals.
     */
    private List<String> activityNames = new ArrayList<>();

    public static BaseApplication instance() {
        return sInstance;
    }

    /**
     * Order of addition is the stack order: the last entry added is what getActivityLast and isTop
     * treat as the top.
     */
    public void addActivity(Activity ac) {
        activityList.add(ac);
        activityNames.add(ac.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded once onCreate starts.
        MultiDex.install(base);

    }

    public void exitAllActivity() {
        for (Activity a : activityList) {
            a.finish();
        }
        activityNames.clear();
        // System.exit(0) ends the process right after the activities are asked to finish, so no
        // code after this call runs.
        System.exit(0);
    }

    /**
     * Checks whether the given process name matches the current process.
     */
    protected boolean isCurrentProcess(String processName) {
        // TextUtils.equals treats two nulls as equal, so a null name matches a null current
        // process name.
        return TextUtils.equals(processName, ProcessUtils.getCurrentProcessName());
    }

    public void agreeSensitiveCheckSDK() {

    }

    public Activity getActivityLast() {
        // With no tracked activity this throws IndexOutOfBoundsException, so callers need a
        // non-empty list.
        return activityList.get(activityList.size() - 1);
    }

    public ActivityLifecycleManager getActivityLifecycleManager() {
        return activityLifecycleManager;
    }

    public List<Activity> getActivityList() {
        // Returns the field itself, so a caller that changes the list changes the tracking state.
        return activityList;
    }

    public String getIconName() {
        return iconName;
    }

    public void initCrashReport() {
        // Bugly is set up only when isDisableSensitiveApi() returns true.
        if (isDisableSensitiveApi()) {
            Context context = getApplicationContext();
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // A new random UUID is the device ID on each call, so reports from separate launches
            // carry different IDs.
            strategy.setDeviceID(UUID.randomUUID().toString());
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                @Override
                public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                        String errorMessage, String errorStack) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    // Each crash report gets the X5 core's crash text under the key "x5crashInfo".
                    String x5CrashInfo = WebView.getCrashExtraMessage(getApplicationContext());
                    map.put("x5crashInfo", x5CrashInfo);
                    return map;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                        String errorMessage, String errorStack) {
                    try {
                        return "Extra data.".getBytes("UTF-8");
                    } catch (Exception e) {
                        return null;
                    }
                }
            });

            // 初始化Bugly
            CrashReport.initCrashReport(getApplicationContext(), "5acaa56762", false, strategy);
        }
    }

    public void initOneLogin() {
        if (isDisableSensitiveApi()) {
            return;
        }
    }

    private void initVideoPlayer() {
        // Chooses the Ijk player and the proxy cache manager globally before GsyPlayerConfig
        // enables the player.
        com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager.class);
        com.shuyu.gsyvideoplayer.cache.CacheFactory.setCacheManager(com.shuyu.gsyvideoplayer.cache.ProxyCacheManager.class);
        GsyPlayerConfig.setEnabled(true);
    }

    public void initX5() {
        // Like initCrashReport, this runs only if isDisableSensitiveApi() is true. X5 is first
        // kept from reading the device, Android and subscriber IDs, and the loader options and
        // listener are set before initX5Environment.
        if (isDisableSensitiveApi()) {
            QbSdk.canGetDeviceId(false);
            QbSdk.canGetAndroidId(false);
            QbSdk.canGetSubscriberId(false);
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    Logger.info("x5onDownloadFinish: " + i);
                    // Download and install result codes are stored under "x5InitStatus", which
                    // onViewInitFinished reads to decide whether to download again.
                    SpUtils.putInt(instance(), "x5InitStatus", i);
                }

                @Override
                public void onDownloadProgress(int i) {
                    Logger.info("x5DownloadProgress：" + i);
                }

                @Override
                public void onInstallFinish(int i) {
                    Logger.info("x5onInstallFinish: " + i);
                    SpUtils.putInt(instance(), "x5InitStatus", i);
                }
            });
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Logger.info("x5 init finished");
                }

                @Override
                public void onViewInitFinished(boolean isX5) {
                    // x5內核初始化完成的回調，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。s
                    Logger.info("isX5:" + isX5);
                    // needDownload and the stored status are read before the status can be
                    // overwritten below.
                    boolean needDownload = TbsDownloader.needDownload(instance(), false);
                    int status = SpUtils.getInt(instance(), "x5InitStatus", 0);
                    if (isX5) {//内核初始化成功
                        // Storing 200 records a successful core load, and it also blocks the
                        // download branch on a later failed load.
                        SpUtils.putInt(instance(), "x5InitStatus", 200);
                    } else {
                        boolean isWifi = NetworkUtils.getNetworkType(instance()) == NetworkUtils.NetworkType.WIFI;
                        // A new download starts only when the stored status is neither 100 nor
                        // 200, a download is needed, none is already running and the device is on
                        // Wi-Fi. For example, status 0 on Wi-Fi with needDownload true resets
                        // QbSdk and starts the download, while the same case on mobile data does
                        // nothing.
                        if (status != 100 && status != 200 && needDownload && !TbsDownloader.isDownloading() && isWifi) {
                            QbSdk.reset(instance());
                            TbsDownloader.startDownload(instance());
                            Logger.error("x5 TbsDownloader.startDownload");
                        }
                    }
                }
            });
        }
    }

    public boolean isContains(Class activityName) {
        try {
            for (Activity ac : activityList) {
                // This matches the full class name, ignoring case. An exception while iterating is
                // printed and reported as false.
                if (ac.getClass().getName().equalsIgnoreCase(activityName.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 根据包名判断此activity是否在栈中存在
     */
    public boolean isContains(String activityName) {
        try {
            for (Activity ac : activityList) {
                // Because endsWith is used on the full name, "MainActivity" matches that class in
                // any package, and also a class such as "HomeMainActivity".
                if (ac.getClass().getName().endsWith(activityName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    // 该activity是否是activity链的顶部
    public boolean isTop(String activityName) {
        try {
            // The last added activity is the top one. An empty list throws, which is caught and
            // returns false.
            String topName = activityList.get(activityList.size() - 1).getClass().getName();
            // This uses the same endsWith rule as isContains(String), applied to the last tracked
            // entry only.
            boolean isTop = topName.endsWith(activityName);
            if (isTop) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The manager is kept in a field for getActivityLifecycleManager and is registered before
        // any helper or SDK setup.
        registerActivityLifecycleCallbacks(activityLifecycleManager = new ActivityLifecycleManager());
        AppContextUtils.init(this);
        UarUtil.init(this);
        ToastUtils.init(this);
        // the SDK's toasts (a refused gift's reason in a live room) show through this application
        HToast.init(this);
        // StartupInitializer runs in every process, before the process-name check.
        StartupInitializer startupInitializer = new StartupInitializer();
        startupInitializer.init(this);
        // Only when this check passes are X5, the player, crash reporting and the widget defaults
        // set up; otherwise all of them are skipped.
        if (isCurrentProcess(DensityUtils.getProcessName(getApplicationContext()))) {
            // 初始化 X5 内核
            initX5();
            //视频
            initVideoPlayer();
            // 初始化Bugly
            initCrashReport();
            initEmptyView();
            initRefreshLayouts();
        }
    }

    private void initEmptyView() {
        // Configures EmptyViewHelper's global builder once, with separate callbacks for the
        // no-data, error, loading and no-network states.
        EmptyViewHelper.globalBuilder().setNoDataCallback(new EmptyDataCallback()).setErrorCallback(new ErrorCallback()).setLoadingCallback(new LoadingCallback()).setNoNetworkCallback(new EmptyNetworkEngine()).setDefaultState(4).apply();
    }

    private void initRefreshLayouts() {
        // These static creators supply the header and footer for refresh layouts built later, so
        // they are set during the application's onCreate.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context,layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context,layout));
        // Replaces the library's static "no more data" footer text with the app's string resource.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.smart_footer_nothing);
    }

    public boolean isDisableSensitiveApi() {
        // An override returning true enables initCrashReport and initX5 and makes initOneLogin
        // return early.
        return false;
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new SmartRefreshHeaderView(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // setFinishDuration(0) makes the footer finish loading without a delay.
        return new SmartRefreshClassicsFooter(context).setFinishDuration(0);
    }

    public void removeActivity(Activity ac) {
        // List.remove(Object) removes the first equal activity, and the name list drops one
        // occurrence of its simple name.
        activityList.remove(ac);
        if (activityNames.contains(ac.getClass().getSimpleName())) {
            activityNames.remove(ac.getClass().getSimpleName());
        }
    }

    public void removeActivityByName(Class activityName) {
        for (int i = 0; i < activityList.size(); i++) {
            // Matching is by simple name, so same-named classes from different packages are all
            // finished. The i-- after a removal keeps the index on the element that shifted into
            // slot i; matches at 0 and 1 are therefore both removed.
            if (TextUtils.equals(activityList.get(i).getClass().getSimpleName(), activityName.getSimpleName())) {
                activityList.get(i).finish();
                activityList.remove(i);
                i--;
            }
        }
        // Only one name is removed, even when several activities of that class were finished
        // above.
        if (activityNames.contains(activityName.getSimpleName())) {
            activityNames.remove(activityName.getSimpleName());
        }
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }

}
