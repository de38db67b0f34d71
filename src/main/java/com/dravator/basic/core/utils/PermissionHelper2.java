package com.dravator.basic.core.utils;

import android.app.Activity;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.widget.web.bridge.BridgeCallback;

import java.util.ArrayList;

public class PermissionHelper2 {
    public static void requestPermission(Activity activity, String requestId, ArrayList<String> scopeList, BridgeCallback callback) {
        // Health data is requested only when this flag is true. Otherwise the callback is never
        // invoked.
        if (BaseApplication.instance().isDisableSensitiveApi()) {
            HealthKitUtils.readHealthData(activity, requestId, scopeList, callback);
        }
    }
}
