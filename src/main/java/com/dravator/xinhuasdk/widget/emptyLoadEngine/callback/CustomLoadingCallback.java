package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * A loading state drawn like the loading dialog.
 */
public class CustomLoadingCallback extends EmptyCallbacks {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_loading;
    }

    @Override
    public boolean isRetryEnabled() {
        return false;
    }
}
