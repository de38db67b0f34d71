/*
 * Supplies the loading state view from its layout; a tap on that view never asks for a retry.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The loading state.
 */
public class LoadingCallback extends EmptyCallbacks {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_loading;
    }

    @Override
    public boolean isRetryEnabled() {
        // With false, LoadLayout sets no click listener on this view.
        return false;
    }
}
