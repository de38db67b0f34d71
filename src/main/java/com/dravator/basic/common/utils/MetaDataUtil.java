package com.dravator.basic.common.utils;

/**
 * Values of the manifest's application meta-data (app keys, channels); null when absent.
 */
public class MetaDataUtil {

    public static String getMetaValue(String key) {
        return DensityUtils.getMetaData(AppContextUtils.getContext(), key);
    }
}
