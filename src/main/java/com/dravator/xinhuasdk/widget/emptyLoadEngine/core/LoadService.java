package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.view.View;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

/**
 * Switches the states of one wrapped view.
 */
public class LoadService {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showCallback(Class<? extends EmptyCallbacks> callback) {
        loadLayout.show(callback);
    }

    public void showSuccess() {
        loadLayout.show(SuccessCallback.class);
    }

    /** Binds the state view of this class now, so it shows the data when it is shown. */
    public LoadService setCallback(Class<? extends EmptyCallbacks> callback, Convertor convertor) {
        View view = loadLayout.obtainView(callback);
        if (view != null && convertor != null) convertor.convert(loadLayout.getContext(), view);
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
