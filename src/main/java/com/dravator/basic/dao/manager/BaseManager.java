/*
 * Base for the network managers. It keeps the application context so that managers never hold the
 * caller's Activity. It can also build a Retrofit service for the Service interface through the
 * shared RetrofitClient. As a DataSource2 it hands out download tasks and the shared DataCache,
 * both tied to that context.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.client.DataSource2;
import com.dravator.basic.common.http.client.UrlResolver;
import com.dravator.basic.common.http.dao.DataCache;

import com.dravator.basic.common.http.client.DownloadTask;

public abstract class BaseManager<Service> implements DataSource2 {
    protected Context appContext;
    protected Service service;

    /**
     * This constructor leaves service null, so subclasses using it must not call through the
     * service field.
     */
    public BaseManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public BaseManager(Context context, Class<Service> service) {
        appContext = context.getApplicationContext();
        this.service = RetrofitClient.getInstance().createService(service);
    }

    @Override
    public DownloadTask createTask(String str) {
        // TextUtils.isEmpty treats null like an empty string, so either input yields a null task
        // and callers must check the result.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return UrlResolver.getInstance(appContext, str);
    }

    @Override
    public DataCache getCache() {
        return DataCache.getInstance(appContext);
    }
}
