package com.dravator.basic.dao.model.events;

/**
 * A web page asks for the user (param: the user it names)
 */
public class EntryUserIdEvent {

    private String param;
    private String userId;

    public EntryUserIdEvent(String param, String userId) {
        this.param = param;
        this.userId = userId;
    }

    public String getParam() {
        return param;
    }

    public String getUserId() {
        return userId;
    }
}
