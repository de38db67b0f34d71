/*
 * Collects the optional error, status and complete callbacks for one request. It hands them, with
 * the result callback, to the executor's executeRequest.
 */
package com.dravator.basic.common.http.httpfacade;

/**
 * http请求的包装类，用于设置网络请求回调。
 */
public final class RequestCall{
    private HttpExecutor provider;
    private HttpRequest request;
    private ErrorCallback errorCallback;
    private StatusCallback statusCallback;
    private CompleteCallback completeCallback;
    
    /**
     * Reached through HttpRequest.createCall. Being protected in a final class, it can be called
     * only from code in this package.
     */
    protected RequestCall(HttpExecutor provider, HttpRequest request) {
        this.provider = provider;
        this.request = request;
    }
    
    public RequestCall setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }
    
    public RequestCall setStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        return this;
    }
    
    public RequestCall setCompleteCallback(CompleteCallback completeCallback) {
		this.completeCallback = completeCallback;
		return this;
	}
    
    /**
     * May be called more than once. Each call runs a new executeRequest with the callbacks set at
     * that moment, and any unset callback is passed as null.
     */
    public <T> TaskHandle execute(Class<T> responseDataType, ResultCallback<T> resultCallback) {
        return provider.executeRequest(request, responseDataType, resultCallback, statusCallback, errorCallback, completeCallback);
    }
    
    /**
     * 请求响应结果回调函数。
     */
    public static interface ResultCallback<T> {
        void onResult(T t);
    }
    
    /**
     * 请求响应异常回调函数。
     */
    public static interface ErrorCallback {
        /**
         * An HttpException thrown here leaves executeRequest, but only after the complete callback
         * has run.
         */
        void onError(Exception e) throws HttpException;
    }
    
    /**
     * 请求响应状态回调函数。
     */
    public static interface StatusCallback {
        void onStatus(int code, String status) throws HttpException;
    }
    public static interface CompleteCallback {
        void onComplete();
    }
}
