/*
 * Credential parts that StsCredentialProvider copies into an OSSFederationToken.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public interface StsToken {
    String getSecurityToken();

    String getAccessKeyId();

    String getAccessKeySecret();

    String getExpiration();
}
