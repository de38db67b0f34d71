/*
 * Counts started activities to tell when the app goes to the background and when it comes back.
 * onActivityStopped records the time when the count falls to zero. The next onActivityStarted from
 * zero measures the gap and reports a login to StatBehavior if the gap is over 30 seconds. On
 * Android O and later, each created activity also gets a FragmentLifecycleForwarder for its
 * fragments, nested ones included.
 */
package com.dravator.module_uar.statistic;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private int activityCount;
    private long backgroundTimestamp;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleForwarder(), true);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A zero timestamp means no background period is pending, so the first start never
        // reports. Example: stopped at 1000 ms and started at 46000 ms gives 45000, which is above
        // 30000, so a login is reported.
        if (activityCount == 0 && backgroundTimestamp != 0) {
            long idleTime = System.currentTimeMillis() - backgroundTimestamp;
            if (idleTime > 30 * 1000) {
                StatBehavior.getInstance().reportLogin();
            }
            backgroundTimestamp = 0;
        }
        activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop without a matching start cannot push the count below zero.
        if (activityCount > 0) {
            activityCount--;
        }

        if (activityCount == 0) {
            backgroundTimestamp = System.currentTimeMillis();
        }
    }
}
