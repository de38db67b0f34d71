package com.dravator.basic.dao.model.events;

import android.os.Bundle;

/**
 * Community event of a type, with optional data
 */
public class BaseInfoEvent {

    private int type;
    private Bundle bundle;

    public BaseInfoEvent(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
