/*
 * Fetches temporary OSS credentials from a token service when the OSS SDK asks for them.
 * getFederationToken builds an OkHttp request from the url and the optional RequestParams and runs
 * it synchronously. It then turns the body into an StsToken through the decoder or Gson and
 * returns the token's four parts as an OSSFederationToken. Any failure reaches the SDK as a
 * ClientException.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.Gson;

import java.util.HashMap;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StsCredentialProvider extends OSSAuthCredentialsProvider {

    private String url;
    private TokenDecoder decoder;
    private RequestParams request; // 配置向安全令牌服务的请求参数，包括请求方法，请求头及请求体等内容

    public StsCredentialProvider(String url) {
        this(url, null);
    }

    public StsCredentialProvider(String url, @Nullable TokenDecoder decoder) {
        this(url, decoder, null);
    }

    public StsCredentialProvider(String url, @Nullable TokenDecoder decoder, @Nullable RequestParams requestParams) {
        // The base class gets an empty URL; this class keeps its own url, which setAuthServerUrl
        // also updates.
        super("");
        this.url = url;
        this.decoder = decoder;
        this.request = requestParams;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            String method = request != null ? request.method() : RequestParams.METHOD_GET;
            // HttpUrl.parse returns null for an invalid url, and the resulting
            // NullPointerException ends up wrapped as a ClientException.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

            // Query parameters are added only for GET; with POST the params map is ignored and
            // only the body is sent.
            if (request != null && TextUtils.equals(method,RequestParams.METHOD_GET) &&  request.getParams() != null){
                HashMap<String ,String> queryParameters = request.getParams();
                if(!queryParameters.isEmpty()){
                    for (String key: queryParameters.keySet()) {
                        urlBuilder.addQueryParameter(key, queryParameters.get(key));
                    }
                }
            }

            HttpUrl httpUrl = urlBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();

            if(request != null && request.getHeaders() != null && !request.getHeaders().isEmpty()){
                // Headers.of takes the map as name-value pairs.
                requestBuilder.headers(Headers.of(request.getHeaders()));
            }

            RequestBody requestBody = null;

            if(request != null && request.body() != null){
                 // Any body object is serialized to JSON by Gson. OkHttp rejects a body on GET and
                 // requires one on POST, so a POST without a body or a GET with one fails as a
                 // ClientException.
                 requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                         new Gson().toJson(request.body()));
            }

            requestBuilder.method(method, requestBody);
            requestBuilder.url(httpUrl);

            // From here on, request names the OkHttp request and hides the RequestParams field.
            Request request = requestBuilder.build();

            // A new client is created for each token fetch, and execute blocks until the response
            // arrives.
            OkHttpClient httpClient = new OkHttpClient();
            Call call = httpClient.newCall(request);
            Response response = call.execute();

            String stsResponse = null;
            if(response.body() != null){
                stsResponse = response.body().string();
            }

            // Without a decoder the body is parsed by Gson straight into BasicStsToken. A decoder
            // receives the body text, which may be null.
            StsToken stsToken = decoder == null ? new Gson().fromJson(stsResponse, BasicStsToken.class) : decoder.decode(stsResponse);

            // A null token fails here, for example when Gson is given a null or empty body; the
            // token's fields are not checked.
            if (stsToken == null) {
                throw new ClientException("OSS安全令牌数据解析错误");
            }

            String ak = stsToken.getAccessKeyId();
            String sk = stsToken.getAccessKeySecret();
            String token = stsToken.getSecurityToken();
            String expiration = stsToken.getExpiration();
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (Exception e) {
            throw new ClientException(e);
        }
    }

    @Override
    public void setAuthServerUrl(String url) {
        this.url = url;
    }

    public void setDecoder(TokenDecoder decoder) {
        this.decoder = decoder;
    }

    public void setRequest(RequestParams request) {
        this.request = request;
    }
}
