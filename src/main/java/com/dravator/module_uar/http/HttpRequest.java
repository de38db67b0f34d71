/*
 * Builds requests for the statistics backend and turns their outcome into a JSON-serialized
 * UarBaseResponse. Callers configure a RequestBuilder2, and its applyBaseUrl stores the builder in
 * the HttpRequest singleton and may update the global StatisticConfig.behaviorHost. get() then
 * sends that stored builder, while post takes a builder and a JSON body directly. Both paths go
 * through execute, which checks connectivity, hands the URL to HttpExecutor, and wraps success or
 * failure in the same response shape. Because the singleton keeps only the last applied builder,
 * applyBaseUrl has to run before get for the intended request.
 */
package com.dravator.module_uar.http;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.statistic.StatisticConfig;
import com.dravator.module_uar.util.ContextUtils;
import com.dravator.module_uar.util.NetworkUtils;
import com.dravator.module_uar.util.StringUtils;
import com.dravator.module_uar.util.UarLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * <desc>
 * 网络请求工具类
 */
public class HttpRequest {

    /**
     * The builder most recently passed through applyBaseUrl; get() reads it, so it is shared by
     * every caller of the singleton.
     */
    private RequestBuilder2 request;
    private String baseUrl = "";

    private HttpRequest() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * creates it exactly once even when callers run concurrently.
     */
    private static class SingletonHolder {
        private static final HttpRequest INSTANCE = new HttpRequest();
    }

    public static HttpRequest getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 默认使用配置的baseUrl
     * 自定义请求接口时
     * base可改为自定义的，否则用配置的
     * 需要改回来
     */
    private void resetBaseUrl() {
        // Copies the global host into this field only when the two differ, so after applyBaseUrl
        // both hold the same value.
        if (!StringUtils.isEqual(StatisticConfig.behaviorHost, baseUrl)) {
            baseUrl = StatisticConfig.behaviorHost;//默认使用配置的baseUrl
        }
    }

    /**
     * 网络请求
     */
    public String get() {
        RequestBuilder2 config = request;
        // Parameters are appended only when present; the loop joins key=value pairs with '&', and
        // Uri.encode escapes each key and value, e.g. {q: "a b"} gives q=a%20b.
        if (!config.params.isEmpty()) {
            String query = "";
            // HashMap iteration order is unspecified, so query pairs may not appear in insertion
            // order.
            for (Map.Entry<String, String> entry : config.params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                query = StringUtils.concat(query,
                        StringUtils.concat(query.equals("") ? "" : "&", Uri.encode(key), "=", Uri.encode(value)));
            }
            // The query is written back into the stored builder's url, so that builder keeps the
            // appended query after this call.
            config.setUrl(StringUtils.concat(config.url, "?", query));
        }
        // The empty JSON argument is what makes execute choose GET.
        return execute("", config);
    }

    public String post(String jsonParams, RequestBuilder2 requestConfig) {
        // If jsonParams is null or empty, execute sends a GET to the builder's url instead of a
        // POST.
        return execute(jsonParams, requestConfig);
    }

    /**
     * Hands a JSON string to the callback based on bodyType: unchanged for TYPE_STRING, parsed
     * into one clazz instance for TYPE_OBJECT, or into an ArrayList of clazz for TYPE_LIST; any
     * other value only logs, and the callback is not called.
     */
    private void deliverResult(String jsonString, Class clazz, int bodyType, HttpCallback callback) {
        switch (bodyType) {
            case BodyType.TYPE_STRING:
                callback.onSuccess(jsonString);
                break;
            case BodyType.TYPE_OBJECT:
                callback.onSuccess(JsonUtils.fromJsonUnchecked(jsonString, clazz));
                break;
            case BodyType.TYPE_LIST:
                callback.onSuccess(JsonUtils.fromJsonList(jsonString, clazz));
                break;
            default:
                UarLogger.logWithTag("statistic", "if you want return object, please use bodyType() set data type");
                break;
        }
    }

    /**
     * 请求接口，返回数据
     */
    private String execute(String jsonParams, RequestBuilder2 requestConfig) {
        // Every handled outcome is reported through this entity serialized by Gson, so callers
        // parse one JSON shape for success and failure.
        UarBaseResponse entity = new UarBaseResponse();
        try {
            // With no connection, no request is made; the result has _success false and
            // _responseCode -1.
            if (!NetworkUtils.isConnected(ContextUtils.getContext())) {
                entity._success = false;
                entity._response = "网络不给力";
                entity._responseCode = -1;
                return new Gson().toJson(entity);
            }
            String response;
            // Empty jsonParams selects GET; anything else is POSTed as the JSON body.
            if (TextUtils.isEmpty(jsonParams)) {
                response = HttpExecutor.getInstance().get(requestConfig.url);
            } else {
                response = HttpExecutor.getInstance().post(requestConfig.url, jsonParams);
            }
            UarLogger.log("request: response:" + response + ", url:" + requestConfig.url);
            // HttpExecutor yields an empty string for non-200 replies and failed reads, and null
            // when its task failed; both end in the failure branch here.
            if (!TextUtils.isEmpty(response)) {
                entity.parseResponse(response);
                entity._success = true;
            } else {
                entity._response = "数据解析失败";
                entity._success = false;
            }
        } catch (JsonSyntaxException e) {
            // A JsonSyntaxException raised in the try block is reported as an unsuccessful entity
            // instead of propagating; other exceptions still reach the caller.
            UarLogger.log("request: ex:" + e.getMessage() + ", url:" + requestConfig.url);
            entity._success = false;
            entity._response = "数据解析错误";
        }
        return new Gson().toJson(entity);
    }

    private void setRequest(RequestBuilder2 request) {
        this.request = request;
    }

    public RequestBuilder2 getRequest() {
        return request;
    }

    /**
     * Per-request settings; get and execute read its url and params, and applyBaseUrl registers it
     * with the singleton.
     */
    public static final class RequestBuilder2 {
        private Map<String, String> params = new HashMap<>();
        private Object body;
        private String url;
        private Class bodyClass;
        private String baseUrl = "";
        /**
         * The body is returned as the raw string unless setBodyType changes this.
         */
        private int bodyType = BodyType.TYPE_STRING;

        /**
         * 如果该接口baseUrl和默认的不同
         */
        public RequestBuilder2 setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * 设置返回结果类型和数据类型
         */
        public <T> RequestBuilder2 setBodyType(@BodyType.BodyTypeDef int bodyType, @NonNull Class<T> cls) {
            this.bodyType = bodyType;
            this.bodyClass = cls;
            return this;
        }

        /**
         * This writes the global host, so it affects every later relative setUrl call, not just
         * this builder. Call it before setUrl. It also makes this builder the one get() sends.
         */
        public RequestBuilder2 applyBaseUrl() {
            // An empty per-builder baseUrl leaves the global host unchanged.
            if (!TextUtils.isEmpty(baseUrl)) {
                StatisticConfig.behaviorHost = baseUrl;
            }
            HttpRequest.getInstance().resetBaseUrl();
            HttpRequest.getInstance().setRequest(this);
            return this;
        }

        /**
         * 添加参数
         */
        public RequestBuilder2 addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder2 setBody(Object o) {
            body = o;
            return this;
        }

        public RequestBuilder2 setUrl(String url) {
            // A value starting with "http" is kept as an absolute URL; anything else is appended
            // to the global host as it stands at this moment, e.g. host H and "/track" give
            // H/track.
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                this.url = url;
            } else {
                this.url = StatisticConfig.behaviorHost + url;
            }
            return this;
        }
    }


}
