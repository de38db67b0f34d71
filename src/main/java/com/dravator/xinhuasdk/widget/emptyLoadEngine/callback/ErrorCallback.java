package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The error state, tap to retry.
 */
public class ErrorCallback extends EmptyCallbacks {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_error;
    }
}
