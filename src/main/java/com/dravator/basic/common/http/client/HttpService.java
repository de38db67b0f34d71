/*
 * Offers typed and untyped HTTP calls against one encoded base URL, passing each call on to a
 * DownloadTask obtained from the data source. request wraps the raw TaskHandle into a BaseResponse
 * subclass: it parses the JSON body on transport success and copies the message and code on
 * failure. The execute variants, check and requestSimple are thin wrappers that return the handle,
 * the status code or the same typed result. All calls share the resolver created in the
 * constructor.
 */
package com.dravator.basic.common.http.client;

import android.net.Uri;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.httpfacade.TaskHandle;

import java.util.HashMap;

import com.dravator.basic.common.http.httpfacade.MultipartPart;
import com.dravator.basic.common.http.httpfacade.RequestType;

public class HttpService {

    /**
     * Stays null when the constructor gets no data source; every request method calls through it.
     */
    DownloadTask resolver = null;
    private String baseUrl;

    /**
     * The base URL is encoded once here. The resolver is created only when dataSource is given.
     */
    public HttpService(String _baseUrl, DataSource2 dataSource) {
        this.baseUrl = encodeUrl(_baseUrl);
        if (dataSource != null) {
            // The task is created for a fixed media base URL, while the service's own baseUrl is
            // passed separately on each request.
            resolver = dataSource.createTask("https://media.example/");
        }
    }

    public MultipartPart part(String key, Object obj) {
        return new MultipartPart(key, obj);
    }

    public String encodeUrl(String text) {
        return Uri.encode(text, "-![.:/,%?&=]");
    }

    /**
     * Always tries to return an instance of cls, so callers check _success rather than null. The
     * result is null only when cls cannot be instantiated.
     */
    public <T extends BaseResponse> T request(Class<T> cls, RequestType method,
                                              HashMap<String, String> params,
                                              HashMap<String, String> headers,
                                              MultipartPart... parts) {
        T t = null;
        try {
            // An empty instance is made first so that any later failure can still be written into
            // a result object.
            t = cls.newInstance();

            // A null handle, which the resolver returns for an empty resolved URL, or a null
            // resolver throws here and ends in the catch block.
            TaskHandle handle = resolver.requestWithHeaders(baseUrl, null, method, params, headers, parts);

            if (handle.success) {
                t = JsonParser.fromJsonSafe(handle.message, cls);
                // A body that is not valid JSON makes fromJsonSafe return null, so a fresh
                // instance is used and its default status decides _success.
                if (t == null) {
                    t = cls.newInstance();
                }
                // Transport success is not enough: only a parsed status of 200 counts as success,
                // and _response takes the body's msg field.
                t._success = t.status == 200;
                t._response = t.msg;
            } else {
                t._response = handle.message;
                t._responseCode = handle.code;
                t._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or call exception marks the result as failed with a fixed message, unless
            // instantiation itself failed.
            if (t != null) {
                t._success = false;
                t._response = "数据解析错误";
            }
        }
        return t;
    }

    public <T extends BaseResponse> T requestSimple(Class<T> cls, RequestType method,
                                                    HashMap<String, String> max, MultipartPart... parts) {
        // Same as request with no extra headers.
        return request(cls, method, max, null, parts);
    }


    public TaskHandle execute(RequestType method, HashMap<String, String> params, MultipartPart... parts) {
        return resolver.requestWithParams(baseUrl, null, method, params, parts);
    }

    public TaskHandle executeUrl(String url, RequestType method, HashMap<String, String> params) {
        return resolver.requestWithParams(baseUrl, url, method, params);
    }

    public TaskHandle executeWithParts(String uri, RequestType method,
                                       HashMap<String, String> params, MultipartPart... parts) {
        return resolver.requestWithParams(baseUrl, uri, method, params, parts);
    }

    public TaskHandle executeTask(String aapi, RequestType method, MultipartPart... parts) {
        return resolver.request(baseUrl, aapi, method, parts);
    }

    /**
     * Returns one of UrlResolver's CODE_* values instead of a handle.
     */
    public int check(String api, RequestType type, MultipartPart... array) {
        return resolver.requestStatus(baseUrl, api, type, array);
    }
}
