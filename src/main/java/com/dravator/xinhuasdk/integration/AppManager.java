package com.dravator.xinhuasdk.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of the app that are alive, in the order they were created; AppActivityLifecycle
 * keeps the list.
 */
public class AppManager {

    private final List<Activity> activities = new ArrayList<>();

    public List<Activity> getActivities() {
        return activities;
    }

    void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
