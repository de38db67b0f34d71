/*
 * Mutable holder for one upload's OSS settings: an access id and key or an STS token with its
 * credential provider and federation config, a fixed endpoint, and three PathResolver hooks.
 * OssUploader fills any empty or null field from OssGlobalConfig's current config. It then uses
 * the endpoint resolver to pick a per-file endpoint and the other two resolvers to derive the
 * request's bucket name and object key.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * <p>
 * 文件描述：Oss上传配置信息<br>
 */
public class OssConfig {
    private String ossAccessId;
    private String ossAccessKey;
    /**
     * OssUploader passes this resolver's output as the bucket name of a multipart request, not as
     * the object key.
     */
    private PathResolver objectKeyResolver;
    private String ossEndPoint;
    private PathResolver ossEndPointResolver;
    /**
     * OssUploader uses this resolver's output as the object key of the request.
     */
    private PathResolver netUrlResolver;

    private TokenDecoder credentialProvider;
    /**
     * 阿里云安全令牌STS
     */
    private String ossStsToken;
    private RequestParams federationConfig;

    public String getOssAccessId() {
        return ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public PathResolver getObjectKeyResolver() {
        return objectKeyResolver;
    }

    /**
     * The getter and setter names drop the oss prefix that the field uses.
     */
    public String getEndPoint() {
        return ossEndPoint;
    }

    public PathResolver getEndPointResolver() {
        return ossEndPointResolver;
    }

    public PathResolver getNetUrlResolver() {
        return netUrlResolver;
    }

    public String getStsToken() {
        return ossStsToken;
    }

    public TokenDecoder getCredentialProvider() {
        return credentialProvider;
    }

    public RequestParams getFederationConfig() {
        return federationConfig;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public void setObjectKeyResolver(PathResolver objectKeyResolver) {
        this.objectKeyResolver = objectKeyResolver;
    }

    public void setEndPoint(String endPoint) {
        this.ossEndPoint = endPoint;
    }

    public void setEndPointResolver(PathResolver endPointResolver) {
        this.ossEndPointResolver = endPointResolver;
    }

    public void setNetUrlResolver(PathResolver netUrlResolver) {
        this.netUrlResolver = netUrlResolver;
    }

    public void setStsToken(String ossStsToken) {
        this.ossStsToken = ossStsToken;
    }

    public void setCredentialProvider(TokenDecoder credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public void setFederationConfig(RequestParams federationConfig) {
        this.federationConfig = federationConfig;
    }
}
