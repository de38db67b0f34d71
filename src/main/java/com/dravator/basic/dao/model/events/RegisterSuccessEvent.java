/*
 * Carries the phone number a registration used, set once and read through getPhone.
 */
package com.dravator.basic.dao.model.events;

/**
 * A registration succeeded
 */
public class RegisterSuccessEvent {

    private String phone;

    public RegisterSuccessEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
