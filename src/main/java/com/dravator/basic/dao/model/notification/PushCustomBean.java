/*
 * Read-only view of a push message's custom part: ids, routing values, flags and contact data. No
 * setter or constructor fills any field, so each getter returns its default (null, 0 or false)
 * until the fields are written directly.
 */
package com.dravator.basic.dao.model.notification;

/**
 * Custom part of a push message
 */
public class PushCustomBean {

    private String id;
    private String type;
    /**
     * Unlike type, which is a String, contentType is an int and reads 0 when absent.
     */
    private int contentType;
    private String mListpattern;
    private String url;
    private String pubUrl;
    /**
     * Held as a String rather than a boolean, so callers compare its text.
     */
    private String isChild;
    private String msgCode;
    private String msgType;
    private String messageId;
    private String createTime;
    private String pushId;
    private String connectionId;
    private String phone;
    private boolean reporterConnection;
    /**
     * Read through isXWMRTCPush, whose name differs in case from this field.
     */
    private boolean xwmRtcPush;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public String getUrl() {
        return url;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPushId() {
        return pushId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isReporterConnection() {
        return reporterConnection;
    }

    public boolean isXWMRTCPush() {
        return xwmRtcPush;
    }
}
