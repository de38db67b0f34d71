package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The collaboration (manuscript) module's start-up hook, found through the router; absent when
 * the module is not in the app.
 */
public interface CollaborativeService extends IProvider {

    void init(Context context);
}
