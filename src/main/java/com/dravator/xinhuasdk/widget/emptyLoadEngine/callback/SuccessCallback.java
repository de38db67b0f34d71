package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

/**
 * The content state: the wrapped view itself, shown instead of any state view.
 */
public class SuccessCallback extends EmptyCallbacks {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
