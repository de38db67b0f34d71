/*
 * Exposes the code, app id, platform id and behaviour host of the SDK init reply through getters
 * only.
 */
package com.dravator.module_uar.bean.response;

/**
 * Data of the SDK init response.
 */
public class StatisticInitResponse {
    /**
     * A primitive int, so it is 0 when the reply carries no code.
     */
    private int code;
    private String appId;
    private String platformId;
    private String behaviorHost;

    public int getCode() {
        return code;
    }

    public String getAppId() {
        return appId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getBehaviorHost() {
        return behaviorHost;
    }
}
