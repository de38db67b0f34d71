/*
 * Has the same three parts as XYMsgBean and reuses its DetailBean type for details. With no
 * setters, the fields keep their defaults unless written directly.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.others.XYMsgBean;

/**
 * Message of a chat room list
 */
public class ChatRoomMsgBean {

    private int msgType;
    private String msg;
    private XYMsgBean.DetailBean detail;

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public XYMsgBean.DetailBean getDetail() {
        return detail;
    }
}
