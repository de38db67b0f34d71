/*
 * Mutable holder of a content's praise data: id, count and state, filled through setters after the
 * no-argument constructor. Any int that is never set stays 0, and the id stays null.
 */
package com.dravator.basic.dao.model.events;

/**
 * The praise of a content changed
 */
public class StateEvent {

    private String id;
    private int praiseCount;
    private int praiseState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }
}
