/*
 * Pairs a may-refresh flag with an int type, both fixed at construction; the class itself gives
 * the type values no meaning.
 */
package com.dravator.basic.dao.model.events;

/**
 * Whether the list may be refreshed
 */
public class RefreshOrMoreEvent {

    private boolean canRefresh;
    private int type;

    public RefreshOrMoreEvent(boolean canRefresh, int type) {
        this.canRefresh = canRefresh;
        this.type = type;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public int getType() {
        return type;
    }
}
