package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The no-data state, tap to retry.
 */
public class EmptyDataCallback extends EmptyCallbacks {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_no_data;
    }
}
