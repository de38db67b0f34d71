/*
 * Carries the new phone number as a string, set once; nothing here checks its format.
 */
package com.dravator.basic.dao.model.events;

/**
 * The phone was changed
 */
public class ModifyPhoneEvent {

    private String phoneNum;

    public ModifyPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
