/*
 * Handle returned by executeRequest. Its public result fields start as false, null, 0 and null,
 * and executeRequest fills them when the provider throws.
 */
package com.dravator.basic.common.http.httpfacade;

/**
 * 请求执行句柄，通过该句柄可检查请求的状态，以及是否取消。
 */
public abstract class TaskHandle {
	public boolean success = false;
	public String message;
	public int code;
	public Exception exception;
    public abstract boolean isDone();
    public abstract boolean isCancelled();
    public abstract void cancel();
}
