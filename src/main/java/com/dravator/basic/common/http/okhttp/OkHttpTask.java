/*
 * Wraps an OkHttp Call as a TaskHandle so it can be cancelled and queried.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.TaskHandle;

import okhttp3.Call;

public class OkHttpTask extends TaskHandle {
    private Call call;

    private boolean cancelFlag;

    public OkHttpTask(Call call) {
        this.call = call;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCancelled() {
        return call.isCanceled();
    }

    @Override
    public boolean isDone() {
        // True only after markCancelled; cancel() alone makes isCancelled true but leaves this
        // false.
        return cancelFlag;
    }

    public void markCancelled() {
        cancelFlag = true;
    }
}
