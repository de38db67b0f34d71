package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public class OssSignerFactory {

    public static OSSCredentialProvider create(String accessKeyId, String accessKeySecret, String securityToken) {
        // signContent passes the key pair captured by create and the given content to
        // OSSUtils.sign.
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(accessKeyId, accessKeySecret, content);
            }
        };
    }
}
