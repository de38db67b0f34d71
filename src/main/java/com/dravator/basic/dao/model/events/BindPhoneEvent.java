/*
 * Holds the bound number, set once in the constructor and never changed afterwards.
 */
package com.dravator.basic.dao.model.events;

/**
 * A phone was bound
 */
public class BindPhoneEvent {

    private String phoneNum;

    public BindPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
