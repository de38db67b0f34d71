/*
 * Resolves request URLs against a shared base URL and turns each RequestType into a request built
 * by RequestFactory and executed on an HttpExecutor, returning a TaskHandle or a status code. The
 * public entry points all go through requestWithHeaders, which resolves the URL and calls
 * dispatch. dispatch picks a builder per method, and the builders share helpers that pull files,
 * listeners and key/value params out of the MultipartPart varargs. The object is a singleton from
 * getInstance, and baseUrl is static, so each getInstance call changes it for all callers. When
 * signEnabled is set, a signature of the body or parts is put into the header map under "sign".
 */
package com.dravator.basic.common.http.client;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.httpfacade.HttpExecutor;
import com.dravator.basic.common.http.httpfacade.RequestFactory;
import com.dravator.basic.common.http.httpfacade.TaskHandle;
import com.dravator.basic.common.utils.EncryptUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import com.dravator.basic.common.http.httpfacade.MultipartPart;
import com.dravator.basic.common.http.httpfacade.RequestType;

public class UrlResolver extends HttpExecutorProvider implements DownloadTask {
    /**
     * Status values returned by requestStatus: success or failure from the handle, plus early
     * exits for an empty URL or missing parts.
     */
    public final static int CODE_SUCCESS = 0;
    public final static int CODE_FAILED = -1;
    public final static int CODE_EMPTY_URL = -2;
    public final static int CODE_EMPTY_PARAMS = -3;
    public final static int CODE_OTHER = -4;
    private final String signKey = "sign";
    private Context context;
    private boolean signEnabled = false;
    /**
     * Holds the executor cached by the provider, so every request from this singleton shares one
     * HTTP client.
     */
    private HttpExecutor executor;
    private static UrlResolver instance;

    /**
     * Static and replaced on every getInstance call after the first, so it always holds the most
     * recently passed base URL.
     */
    private static String baseUrl = "";

    private UrlResolver(Context _context, String __baseUrl) {
        this.context = _context;
        baseUrl = __baseUrl;
        executor = getExecutor(context);
    }

    /**
     * Returns the first part whose value is a download ProgressListener, or null; a null value
     * fails instanceof and is passed over.
     */
    private RequestFactory.DownloadRequest.ProgressListener findProgressListener(MultipartPart... parts) {
        RequestFactory.DownloadRequest.ProgressListener listener = null;
        for (MultipartPart part : parts) {
            Object o = part.getValue();
            if (o instanceof RequestFactory.DownloadRequest.ProgressListener) {
                listener = (RequestFactory.DownloadRequest.ProgressListener) o;
                break;
            }
        }
        return listener;
    }

    /**
     * With no parts, only the headers are sent. Otherwise the parts are JSON-encoded into signed
     * params and the headers, possibly with a sign entry added, go as normal params. signParams
     * returns null for empty headers, so finalParams can be null.
     */
    private TaskHandle postParts(String _url, Map<String, String> headers, MultipartPart... parts) {
        if (parts.length == 0) {
            return RequestFactory.simple(_url).addParams(headers).createCall(executor).execute(String.class, null);
        } else {
            Map<String, String> optParams = partsToMap(parts);

            //构建post表单提交的签名参数
            Map<String, String> finalParams = signParams(headers, parts);

            return RequestFactory.simple(_url).addSignedParams(optParams).
                    addParams(finalParams).createCall(executor).execute(String.class, null);

        }
    }

    /**
     * Sends the first File found among the parts; if no part holds a File, a null file is passed
     * to the upload builder.
     */
    private TaskHandle uploadRequest(String _url, Map<String, String> headers, MultipartPart... parts) {
        if (parts == null || parts.length == 0) {
            return null;
        }
        File toUpload = findFile(parts);
        return RequestFactory.upload(toUpload).withUrl(_url).
                addParams(headers).createCall(executor).execute(String.class, null);
    }

