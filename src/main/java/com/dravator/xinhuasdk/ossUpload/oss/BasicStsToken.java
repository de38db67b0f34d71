/*
 * Holds one STS credential as four plain strings: access key id, secret, security token and
 * expiration. When StsCredentialProvider has no decoder, Gson fills this class from the response
 * JSON by field name, so the JSON keys must match these field names.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public class BasicStsToken implements StsToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as the raw text received; nothing here parses or checks it.
     */
    private String expiration;

    public BasicStsToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    @Override
    public String getExpiration() {
        return expiration;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
