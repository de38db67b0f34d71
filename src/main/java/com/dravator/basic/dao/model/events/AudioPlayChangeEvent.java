package com.dravator.basic.dao.model.events;

/**
 * The list audio player changed its state; the hash code names the page that plays
 */
public class AudioPlayChangeEvent {

    private int pageIdentityHashCode;

    public AudioPlayChangeEvent(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }
}
