package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The real-time call module, found through the router (path /rtc_ali/service/AliRtcService);
 * absent when the module is not in the app.
 */
public interface AliRtcService extends IProvider {

    /** Starts the call a push message asks for. */
    void startCall(Activity activity, String pushMessage);

    /** Handles a call push that arrives while the app runs. */
    void handlePush(Activity activity, String data);
}
