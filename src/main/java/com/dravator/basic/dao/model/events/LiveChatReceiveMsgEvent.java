/*
 * Wraps one received XYMsgBean, fixed at construction; getMsgBean returns that same object, not a
 * copy.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

/**
 * A live chat message arrived
 */
public class LiveChatReceiveMsgEvent {

    private XYMsgBean msgBean;

    public LiveChatReceiveMsgEvent(XYMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public XYMsgBean getMsgBean() {
        return msgBean;
    }
}
