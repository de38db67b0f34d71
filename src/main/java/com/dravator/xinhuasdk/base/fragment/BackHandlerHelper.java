package com.dravator.xinhuasdk.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers a back press to the visible fragments, innermost first, before the activity handles it.
 */
public final class BackHandlerHelper {

    /** True when a visible fragment consumed the back press. */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || !fragment.isVisible() || !fragment.getUserVisibleHint()) continue;
            if (handleBackPress(fragment.getChildFragmentManager())) return true;
            if (fragment instanceof FragmentBackListener && ((FragmentBackListener) fragment).onBackPressed()) return true;
        }
        return false;
    }

    private BackHandlerHelper() {
    }
}
