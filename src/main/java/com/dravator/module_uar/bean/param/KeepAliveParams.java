/*
 * Holds the app, platform, device and user ids plus a time for one heartbeat report, filled
 * through setters only, since the class has no getters.
 */
package com.dravator.module_uar.bean.param;

/**
 * Heartbeat report.
 */
public class KeepAliveParams {
    private String appId;
    private String platformId;
    private String deviceId;
    private String userId;
    /**
     * A primitive long, so it is 0 when setTimestamp is never called.
     */
    private long timestamp;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
