package com.dravator.basic.dao.model.events;

/**
 * The licence of the question service was checked
 */
public class PriraLorLicenseEvent {

    private boolean valid;

    public PriraLorLicenseEvent(boolean valid) {
        this.valid = valid;
    }
}
