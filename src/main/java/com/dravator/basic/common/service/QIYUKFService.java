package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The customer-service module, found through the router (path /qiyukf/KFService); absent when
 * the module is not in the app.
 */
public interface QIYUKFService extends IProvider {

    void openCustomerService(Context context);
}
