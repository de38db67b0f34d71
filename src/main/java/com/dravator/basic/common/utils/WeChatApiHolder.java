package com.dravator.basic.common.utils;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the WeChat API that MainActivity registers, for the login, share and pay callbacks.
 */
public class WeChatApiHolder {

    private static final WeChatApiHolder INSTANCE = new WeChatApiHolder();

    private IWXAPI api;

    public static WeChatApiHolder getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public IWXAPI getWxApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}