    /**
     * Only a single part is used, as the request body. With signing on, the signature of the JSON
     * text is written into the caller's header map.
     */
    private TaskHandle getJson(String _url, Map<String, String> headers, MultipartPart entity) {
        if (entity == null) {
            return RequestFactory.body(_url).addParams(headers).createCall(executor).execute(String.class, null);
        } else {
            String json = JsonParser.toJson(entity.getValue());
            if (signEnabled) {
                if (!TextUtils.isEmpty(json)) {
                    String sign = EncryptUtils.sign(json.getBytes(), null);
                    headers.put(signKey, sign);
                }
            }
            return RequestFactory.body(_url).setBody(json).addParams(headers).createCall(executor).execute(String.class, null);
        }

    }

    /**
     * parts == null sends an empty text request, but an empty array goes to the else branch and
     * sends "{}".
     */
    private TaskHandle postJson(String _url, Map<String, String> headers, MultipartPart... parts) {
        if (parts == null) {
            return RequestFactory.text(_url).addParams(headers).createCall(executor).execute(String.class, null);
        } else {
            //如果只有一个参数,并且是非基本类型的话,则认为body为json,否则即使只有一个参数,也按map
            String body = null;
            // A single part whose value is not a boxed primitive becomes the whole body, e.g. a
            // bean becomes its JSON. A single Integer 5 with key "n" becomes {"n":5}. The single
            // part's value must be non-null, because getClass is called on it.
            if (parts.length == 1 && !isPrimitiveType(parts[0].getValue().getClass())) {
                body = JsonParser.toJson(parts[0].getValue());
            } else {
                HashMap<String, Object> map = new HashMap<>();
                for (MultipartPart part : parts) {
                    map.put(part.getKey(), part.getValue());
                }
                body = JsonParser.toJson(map);
            }

            if (signEnabled) {
                if (!TextUtils.isEmpty(body)) {
                    String sign = EncryptUtils.sign(body.getBytes(), null);
                    headers.put(signKey, sign);
                }
            }

            return RequestFactory.text(_url).setText(body).addParams(headers).createCall(executor).execute(String.class, null);
        }
    }

    /**
     * Returns the first part value that is a File, or null if there is none.
     */
    private File findFile(MultipartPart... parts) {
        File toUpload = null;
        for (MultipartPart part : parts) {
            Object o = part.getValue();
            if (o instanceof File) {
                toUpload = (File) o;
                break;
            }
        }
        return toUpload;
    }

    private static RequestFactory.MultipartRequest.UploadProgressListener findUploadListener(MultipartPart... parts) {
        RequestFactory.MultipartRequest.UploadProgressListener uploadProgressListener = null;
        for (MultipartPart part : parts) {
            Object o = part.getValue();
            if (null != o && o instanceof RequestFactory.MultipartRequest.UploadProgressListener) {
                uploadProgressListener = (RequestFactory.MultipartRequest.UploadProgressListener) o;
                break;
            }
        }
        return uploadProgressListener;
    }

    /**
     * signedParams is dispatch's max map and may be null. The upload listener, if any, is taken
     * from the parts.
     */
    private TaskHandle postFile(String url, Map<String, String> headers, Map<String, String> signedParams, MultipartPart... parts) {
        if (parts == null || parts.length == 0) {
            return null;
        } else {
            RequestFactory.MultipartRequest.UploadProgressListener listener = findUploadListener(parts);
            return RequestFactory.multipart(parts).withUrl(url).setListener(listener).addSignedParams(signedParams).
                    addParams(headers).createCall(executor).execute(String.class, null);
        }
    }

