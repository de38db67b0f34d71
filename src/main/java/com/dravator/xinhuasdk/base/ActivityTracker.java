/*
 * Keeps one process-wide tracker registered with the application's lifecycle callbacks and relays
 * activity events to the listeners added to it. A counter of started activities turns the many
 * start and stop events into single foreground and background transitions, while resume and pause
 * pass through for every activity. Listeners are held in a shared list, and each dispatch walks a
 * copy of it.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and tells callbacks when one is resumed or paused and when the app
 * goes to the foreground (first activity started) or to the background (last activity stopped).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface ActivityCallback {
        default void onForeground(Activity activity) {
        }

        default void onBackground(Activity activity) {
        }

        default void onActivityResumed(Activity activity) {
        }

        default void onActivityPaused(Activity activity) {
        }
    }

    /**
     * Created eagerly; init registers this same object, so getInstance returns the registered
     * tracker.
     */
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<ActivityCallback> callbacks = new ArrayList<>();
    /**
     * Number of activities between onStart and onStop. Starting A then B gives 2; stopping both
     * returns it to 0.
     */
    private int startedCount;
    private Application application;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        // Only the first call registers, so calling init again cannot make events arrive twice.
        if (INSTANCE.application == null) {
            INSTANCE.application = application;
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    /** True while no activity of the app is started. */
    public boolean isInBackground() {
        return startedCount == 0;
    }

    public void addCallback(ActivityCallback callback) {
        callbacks.add(callback);
    }

    public void setCallback(ActivityCallback callback) {
        // Drops every earlier listener, leaving exactly the given one.
        callbacks.clear();
        callbacks.add(callback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the step from 0 to 1 reports
        // foreground; with A already started, starting B goes from 1 to 2 and sends no event.
        if (startedCount++ == 0) {
            // Iterating a copy lets a callback add or replace listeners during the dispatch
            // without a ConcurrentModificationException.
            for (ActivityCallback c : new ArrayList<>(callbacks)) c.onForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps the count from going below zero on a stop without a matching
        // start; background fires only on the step from 1 to 0.
        if (startedCount > 0 && --startedCount == 0) {
            for (ActivityCallback c : new ArrayList<>(callbacks)) c.onBackground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityCallback c : new ArrayList<>(callbacks)) c.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityCallback c : new ArrayList<>(callbacks)) c.onActivityPaused(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
