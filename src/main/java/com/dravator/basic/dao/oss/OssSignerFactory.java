package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.common.utils.j_2;

import p.c_2;
import p.d_2;

public class OssSignerFactory {

    public static c_2 create(String accessKeyId, String accessKeySecret, String securityToken) {
        // b ignores content; every call passes only the three credentials captured by create to
        // j_2.H.
        return new d_2() {
            @Override
            public String b(String content) {
                return j_2.H(accessKeyId, accessKeySecret, securityToken);
            }
        };
    }
}
