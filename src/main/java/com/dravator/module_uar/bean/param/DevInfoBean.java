/*
 * Plain holder for the device description sent with a behaviour report. It holds the client type,
 * OS name and version, screen size, network type, operator, app version and model. All are
 * strings, set one by one with no checks or defaults, and none has a getter.
 */
package com.dravator.module_uar.bean.param;

/**
 * Device snapshot sent with each behaviour.
 */
public class DevInfoBean {
    private String clientType;
    private String os;
    private String screenSize;
    private String osVersion;
    private String networkType;
    private String operator;
    private String appVersion;
    private String model;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
