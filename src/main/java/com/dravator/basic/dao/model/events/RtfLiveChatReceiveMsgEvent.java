/*
 * Same shape as LiveChatReceiveMsgEvent but a separate type, so receivers can handle radio/TV chat
 * messages apart from live chat ones by class.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

/**
 * A radio/TV chat message arrived
 */
public class RtfLiveChatReceiveMsgEvent {

    private XYMsgBean msgBean;

    public RtfLiveChatReceiveMsgEvent(XYMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public XYMsgBean getMsgBean() {
        return msgBean;
    }
}
