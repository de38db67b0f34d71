/*
 * Builds the app-wide object graph by hand from an AppModule. The constructor wraps each provider
 * in DoubleCheck, so each value is made on first request and then reused. The activity lifecycle
 * object is built from the same cached AppManager that appManager() returns. The builder checks
 * its modules for null, and build() requires an AppModule before it creates the component.
 */
package com.dravator.xinhuasdk.di.component;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppDelegateMembersInjector;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.AppActivityLifecycle;
import com.dravator.xinhuasdk.integration.AppManager;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Stands in for the class Dagger generates from AppComponent (the build runs no annotation
 * processor): the singletons of AppModule and the AppActivityLifecycle, each made once.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Map<String, Object>> extrasProvider;
    private final Provider<AppActivityLifecycle> appActivityLifecycleProvider;

    private DaggerAppComponent(AppModule appModule) {
        Provider<AppManager> appManager = appModule::provideAppManager;
        Provider<Map<String, Object>> extras = appModule::provideExtras;
        // DoubleCheck caches the first result, so every appManager() call returns the same object.
        this.appManagerProvider = DoubleCheck.provider(appManager);
        // Reads the cached AppManager provider when first asked, so the lifecycle and appManager()
        // share one manager.
        Provider<AppActivityLifecycle> lifecycle = () -> new AppActivityLifecycle(appManagerProvider.get());
        this.extrasProvider = DoubleCheck.provider(extras);
        this.appActivityLifecycleProvider = DoubleCheck.provider(lifecycle);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AppManager appManager() {
        return appManagerProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extrasProvider.get();
    }

    @Override
    public void inject(AppDelegate delegate) {
        // Hands the delegate the single cached lifecycle instance; repeated injects give the same
        // object.
        AppDelegateMembersInjector.injectActivityLifecycle(delegate, appActivityLifecycleProvider.get());
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module fails here with a NullPointerException rather than at build time.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /** ClientModule and GlobalConfigModule provide nothing the component hands out. */
        public Builder clientModule(ClientModule clientModule) {
            // The module is checked for null but not kept.
            Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException naming AppModule when appModule was never called.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
