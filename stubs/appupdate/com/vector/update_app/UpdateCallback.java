// Stand-in for AppUpdate's UpdateCallback: told before and after the check, and whether there
// is a new version (by default it shows the update dialog).
package com.vector.update_app;

public class UpdateCallback {

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
