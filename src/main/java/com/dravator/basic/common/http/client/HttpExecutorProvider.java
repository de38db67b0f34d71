/*
 * Creates one OkHttp-backed HttpExecutor lazily per provider instance, using double-checked
 * locking: volatile publishes the built executor to other threads. The lock is on the class, so
 * creation is serialized across all providers, but each instance still keeps its own executor.
 * Only the first call's context is used.
 */
package com.dravator.basic.common.http.client;

import android.content.Context;

import com.dravator.basic.common.http.httpfacade.HttpExecutor;
import com.dravator.basic.common.http.okhttp.OkHttpClientImpl;

public class HttpExecutorProvider {
    private volatile HttpExecutor executor;


    protected HttpExecutor getExecutor(Context context) {
        if (executor == null) {
            synchronized (HttpExecutorProvider.class) {
                if (executor == null) {
                    executor = new OkHttpClientImpl(context);
                }
            }
        }
        return executor;
    }
}
