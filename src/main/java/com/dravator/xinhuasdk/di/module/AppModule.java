/*
 * Dagger module that keeps the Application passed to its constructor and provides it. Each
 * component that installs it also gets a new AppManager and an empty extras map, and each of the
 * three is a singleton there.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application, its activity list and the shared extras for the app component.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    public AppManager provideAppManager() {
        return new AppManager();
    }

    /**
     * One HashMap is shared by every injection point, so anything put in by one user is seen by
     * all the others.
     */
    @Singleton
    @Provides
    public Map<String, Object> provideExtras() {
        return new HashMap<>();
    }
}
