package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The reporter live-connection module, found through the router (path
 * /reporter_connect/service/ReporterConnectService); absent when the module is not in the app.
 */
public interface ReporterConnectService extends IProvider {

    /** Joins the connection a push invites to. */
    void connect(Activity activity, String id, String connectionId, String phone, String title, boolean isCaller);

    default void startConnect(Activity activity, String id, String connectionId, String phone, String title, boolean isCaller) {
        connect(activity, id, connectionId, phone, title, isCaller);
    }
}
