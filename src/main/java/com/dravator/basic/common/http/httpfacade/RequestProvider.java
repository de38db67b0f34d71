/*
 * Each implementation serves one request class and response type. Any exception it throws is
 * caught and reported by HttpExecutor.executeRequest.
 */
package com.dravator.basic.common.http.httpfacade;

/**
 * 具体请求提供器，该类将结合具体的请求参数和响应参数类型。
 */
public interface RequestProvider<RequestType extends HttpRequest, ResponseDataType> {
    TaskHandle execute(RequestType request, RequestCall.ResultCallback<ResponseDataType> resultCallback, RequestCall.StatusCallback statusCallback) throws Exception;
}
