package com.dravator.basic.common.base;

/**
 * Lets a component take part in back-press handling. The boolean reports the outcome to the
 * caller.
 */
public interface BackPressHandler {

    boolean onBackPressed();

    /** Offers the back press to the added, visible fragments of the activity, last first; true when one took it. */
    static boolean isHandled(androidx.fragment.app.FragmentActivity activity) {
        java.util.List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment f = fragments.get(i);
            if (f instanceof BackPressHandler && f.isAdded() && f.isVisible() && ((BackPressHandler) f).onBackPressed()) return true;
        }
        return false;
    }
}
