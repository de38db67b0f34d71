package com.dravator.basic.dao.model.events;

/**
 * The user logged in, or switched the current media account
 */
public class LoginSuccessEvent {

    private String userId;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
