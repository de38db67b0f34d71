// Stand-in for Tencent Cloud's QCloudLifecycleCredentials: credentials valid for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    boolean isValid();
}
