/*
 * Immutable carrier of three values for auto play: the list position, a full-screen flag and an
 * item id. The constructor sets each one, and each is read through a getter.
 */
package com.dravator.basic.dao.model.events;

/**
 * Auto play of the next video of a list
 */
public class NewsListVideoAutoPlayEvent {

    private int position;
    private boolean backFullScreen;
    private String id;

    public NewsListVideoAutoPlayEvent(int position, boolean backFullScreen, String id) {
        this.position = position;
        this.backFullScreen = backFullScreen;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }

    public String getId() {
        return id;
    }
}
