/*
 * OkHttp interceptor that adds an MD5 signature to outgoing requests. It collects parameter values
 * from the query string, a form body or a JSON body, removes any apiSign entry and adds a
 * signature computed from the sorted values. Requests with a non-empty filterSignature header pass
 * through unchanged, as do methods other than GET, DELETE and POST, multipart bodies and other
 * bodies that are not text.
 */
package com.dravator.basic.common.http;

import android.text.TextUtils;

import com.dravator.basic.common.utils.Md5Util;
import com.dravator.xinhuasdk.http.HttpBodyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP请求数据签名
 */
public class SignatureInterceptor implements Interceptor {

    public static final String FILTER_SIGNATURE_HEADER = "filterSignature";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The header itself is not removed, so it still goes out with the request.
        if (!TextUtils.isEmpty(originalRequest.header(FILTER_SIGNATURE_HEADER))) {
            return chain.proceed(originalRequest);
        }

        // 原始请求
        Request.Builder builder = originalRequest.newBuilder();
        // 原始请求参数构造
        HttpUrl.Builder httpUrlBuilder = originalRequest.url().newBuilder();
        // 请求类型
        String method = originalRequest.method();
        // 请求参数集合
        List<String> paramList = new ArrayList<>();
        if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            // 获取请求参数
            HttpUrl url = originalRequest.url();
            // A GET or DELETE with no query string is sent unchanged and without a signature.
            if (url.encodedQuery() != null) {
                Set<String> queryNames = url.queryParameterNames();
                // 拼装参数，用于后续加密
                for (String key : queryNames) {
                    // queryParameter returns only the first value of a repeated name, and a name
                    // with no value counts as an empty string. apiSign's value is included because
                    // it is removed only after the values are collected.
                    String value = url.queryParameter(key);
                    paramList.add(value == null ? "" : value);
                }

                httpUrlBuilder.removeAllQueryParameters("apiSign");
                httpUrlBuilder.addEncodedQueryParameter("signature", computeSignature(paramList));
                builder.url(httpUrlBuilder.build());
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            // 获取请求参数
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            boolean isFormBody = originalRequest.body() instanceof FormBody;
            if (isFormBody) {
                FormBody oldFormBody = (FormBody) originalRequest.body();
                boolean hasSignature = false;
                for (int i = 0; i < oldFormBody.size(); i++) {
                    // The signature is computed from decoded values, while the rebuilt body copies
                    // the encoded names and values, so fields keep their original encoding.
                    // apiSign is matched on its encoded name.
                    paramList.add(oldFormBody.value(i));
                    if (!"apiSign".equalsIgnoreCase(oldFormBody.encodedName(i))) {
                        formBodyBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                    }
                    if (Objects.equals(oldFormBody.name(i), "signature")) {
                        hasSignature = true;
                    }
                }
                // A signature field that is already present is kept; a missing one is computed and
                // added after all the other fields.
                if (!hasSignature) {
                    formBodyBuilder.addEncoded("signature", computeSignature(paramList));
                }
                builder.post(formBodyBuilder.build());
            } else {
                // 非FormBody类型
                boolean isTextBody = isTextBody(originalRequest.body());
                if (isTextBody) {
                    // json提交
                    String trustModel = HttpBodyUtils.readBodyString(originalRequest.body());
                    try {
                        JSONObject jsonObject = new JSONObject(trustModel);
                        Iterator<String> keys = jsonObject.keys();
                        boolean hasSignature = false;
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString turns nested objects and arrays into their JSON text, so
                            // each one enters the sort as a single string. Key order doesn't
                            // matter because the values are sorted.
                            paramList.add(jsonObject.optString(key));
                            if (Objects.equals(key, "signature")) {
                                hasSignature = true;
                            }
                        }
                        // apiSign is removed after its value has been collected, so, as in the
                        // other branches, it still affects the signature.
                        jsonObject.remove("apiSign");
                        if (!hasSignature) {
                            jsonObject.put("signature", computeSignature(paramList));
                        }
                        trustModel = jsonObject.toString();
                        String reqBody = trustModel;
                        // The new body keeps the original content type. If the text is not a JSON
                        // object, the exception is printed and the original body is sent without a
                        // signature.
                        builder.post(RequestBody.create(reqBody, originalRequest.body().contentType()));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (originalRequest.body() instanceof MultipartBody) {
                    // 文件上传,不需要校验文件内容
                }
            }
        }
        // 构造带签名的新请求
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

    /**
     * A body counts as text only if it has a content type that HttpBodyUtils classifies as text; a
     * null body or a body with no content type returns false.
     */
    private boolean isTextBody(RequestBody body) {
        if (body != null) {
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                return HttpBodyUtils.isTextType(mediaType);
            }
        }
        return false;
    }

    /**
     * Sorts the values as strings and hashes their concatenation: values x, 10 and 9 sort to 10,
     * 9, x, so the string hashed is 109x.
     */
    private String computeSignature(List<String> paramList) {
        if (!paramList.isEmpty()) {
            //对参数按字母顺序排序
            Collections.sort(paramList);
        }
        // 拼装参数，用于后续加密
        StringBuffer md5Buffer = new StringBuffer();
        for (String param : paramList) {
            md5Buffer.append(param);
        }
        return Md5Util.md5(md5Buffer.toString());
    }
}
