/*
 * Hears the fragment's start, stop and destroy callbacks and forwards each one to a single
 * TitleBarLifecycle listener, when one is set. Removing the listener stops the forwarding without
 * removing the fragment.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import androidx.fragment.app.Fragment;

/**
 * A view-less fragment that passes its activity's start, stop and destroy to a title bar.
 */
public class TitleBarLifecycleFragment extends Fragment {
    /**
     * At most one listener; a second set replaces the first.
     */
    private TitleBarLifecycle lifecycleListener;

    public void setLifecycleListener(TitleBarLifecycle listener) {
        this.lifecycleListener = listener;
    }

    public void removeLifecycleListener() {
        this.lifecycleListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's own callback runs first, then the listener.
        if (lifecycleListener != null) lifecycleListener.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) lifecycleListener.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener != null) lifecycleListener.onDestroy();
    }
}
