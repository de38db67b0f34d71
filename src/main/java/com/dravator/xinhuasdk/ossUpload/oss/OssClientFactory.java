/*
 * Builds Alibaba Cloud OSS clients and caches one per endpoint string in a static map shared by
 * every builder. A caller gets a builder from builder(context), sets the endpoint plus either an
 * STS token or an access id and key, then calls build. build returns the cached client when the
 * endpoint is already present. Otherwise it picks a credential provider, creates the client with a
 * fixed ClientConfiguration and stores it under that endpoint.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

/**
 * <p>
 * 文件描述：OSSClient的创建工厂，生成OssClient后，进行相同的缓存<br>
 */
public class OssClientFactory {
    /**
     * Keyed only by endpoint, so credentials given to a later builder for an endpoint already in
     * the map are not used; no code here removes entries.
     */
    private static ConcurrentHashMap<String, OSSClient> clientCache = new ConcurrentHashMap<>();
    public static OssClientBuilder builder(Context context){
        return new OssClientBuilder(context);
    }

    public static class OssClientBuilder {
        private Context context;
        private String accessId;
        private String accessKey;
        private String endPoint;
        private String stsToken;
        private TokenDecoder credentialProvider;
        private RequestParams federationConfig;

        public OssClientBuilder(Context context) {
            this.context = context;
        }

        public String getAccessId() {
            return accessId;
        }

        public String getAccessKey() {
            return accessKey;
        }

        /**
         * Package-private and called from build only when a new client is created.
         */
        ClientConfiguration createClientConfiguration(){
            ClientConfiguration conf = new ClientConfiguration();
            // 两项超时各15秒，最大并发请求数5，失败不重试
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(0);
            return conf;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getStsToken() {
            return stsToken;
        }

        public TokenDecoder getCredentialProvider() {
            return credentialProvider;
        }

        public RequestParams getFederationConfig() {
            return federationConfig;
        }

        public OssClientBuilder setAccessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        public OssClientBuilder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public OssClientBuilder setEndPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public OssClientBuilder setStsToken(String stsToken) {
            this.stsToken = stsToken;
            return this;
        }

        public OssClientBuilder setCredentialProvider(TokenDecoder credentialProvider) {
            this.credentialProvider = credentialProvider;
            return this;
        }

        public OssClientBuilder setFederationConfig(RequestParams federationConfig) {
            this.federationConfig = federationConfig;
            return this;
        }

        /**
         * 构建OSSClient
         * @return 相同的EndPoint只会返回同一个OSSClient
         */
        public OSS build() {
            if (clientCache == null)clientCache = new ConcurrentHashMap<>();
            // A null or empty endpoint is rejected before any cache lookup, since the endpoint is
            // the cache key.
            if (TextUtils.isEmpty(getEndPoint())){
                throw new IllegalArgumentException("ossEndPoint is null!");
            }
            OSSClient client = null;
            if (clientCache.containsKey(getEndPoint())){
               client = clientCache.get(getEndPoint());
            }else {
                OSSCredentialProvider credentialProvider;
                // A non-empty STS token takes priority over the access id and key; without a
                // token, both id and key are needed, or IllegalArgumentException is thrown.
                if (TextUtils.isEmpty(getStsToken())) {
                    if (!TextUtils.isEmpty(getAccessId()) && !TextUtils.isEmpty(getAccessKey())) {
                        credentialProvider = new OSSStsTokenCredentialProvider(getAccessId(), getAccessKey(), "");
                    } else {
                        throw new IllegalArgumentException("ossAccessId or ossAccessKey is null!");
                    }
                } else {
                    // The token, decoder and federation config go to StsCredentialProvider
                    // together; the access id and key are not passed on this path.
                    credentialProvider = new StsCredentialProvider(getStsToken(), getCredentialProvider(), getFederationConfig());
                }
                // The client is created with this builder's context, so the cached client keeps
                // the first context given for its endpoint.
                client = new OSSClient(context, getEndPoint(), credentialProvider, createClientConfiguration());
                clientCache.put(getEndPoint(),client);
            }
            return client;
        }
    }
}
