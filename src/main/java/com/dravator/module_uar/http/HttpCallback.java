/*
 * Overridable request hooks: success is a no-op by default, while error and failure only log under
 * the "Http" tag.
 */
package com.dravator.module_uar.http;

import com.dravator.module_uar.util.UarLogger;

public class HttpCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errCode, String errMsg) {
        UarLogger.logWithTag("Http", "onError: " + errCode + errMsg);
    }

    public void onFailure(String error) {
        UarLogger.logWithTag("Http", "onFailure: " + error);
    }
}
