package com.dravator.xinhuasdk.di.component;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.AppManager;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide object graph that screens receive in setupActivityComponent; it holds extras
 * shared across the app.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {
    /** The activities alive in the app. */
    AppManager appManager();

    /** Values shared across the app by key, such as the parsed config modules. */
    Map<String, Object> extras();

    void inject(AppDelegate delegate);
}
