/*
 * Keeps a weak reference to the activity most recently created or resumed, so the app can ask for
 * the foreground activity without keeping that activity alive after it is gone.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the activities' lifecycle to know which one the user sees (the last resumed one).
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private WeakReference<Activity> current = new WeakReference<>(null);

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Also set on creation, so an activity counts as current before its first resume.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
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
        // Clears only when the destroyed activity is still the current one: if A is destroyed
        // after B resumed, B stays current.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
