// Stand-in for iFlytek MSC's ResourceUtil: names an offline resource for the engine.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE {
        assets, res, path
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return (type == RESOURCE_TYPE.path ? "fo|" : "fo|" + type.name() + "/") + path;
    }
}
