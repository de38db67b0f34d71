/*
 * Mutable holder of an item id, a status and a support count, filled through setters; the count is
 * a long.
 */
package com.dravator.basic.dao.model.events.priralor;

/**
 * The support count of an event changed
 */
public class HandShootSupportChangedEvent {

    /**
     * ADD (1) and SUB (-1) are the named status values. A fresh instance holds status 0, which
     * matches neither until setStatus runs.
     */
    public static final int ADD = 1;
    public static final int SUB = -1;

    private String id;
    private int status;
    private long count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