    /**
     * Without parts, the max map is sent as the signed params. With parts, each non-null part is
     * JSON-encoded and put into that same map, so the caller's map is changed. The headers,
     * possibly signed, then go as normal params.
     */
    private TaskHandle getWithParams(String _url, Map<String, String> headers, Map<String, String> finalParams, MultipartPart... parts) {
        if (parts.length == 0) {
            return RequestFactory.plain(_url).addSignedParams(finalParams).
                    addParams(headers).createCall(executor).execute(String.class, null);
        } else {
            Map<String, String> optParams = collectParams(finalParams, parts);

            //构建get请求提交的签名参数
            Map<String, String> map = signParams(headers, parts);

            return RequestFactory.plain(_url).addSignedParams(optParams).
                    addParams(map).createCall(executor).execute(String.class, null);
        }
    }

    /**
     * This path attaches no headers and no params; only the URL is requested.
     */
    private TaskHandle plainRequest(String _url) {
        return RequestFactory.plain(_url).createCall(executor).execute(String.class, null);
    }

    private TaskHandle postWithParams(String _url, Map<String, String> headers, Map<String, String> finalParams) {
        return RequestFactory.simple(_url).addSignedParams(finalParams).
                addParams(headers).createCall(executor).execute(String.class, null);
    }

    /**
     * The first File part is the save target and the first ProgressListener part receives
     * progress. partsToMap encodes every non-null part, so these two parts are included in the
     * signed params as well.
     */
    private TaskHandle downloadRequest(String url, Map<String, String> headers,
                                       MultipartPart... parts) {
        if (parts == null) {
            return null;
        }
        File saveFile = findFile(parts);
        RequestFactory.DownloadRequest.ProgressListener listener = findProgressListener(parts);
        Map<String, String> optParams = partsToMap(parts);
        return RequestFactory.download(url).setFile(saveFile).setListener(listener).
                addSignedParams(optParams).addParams(headers).createCall(executor).execute(File.class, null);
    }

    /**
     * Only the first call's context is used. Later calls keep the existing instance and only
     * replace the static baseUrl.
     */
    public static UrlResolver getInstance(Context context, String baseUrl) {
        synchronized (UrlResolver.class) {
            if (instance == null) {
                instance = new UrlResolver(context, baseUrl);
            } else {
                UrlResolver.baseUrl = baseUrl;
            }
        }
        return instance;
    }

