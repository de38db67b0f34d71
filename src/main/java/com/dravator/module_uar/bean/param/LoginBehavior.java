/*
 * Groups the device info, the gc bean, the client id, the time and the IP address that go along
 * with behaviour and push reports, set through setters only.
 */
package com.dravator.module_uar.bean.param;

/**
 * Client and device state sent with each behaviour.
 */
public class LoginBehavior {
    private DevInfoBean devInfo;
    private GcBean gc;
    private String clientId;
    /**
     * Text here, unlike the long timestamps of KeepAliveParams and PushNewsParams.
     */
    private String timestamp;
    /**
     * Holds whatever string the caller passes, such as the result of NetworkUtil.getIpAddress.
     */
    private String ip;

    public void setDevInfo(DevInfoBean devInfo) {
        this.devInfo = devInfo;
    }

    public void setGc(GcBean gc) {
        this.gc = gc;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
