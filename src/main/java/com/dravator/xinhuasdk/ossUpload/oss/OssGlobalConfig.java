/*
 * Keeps one process-wide OssConfig in a static field, which OssUploader reads when it fills in
 * missing settings. Callers chain the builder's setters and then call apply, which builds a new
 * OssConfig and replaces current. Nothing is visible until apply runs, and getCurrent returns null
 * before the first apply.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * <p>
 * 文件描述：OSSClient全局配置信息，设置一次使用全部<br>
 */
public class OssGlobalConfig {
    /**
     * An OssUploader built with a null config uses this object directly and may write missing
     * values into it.
     */
    private static OssConfig current;
    public static OssConfig getCurrent(){
        return current;
    }

    public static class OssConfigBuilder {
        private String ossAccessId;
        private String ossAccessKey;
        private PathResolver objectKeyResolver;
        private String ossEndPoint;
        private PathResolver netUrlResolver;
        private TokenDecoder credentialProvider;
        private String ossStsToken;
        private RequestParams federationConfig;

        /**
         * Each apply creates a fresh OssConfig, so uploaders already holding the previous one keep
         * it. The builder sets no endpoint resolver, so that field of the applied config stays
         * null.
         */
        public void apply(){
            OssConfig config = new OssConfig();
            config.setOssAccessId(ossAccessId);
            config.setOssAccessKey(ossAccessKey);
            config.setObjectKeyResolver(objectKeyResolver);
            config.setEndPoint(ossEndPoint);
            config.setNetUrlResolver(netUrlResolver);
            config.setStsToken(ossStsToken);
            config.setCredentialProvider(credentialProvider);
            config.setFederationConfig(federationConfig);
            current = config;
        }

        /**
         * Setters return the builder for chaining and only store values; a null or empty value is
         * copied as is.
         */
        public OssConfigBuilder setOssAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public OssConfigBuilder setOssAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public OssConfigBuilder setObjectKeyResolver(PathResolver objectKeyResolver) {
            this.objectKeyResolver = objectKeyResolver;
            return this;
        }

        public OssConfigBuilder setEndPoint(String endPoint) {
            this.ossEndPoint = endPoint;
            return this;
        }

        public OssConfigBuilder setNetUrlResolver(PathResolver netUrlResolver) {
            this.netUrlResolver = netUrlResolver;
            return this;
        }

        public OssConfigBuilder setStsToken(String stsToken) {
            this.ossStsToken = stsToken;
            return this;
        }

        public OssConfigBuilder setCredentialProvider(TokenDecoder credentialProvider) {
            this.credentialProvider = credentialProvider;
            return this;
        }

        public OssConfigBuilder setFederationConfig(RequestParams federationConfig) {
            this.federationConfig = federationConfig;
            return this;
        }
    }

    /**
     * 绑定文件上传属性
     * @return 文件上传属性的创建对象
     */
    public static OssConfigBuilder builder(){
        return new OssConfigBuilder();
    }
}
