/*
 * Call.Factory wrapper that lets a single request use a different base URL through the BaseUrlName
 * header. newCall asks the subclass for a replacement URL and rebuilds the request with it before
 * passing it to the wrapped factory. If the header is missing or the subclass returns null, the
 * request goes through unchanged.
 */
package com.dravator.basic.common.http;

import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class BaseUrlCallFactory implements Call.Factory {
    public static final String HEADER_BASE_URL_NAME = "BaseUrlName";

    private final Call.Factory delegate;

    public BaseUrlCallFactory(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call newCall(Request request) {
        String baseUrlName = request.header(HEADER_BASE_URL_NAME);

        // 没有替换的逻辑
        if (baseUrlName == null) {
            return delegate.newCall(request);
        }

        HttpUrl newBaseUrl = resolveBaseUrl(baseUrlName, request);
        // 替换的逻辑里面没有找到对应的，那么直接当作没有动态url来处理
        if (newBaseUrl == null) {
            return delegate.newCall(request);
        }
        // 如果有，那么就用新的url重新构造请求
        Request newReq = request.newBuilder()
                .url(newBaseUrl)
                .build();
        return delegate.newCall(newReq);
    }

    /**
     * Must return the complete URL the request should use, not only a host; returning null keeps
     * the original request.
     */
    @Nullable
    protected abstract HttpUrl resolveBaseUrl(String baseUrlName, Request request);
}
