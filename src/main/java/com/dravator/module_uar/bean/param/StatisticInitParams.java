/*
 * Collects the app key, platform, time and package name sent when the statistic SDK starts, set
 * through setters only.
 */
package com.dravator.module_uar.bean.param;

/**
 * Body of the SDK init request.
 */
public class StatisticInitParams {
    private String appKey;
    private String platform;
    /**
     * Text, not a number, so the caller decides its format.
     */
    private String timestamp;
    private String packageName;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
