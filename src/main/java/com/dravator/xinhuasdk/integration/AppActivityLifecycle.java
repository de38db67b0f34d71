/*
 * Dagger singleton that keeps the AppManager's activity list in step with the activities' lives.
 * An activity is added when it is created and removed when it is destroyed; every other callback
 * does nothing. Its AppManager arrives by injection.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registered by AppDelegate for the app's whole life: lists each activity in the AppManager from
 * its creation to its destruction.
 */
@Singleton
public class AppActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private final AppManager appManager;

    @Inject
    public AppActivityLifecycle(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A recreated activity is a new instance and is added again, while AppManager skips an
        // instance it already lists.
        appManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appManager.removeActivity(activity);
    }
}
