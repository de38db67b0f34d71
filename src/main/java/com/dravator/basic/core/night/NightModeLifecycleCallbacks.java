/*
 * Applies the stored night-mode setting to each resumed activity. It lays a full-screen
 * NightModeView over the window's decor view and adjusts the styling of the status and navigation
 * bars. The overlay is found again by its tag, so turning it on or off twice in a row changes
 * nothing the second time. A hierarchy listener keeps the overlay as the top child when other
 * views are added later. Each lifecycle callback logs its step through Timber.
 */
package com.dravator.basic.core.night;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.StatusBarUtils;

import timber.log.Timber;

public class NightModeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final String NIGHT_MODE_TAG = "TAG_NIGHT_MODE";


    /**
     * This is created once and shared across activities, so every overlay gets the same
     * MATCH_PARENT params object.
     */
    private static ViewGroup.LayoutParams layoutParams;

    private static void addNightModeView(ViewGroup decorView) {
        View nightModeView = new NightModeView(decorView.getContext());
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        nightModeView.setLayoutParams(layoutParams);
        nightModeView.setBackgroundResource(R.color.night_mode_bg);
        // setNightMode and the hierarchy listener use this tag to find the overlay later.
        nightModeView.setTag(NIGHT_MODE_TAG);
        // The overlay is added as the last child, so it draws above the existing content.
        decorView.addView(nightModeView);
    }


    public static void setNightMode(final Activity activity, boolean nightModeOn) {
        Window window = activity.getWindow();
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        View nightModeView = null;
        // findViewWithTag searches the whole decor subtree. The instanceof check ignores any other
        // view that carries the same tag.
        final View view = decorView.findViewWithTag(NIGHT_MODE_TAG);
        if (view instanceof NightModeView) {
            nightModeView = view;
        }
        if (nightModeOn) {
            if (nightModeView == null) {
                // The listener is installed only when no overlay exists yet. A ViewGroup holds one
                // hierarchy listener, so this replaces any listener already set on the decor view.
                decorView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Skipping the overlay itself stops the remove-and-re-add below from
                        // starting an endless loop of callbacks.
                        if (child instanceof NightModeView) return;
                        View nightView = decorView.findViewWithTag(NIGHT_MODE_TAG);
                        if (nightView instanceof NightModeView) {
                            // Removing the overlay and adding it back moves it to the last index,
                            // so a child added later does not end up drawn above it.
                            decorView.removeView(nightView);
                            decorView.addView(nightView);
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {

                    }
                });
                addNightModeView(decorView);
            }
            // This runs on every resume while night mode is on, even when the overlay already
            // exists, so the bar styling is applied again each time.
            StatusBarUtils.clearLightNavigationBar(activity);
            StatusBarUtils.setLightStatusBar(activity);
        } else {
            // The bars are restyled only if an overlay was actually removed. With night mode off
            // and no overlay present, nothing changes.
            if (nightModeView != null) {
                decorView.removeView(nightModeView);
                StatusBarUtils.setLightNavigationBar(activity);
                int statusBarColor = window.getStatusBarColor();
                // As ARGB ints, -1 is opaque white and 0 is fully transparent. Either value
                // selects setDarkStatusBar, and any other color selects setLightStatusBar.
                if (-1 == statusBarColor || 0 == statusBarColor) {
                    StatusBarUtils.setDarkStatusBar(activity);
                } else {
                    StatusBarUtils.setLightStatusBar(activity);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        Timber.w("%s - onActivityCreated", activity);
        if (savedInstanceState != null) {
            CoreApplication.instance();
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.w("%s - onActivityDestroyed", activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Timber.w("%s - onActivityPaused", activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Timber.w("%s - onActivityResumed", activity);
        // The preference is read on every resume, so a setting changed elsewhere takes effect when
        // the user returns to an activity.
        setNightMode(activity, NightModeSettings.isNightModeEnabled(activity));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Timber.w("%s - onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Timber.w("%s - onActivityStarted", activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Timber.w("%s - onActivityStopped", activity);
    }
}
