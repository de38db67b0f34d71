/*
 * Holds the fields of the install report: platform, app id and name, version name, device id, OS
 * and OS version, channel and brand. All are strings with setters only, and nothing in the class
 * reads them back or checks them.
 */
package com.dravator.module_uar.bean.param;

/**
 * Install report, sent once per app version.
 */
public class FristUpLoadInfoParams {
    private String platformId;
    private String appId;
    private String appName;
    private String versionName;
    private String deviceId;
    private String os;
    private String channel;
    private String brand;
    private String osVersion;

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
