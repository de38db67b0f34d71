// Stand-in for DCloud uniMP's DCUniMPSDK: keeps its settings and callbacks; it holds no mini
// program resources, so opening one fails as the SDK does for a missing app.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private boolean initialized;
    private DCSDKInitConfig config;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        this.config = config;
        initialized = true;
    }

    public boolean isInitialize() {
        return initialized;
    }

    /**
     * The close and event callbacks are only stored and never called here, since no mini program
     * can run; the SDK calls them when a mini program closes or sends an event.
     */
    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (!initialized) {
            throw new IllegalStateException("DCUniMPSDK is not initialized");
        }
        throw new IllegalArgumentException("uniMP " + appid + " is not available");
    }
}
