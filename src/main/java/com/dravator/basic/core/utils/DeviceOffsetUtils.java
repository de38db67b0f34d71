/*
 * Returns an extra bottom offset for device models whose upper-cased model name contains the
 * listed marker: 72 when it matches, otherwise 0.
 */
package com.dravator.basic.core.utils;

import android.os.Build;

/**
 * 特定机型需要额外的底部偏移
 */
public class DeviceOffsetUtils {

    public static int getModelOffset() {
        int result = 0;
        String model = Build.MODEL;
        String upperCase = model.toUpperCase();
        if (upperCase.contains("TECNO CF8")) {
            result = 72;
        }
        return result;
    }

}