    private String resolveUrl(String url, String extra) {
        String rUrl = "";
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            rUrl = url;
        } else if (!TextUtils.isEmpty(extra)) {
            rUrl = baseUrl + url + "/" + extra;
        } else {
            rUrl = baseUrl + url;
        }
        return rUrl;
    }

    private TaskHandle dispatch(String url, RequestType method, HashMap<String, String> max, HashMap<String, String> headers,
                                MultipartPart... parts) {

        // A fresh map replaces a null one so that the signing steps can put into it.
        if (headers == null) {
            headers = new HashMap<>();
        }

        TaskHandle handle = null;
        // A method that no case matches leaves the handle null, which callers treat as failure.
        switch (method) {
            case DOWNLOAD:
                handle = downloadRequest(url, headers, parts);
                break;
            case GET:
                // A GET with a non-empty max map goes through getWithParams; otherwise
                // plainRequest ignores both the parts and the headers.
                if (max != null && !max.isEmpty() && max.size() > 0) {
                    handle = getWithParams(url, headers, max, parts);
                } else {
                    handle = plainRequest(url);
                }
                break;
            case GETJSON:
                handle = getJson(url, headers, parts != null && parts.length > 0 ? parts[0] : null);
                break;
            case POST:
                // A non-empty max map takes priority, and the parts are then not sent.
                if (max != null && !max.isEmpty()) {
                    handle = postWithParams(url, headers, max);
                } else {
                    handle = postParts(url, headers, parts);
                }
                break;
            case POSTJSON://使用map和无键参数将强制使用form格式
                handle = postJson(url, headers, parts);
                break;
            case UPLOAD:
                handle = uploadRequest(url, headers, parts);
                break;
            case POSTFILE:
                handle = postFile(url, headers, max, parts);
                break;
        }
        return handle;
    }

    @Override
    public TaskHandle request(String url, String extra, RequestType method, MultipartPart... parts) {
        return requestWithParams(url, extra, method, null, parts);
    }

    /**
     * Checks run in order: missing parts return CODE_EMPTY_PARAMS before the URL is even resolved.
     * After that, a null handle and a failed handle both give CODE_FAILED.
     */
    @Override
    public int requestStatus(String url, String extra, RequestType type, MultipartPart... parts) {
        if (parts == null || parts.length == 0) {
            return CODE_EMPTY_PARAMS;
        }
        String rUrl = "";
        rUrl = resolveUrl(url, extra);
        if (NumberFormatUtils.isEmpty(rUrl)) {
            return CODE_EMPTY_URL;
        }
        TaskHandle handle = dispatch(rUrl, type, null, null, parts);
        if (handle == null) {
            return CODE_FAILED;
        }
        return handle.success ? CODE_SUCCESS : CODE_FAILED;
    }

    @Override
    public TaskHandle requestWithHeaders(String url, String extra, RequestType method, HashMap<String, String> max, HashMap<String, String> header, MultipartPart... parts) {
        TaskHandle handle = null;
        String cUrl = "";
        cUrl = resolveUrl(url, extra);
        // An empty resolved URL returns null without making a request.
        if (TextUtils.isEmpty(cUrl)) {
            return handle;
        }
        return dispatch(cUrl, method, max, header, parts);
    }

    @Override
    public TaskHandle requestWithParams(String url, String extra, RequestType method, HashMap<String, String> max, MultipartPart... parts) {
        return requestWithHeaders(url, extra, method, max, null, parts);
    }

    /**
     * The signature is put into the params map itself, which is then returned. When params is null
     * or empty, null is returned whatever signEnabled is.
     */
    private Map<String, String> signParams(Map<String, String> params, MultipartPart... parts) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        if (signEnabled) {
            StringBuilder builder = new StringBuilder();
            for (MultipartPart part : parts) {
                builder.append(part.getKey()).append("=").append(String.valueOf(part.getValue()));
                builder.append("&");
            }
            String text = builder.toString();
            String content = text.substring(0, text.length() - 2);

            if (!content.isEmpty()) {
                String sign = EncryptUtils.sign(content.getBytes(), null);
                params.put(signKey, sign);
            }
        }
        return params;
    }

    /**
     * Returns null when there are no parts. Otherwise each non-null value is JSON-encoded into the
     * given map or a new one, so ("id", 5) gives "5" while ("name", "a") gives "\"a\"" with
     * quotes.
     */
    private Map<String, String> collectParams(Map<String, String> map, MultipartPart... parts) {
        if (parts == null || parts.length == 0) {
            return null;
        }
        if (map == null) {
            map = new HashMap<>();
        }

        Object value = null;
        for (MultipartPart part : parts) {
            //空参数不会被添加
            value = part.getValue();
            if (value != null) {
                map.put(part.getKey(), JsonParser.toJson(value));
            }
        }
        return map;
    }

    /**
     * Same as collectParams, but always into a new map.
     */
    private Map<String, String> partsToMap(MultipartPart... parts) {
        return collectParams(null, parts);
    }

    public OkHttpClient getClient() {
        // Relies on the executor's tag being the OkHttpClient; any other tag makes the cast throw.
        return (OkHttpClient) executor.getTag();
    }

    public boolean isPrimitiveType(Class c) {
        boolean isPrimitive = false;
        try {
            // Boxed wrappers expose a static TYPE field holding their primitive class.
            // Integer.class therefore gives true, while String.class has no such field and gives
            // false. Void also qualifies, since Void.TYPE is void.class.
            isPrimitive = ((Class<?>) c.getField("TYPE").get(null)).isPrimitive();
        } catch (Exception e) {
            // no TYPE field: not a primitive wrapper
        }
        return isPrimitive;
    }
}
