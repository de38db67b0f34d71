package com.dravator.basic.dao.model.events;

/**
 * Play state of a vertical video in a detail page
 */
public class DetailVerticalPlayStateEvent {

    private int type;

    public DetailVerticalPlayStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
