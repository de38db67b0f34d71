/*
 * Carries a chosen guide programme together with its channel id, live flag and date index. The
 * constructor takes only the EPGBean; the other values come from setters.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.EPGBean;

/**
 * Another programme of the guide was chosen
 */
public class ChangeProgramEvent {

    private EPGBean epgBean;
    private String belongToChannelId;
    private boolean live;
    private int selectDateIdx;

    /**
     * Until their setters run, belongToChannelId is null, live is false and selectDateIdx is 0.
     */
    public ChangeProgramEvent(EPGBean epgBean) {
        this.epgBean = epgBean;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public String getBelongToChannelId() {
        return belongToChannelId;
    }

    public void setBelongToChannelId(String belongToChannelId) {
        this.belongToChannelId = belongToChannelId;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setSelectDateIdx(int selectDateIdx) {
        this.selectDateIdx = selectDateIdx;
    }
}
