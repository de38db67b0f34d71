/*
 * Runs the app-wide setup that an Application forwards to it, using config modules found at
 * construction to supply lifecycle listeners, Activity callbacks and global options.
 * attachBaseContext and onCreate pass their calls on to the collected AppLifecycle listeners.
 * onCreate also builds the Dagger component, injects this object, registers every callback with
 * the Application and starts memory trimming for image loading. onTerminate undoes those
 * registrations and drops its references, so the expected call order is constructor,
 * attachBaseContext, onCreate, onTerminate.
 */
package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.dravator.xinhuasdk.base.IAppDelegate;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.component.DaggerAppComponent;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.integration.AppActivityLifecycle;
import com.dravator.xinhuasdk.integration.ConfigModule;
import com.dravator.xinhuasdk.integration.ModuleParser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * App层的代理，用于在App生命周期内加入或进行相关操作
 */
public class AppDelegate implements IAppDelegate, AppLifecycle {

    private Application application;
    @Inject
    protected AppActivityLifecycle activityLifecycle;
    private ComponentCallbacks2 componentCallbacks;
    private AppComponent appComponent;
    private List<AppLifecycle> lifecycles = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks = new ArrayList<>();
    /**
     * Parsed once in the constructor and reused by onCreate, both to build the global config and
     * to publish in the component's extras.
     */
    private final List<ConfigModule> modules;

    /**
     * Collection happens here rather than in onCreate because attachBaseContext, which is expected
     * to be called before onCreate, already forwards to the gathered lifecycles.
     */
    public AppDelegate(Context context) {
        modules = new ModuleParser(context).parse();
        for (ConfigModule module : modules) {
            // 收集各ConfigModule提供的AppLifecycle
            module.injectAppLifecycle(context, lifecycles);
            // 收集各ConfigModule提供的ActivityLifecycleCallbacks
            module.injectActivityLifecycle(context, activityLifecycleCallbacks);
        }
    }

    /**
     * 依赖注入，构建全局配置module
     */
    private GlobalConfigModule buildGlobalConfig(Context context, List<ConfigModule> modules) {
        // Every module writes into one shared builder in list order. The result is built once and
        // handed to Dagger in onCreate.
        GlobalConfigModule.Builder globalConfigBuilder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            // 各个模块向构建者写入全局配置
            module.applyOptions(context, globalConfigBuilder);
        }

        return globalConfigBuilder.build();
    }

    /**
     * 将AppComponent返回出去,供其它地方使用, AppComponent接口中声明的方法返回的实例, 在getAppComponent()拿到对象后都可以直接使用
     *
     * @return
     */
    @Override
    public AppComponent getAppComponent() {
        // Null until onCreate has run, and null again after onTerminate.
        return appComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycle lifecycle : lifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        this.application = application;
        // 利用Dagger构建实例appComponent
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application)) // 设置一个需要使用的app对应appModule()
                .clientModule(new ClientModule()) //  设置需要使用到的ClientModule()
                .globalConfigModule(buildGlobalConfig(application, modules)) // 设置需要使用的GlobalConfigModule
                .build();
        // 注入当前对象
        appComponent.inject(this);

        // The inject call above fills activityLifecycle, which must happen before that field is
        // registered below. The module list is also stored in the component's extras under the
        // ConfigModule class name, so other code holding the component can read it.
        appComponent.extras().put(ConfigModule.class.getName(), modules);
        // 注册App生命周期内的Activity生命周期回调
        application.registerActivityLifecycleCallbacks(activityLifecycle);
        // 注册App生命周期内的Activity监听回调
        for (Application.ActivityLifecycleCallbacks activityLifecycleCallback : activityLifecycleCallbacks) {
            // Callbacks are registered in the order the modules supplied them, after the injected
            // AppActivityLifecycle.
            application.registerActivityLifecycleCallbacks(activityLifecycleCallback);
        }
        // 通知各AppLifecycle
        for (AppLifecycle lifecycle : lifecycles) {
            // Listeners hear about onCreate only after the component exists and all Activity
            // callbacks are registered, so getAppComponent already returns it at that point.
            lifecycle.onCreate(application);
        }
        // 注册内存回调，内存不足时清理图片加载相关的内存
        componentCallbacks = new AppComponentCallbacks(application, appComponent);
        application.registerComponentCallbacks(componentCallbacks);
    }

    /**
     * Forwards system memory pressure to ImageLoaderManager; onLowMemory is treated as the most
     * severe trim level, TRIM_MEMORY_COMPLETE.
     */
    private static class AppComponentCallbacks implements ComponentCallbacks2 {

        private Application application;
        private AppComponent appComponent;

        public AppComponentCallbacks(Application application, AppComponent appComponent) {
            this.application = application;
            this.appComponent = appComponent;
        }

        @Override
        public void onTrimMemory(int level) {
            // 内存不足,释放资源
            ImageLoaderManager.trimMemory(application, level);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {
            ImageLoaderManager.trimMemory(application, ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        }

    }

    @Override
    public void onTerminate(Application application) {
        // App销毁时解注册各回调，并置null
        if (activityLifecycle != null) {
            // Uses the stored application rather than the argument, since that is the one the
            // callbacks were registered on in onCreate.
            this.application.unregisterActivityLifecycleCallbacks(activityLifecycle);
        }
        if (componentCallbacks != null) {
            this.application.unregisterComponentCallbacks(componentCallbacks);
        }
        if (activityLifecycleCallbacks != null && activityLifecycleCallbacks.size() > 0) {
            for (Application.ActivityLifecycleCallbacks lifecycle : activityLifecycleCallbacks) {
                this.application.unregisterActivityLifecycleCallbacks(lifecycle);
            }
        }
        if (lifecycles != null && lifecycles.size() > 0) {
            for (AppLifecycle lifecycle : lifecycles) {
                lifecycle.onTerminate(this.application);
            }
        }
        // Clearing the fields releases the component and callbacks; afterwards getAppComponent
        // returns null.
        this.appComponent = null;
        this.activityLifecycle = null;
        this.activityLifecycleCallbacks = null;
        this.componentCallbacks = null;
        this.lifecycles = null;
        this.application = null;

    }
}
