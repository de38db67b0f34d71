package com.dravator.basic.common.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every host the code names (the *.example hosts, fixed addresses,
 * third-party REST hosts) at the backend stand-in: system property "backend.url", by default
 * http://127.0.0.1:8080. Each request keeps its path and query; scheme, host and port become the
 * stand-in's, and the host it was meant for travels in the header X-Original-Host. Every place
 * that builds an HTTP client adds this interceptor.
 */
public final class BackendHost implements Interceptor {

    public static final String PROPERTY = "backend.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8080";
    public static final String HEADER_ORIGINAL_HOST = "X-Original-Host";

    public static HttpUrl target() {
        return HttpUrl.get(System.getProperty(PROPERTY, DEFAULT_URL));
    }

    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new BackendHost());
    }

    public static OkHttpClient client() {
        return apply(new OkHttpClient.Builder()).build();
    }

    /**
     * The URL as sent to the stand-in: same path and query, the stand-in's scheme, host and port.
     */
    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl target = target();
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * For clients that are not OkHttp (HttpURLConnection, web view requests); a string that is
     * not an http(s) URL is returned as it is.
     */
    public static String redirect(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl redirected = redirect(url);
        if (redirected.equals(url)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(redirected)
                .header(HEADER_ORIGINAL_HOST, url.host()).build());
    }
}
