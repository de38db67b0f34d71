/*
 * Describes one push message report: the document id and title, a status code, a time, and the
 * app, platform, device and user ids. It nests a LoginBehavior that carries client and device
 * state, and it is filled through setters only.
 */
package com.dravator.module_uar.bean.param;

/**
 * Report of a push message received (status 2) or opened (status 1).
 */
public class PushNewsParams {
    private String docId;
    private String docTitle;
    /**
     * A primitive int, so it is 0 until setStatus is called.
     */
    private int status;
    /**
     * A long here, unlike the text timestamp inside LoginBehavior.
     */
    private long timestamp;
    private String appId;
    private String platformId;
    private String deviceId;
    private String userId;
    /**
     * The nested client and device state stays null until setLoginBehavior is called.
     */
    private LoginBehavior loginBehavior;

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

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

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }
}
