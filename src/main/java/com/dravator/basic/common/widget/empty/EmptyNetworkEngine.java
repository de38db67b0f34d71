package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;

/**
 * The app's "no network" state view, tap to retry.
 */
public class EmptyNetworkEngine extends EmptyCallbacks {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_no_network;
    }
}
