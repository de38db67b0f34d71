/*
 * An abstract ConcurrentTask that also holds a RequestCallback, so the executor can report the
 * task's start, result, error and completion to it.
 */
package com.dravator.basic.common.http.action.concqueue;

import com.dravator.basic.common.http.callback.RequestCallback;

public abstract class CallbackTask<TRet> implements ConcurrentTask {

  private RequestCallback<TRet> callback;

  public CallbackTask(RequestCallback<TRet> callback) {
    this.callback = callback;
  }

  public RequestCallback<TRet> getCallback() {
    return callback;
  }
}
