/*
 * Process-wide static settings shared by every report task. initialize sets appKey and appSecret,
 * the init response or its cache sets appId, platformId and behaviorHost, and updateUserInfo sets
 * userId. None of these is persisted here.
 */
package com.dravator.module_uar.statistic;

public class StatisticConfig {
    public static final String SDK_TAG = "statistic";
    public static String appId;
    public static String platformId;
    public static String appKey;
    public static String appSecret;
    public static String defaultTag = "default";
    public static String pageSource;
    public static boolean initSuccess;

    private static boolean debugMode = false;
    /**
     * Read by TaskQueue.enqueue: when false, new tasks are dropped, while tasks already queued
     * still run.
     */
    private static boolean enabled = true;
    /**
     * Both values stay 0 until set, and they are sent inside every LoginBehavior.
     */
    private static long gcStartTime = 0;
    private static long gcDuration = 0;
    private static String clientId;
    private static String userId;
    public static String sdkVersion;
    /**
     * When filled by init, this ends with "/_base/".
     */
    public static String behaviorHost;
    public static String initHost;
    public static String recommendHost;

    public static long getGcDuration() {
        return gcDuration;
    }

    public static long getGcStartTime() {
        return gcStartTime;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getUserId() {
        return userId;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setDebugMode(boolean debugMode) {
        StatisticConfig.debugMode = debugMode;
    }

    public static void setGcDuration(long gcDuration) {
        StatisticConfig.gcDuration = gcDuration;
    }

    public static void setGcStartTime(long gcStartTime) {
        StatisticConfig.gcStartTime = gcStartTime;
    }

    public static void setEnabled(boolean enabled) {
        StatisticConfig.enabled = enabled;
    }

    public static void setClientId(String clientId) {
        StatisticConfig.clientId = clientId;
    }

    public static void setUserId(String userId) {
        StatisticConfig.userId = userId;
    }

}
