/*
 * Declares four ways to send a request built from a base URL, an extra path segment, a RequestType
 * and optional MultipartParts; three return a TaskHandle and requestStatus returns an int, while
 * two variants add parameter and header maps.
 */
package com.dravator.basic.common.http.client;

import com.dravator.basic.common.http.httpfacade.MultipartPart;
import com.dravator.basic.common.http.httpfacade.RequestType;
import com.dravator.basic.common.http.httpfacade.TaskHandle;

import java.util.HashMap;

/**
 * Sends a request to a base URL plus an extra path (UrlResolver implements it for HttpService).
 */
public interface DownloadTask {

    TaskHandle request(String url, String extra, RequestType method, MultipartPart... parts);

    int requestStatus(String url, String extra, RequestType type, MultipartPart... parts);

    TaskHandle requestWithHeaders(String url, String extra, RequestType method, HashMap<String, String> params,
                                  HashMap<String, String> headers, MultipartPart... parts);

    TaskHandle requestWithParams(String url, String extra, RequestType method, HashMap<String, String> params,
                                 MultipartPart... parts);
}
