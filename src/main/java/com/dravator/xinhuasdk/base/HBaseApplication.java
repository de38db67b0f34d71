/*
 * Application base that forwards lifecycle callbacks to an AppDelegate created in
 * attachBaseContext. In onCreate it publishes the singleton and runs init, which sets up toasts,
 * debug inspection, the X5 web engine, global empty-view states and Bugly crash reporting, and,
 * when enabled, crash hints and a pause warning. Subclasses switch features through the protected
 * boolean hooks near the bottom. A static block registers the default pull-to-refresh header and
 * footer when the class loads, so SmartRefreshLayouts created afterwards pick them up.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppLifecycle;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.footer.XHClassicsFooter;
import com.dravator.xinhuasdk.utils.DensityUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.CustomLoadingCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyDataCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.ErrorCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.LoadingCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HBaseApplication extends MultiDexApplication implements IAppDelegate {

    /**
     * Set in onCreate and null before that, so getInstance must not be relied on from
     * attachBaseContext.
     */
    private static HBaseApplication instance;
    private AppLifecycle delegate;

    public static HBaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Built here, not in onCreate, because onCreate, getAppComponent and onTerminate all
        // forward to it, and attachBaseContext runs before each of them.
        delegate = new AppDelegate(base);
        delegate.attachBaseContext(base);
    }

    protected void initEmptyView() {
        // Global defaults for EmptyViewHelper: one callback each for error, no data, loading and
        // custom states, plus default state 4, applied once at startup.
        EmptyViewHelper.globalBuilder()
                .setErrorCallback(new ErrorCallback())
                .setNoDataCallback(new EmptyDataCallback())
                .setLoadingCallback(new LoadingCallback())
                .setCustomCallback(new CustomLoadingCallback())
                .setDefaultState(4)
                .apply();
    }

    @Override
    public AppComponent getAppComponent() {
        // The cast succeeds only if the delegate object also implements IAppDelegate; otherwise it
        // throws ClassCastException.
        return ((IAppDelegate) delegate).getAppComponent();

    }

    /**
     * Called from onCreate after the delegate exists, which matters because the pause toast reads
     * getAppComponent. X5, empty views and Bugly are set up in that order, followed by the
     * optional crash handler and activity tracker.
     */
    public void init() {
        //  Toast工具初始化
        HToast.init(this);
        // 调试环境
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initializeWithDefaults(this);
        }
        initX5WebView();
        initEmptyView();
        initBugly();

        if (isOpenCrashHint()) {
            // 全局捕获异常
            CrashReporter.getInstance().init(this);
        }

        if (isOpenActivityHijack()) {
            // 界面防劫持

            ActivityTracker.init(this);
            ActivityTracker.getInstance().setCallback(
                    new ActivityTracker.ActivityCallback() {
                        @Override
                        public void onActivityResumed(Activity activity) {
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                            // Warns on each pause while the app manager still tracks at least one
                            // activity, for example when the user switches to another app. The
                            // text is background_status_hint formatted with app_name.
                            if (getAppComponent().appManager().getActivities().size() > 0) {
                                Toast.makeText(HBaseApplication.instance, getString(R.string.background_status_hint,
                                        getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }

        // This is only a warning toast, and startup continues on a rooted device.
        if (DensityUtils.isRooted()) {
            // 当设备已被root
            Toast.makeText(this, R.string.root_warn, Toast.LENGTH_LONG).show();
        }

    }

    public void initBugly() {
        // Bugly stays off when this hook returns false, or when the BUGLY_APPID meta-data is
        // missing or empty.
        if (!isBuglyEnabled()) {
            return;
        }
        String appId = DensityUtils.getMetaData(this, "BUGLY_APPID");
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // 获取当前包名
        String packageName = getApplicationContext().getPackageName();
        // 获取当前进程名
        String processName = DensityUtils.getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // 配置状态回调函数，监控异常时回调此方法
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            // Attaches the X5 web engine's crash extra message to each crash report under the key
            // x5crashInfo.
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {

                Map<String, String> map = new LinkedHashMap<>();
                String x5CrashInfo = WebView.getCrashExtraMessage(HBaseApplication.instance);
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                                        String errorMessage, String errorStack) {
                try {
                    //【补充】可以设置某种类型的错误不抓取该数据（例如：errorType为ANR就不附加任何数据）
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // 控制是否启用自定义设备 ID
        if (isCustomDeviceIdEnabled()) {
            // A new random UUID is generated on every start. When this is enabled, reports from
            // one device carry a different ID on each launch.
            strategy.setDeviceID(UUID.randomUUID().toString());
        }
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The false argument is Bugly's debug flag, so the SDK runs in non-debug mode.
        CrashReport.initCrashReport(this, appId, false, strategy);
    }


    /**
     * X5环境预初始化
     */
    public void initX5WebView() {
        if (!isX5WebViewEnabled()) {
            return;
        }
        QbSdk.PreInitCallback initCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.i("initX5WebView", "onViewInitFinished-isX5: " + isX5);
            }

            @Override
            public void onCoreInitFinished() {

            }

        };
        HashMap<String, Object> map = new HashMap<>();
        // 启用加速类加载器
        map.put("use_speedy_classloader", isSpeedyClassLoaderEnabled());
        // 启用DexLoader服务
        map.put("use_dexloader_service", isDexLoaderServiceEnabled());
        // These settings are passed before initX5Environment below, which prepares the core.
        QbSdk.initTbsSettings(map);

        //启用或禁用非 Wi-Fi 可用时的下载
        QbSdk.setDownloadWithoutWifi(isDownloadWithoutWifi());

        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int i) {
                //内核下载完成
                Log.i("initX5WebView", "onDownloadFinished: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                //内核下载中
                Log.i("initX5WebView", "Core Downloading: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                //内核安装完成
                Log.i("initX5WebView", "onInstallFinished: " + i);
            }
        });
        // Starts X5 core setup. Progress and results arrive through initCallback and the listener
        // above, which only log them.
        QbSdk.initX5Environment(this, initCallback);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Published before init, so the crash callback and the pause toast created there can reach
        // the instance.
        instance = this;
        delegate.onCreate(this);
        init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegate != null)
            delegate.onTerminate(this);
    }

    /**
     * Feature hooks for subclasses. The defaults are: custom device ID off, Bugly on, X5 download
     * without Wi-Fi off, speedy class loader off, DexLoader service off, X5 on, activity hijack
     * warning on, crash hint off.
     */
    protected boolean isCustomDeviceIdEnabled() {
        return false;
    }

    protected boolean isBuglyEnabled() {
        return true;
    }

    protected boolean isDownloadWithoutWifi() {
        return false;
    }

    protected boolean isSpeedyClassLoaderEnabled() {
        return false;
    }

    protected boolean isDexLoaderServiceEnabled() {
        return false;
    }

    protected boolean isX5WebViewEnabled() {
        return true;
    }

    public boolean isOpenActivityHijack() {
        return true;
    }

    public boolean isOpenCrashHint() {
        return false;
    }

    static {

        /**
         * 开启刷新，加载更多效果
         * **/
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each new header also sets the layout's primary colour to colorPrimary, with
                // white as the accent.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                // FixedFront keeps the spinner fixed in front of the content while the user pulls.
                return new ClassicsHeader(context).setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront);//指定为经典Header
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new XHClassicsFooter(context).setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront);
            }
        });
    }
}
