/*
 * Carries a channel id, a programme id and an int type. The constructor fixes all three, and the
 * two ids are read through getters.
 */
package com.dravator.basic.dao.model.events;

/**
 * The radio/TV chat is to be reloaded for a programme
 */
public class RftChatRefreshEvent {

    private String channelId;
    private String mProgramId;
    private int rtfType;

    public RftChatRefreshEvent(String channelId, String mProgramId, int rtfType) {
        this.channelId = channelId;
        this.mProgramId = mProgramId;
        this.rtfType = rtfType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getmProgramId() {
        return mProgramId;
    }
}
