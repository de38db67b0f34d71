/*
 * Holds a jump type, a channel id and a link URL. With no setters, the fields keep their defaults
 * (0 or null) unless written directly.
 */
package com.dravator.basic.dao.model.others;

/**
 * Page that a mini-app opens
 */
public class UniNewsDetailBean {

    private int jumpType;
    private String channelId;
    private String linkUrl;

    public int getJumpType() {
        return jumpType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
