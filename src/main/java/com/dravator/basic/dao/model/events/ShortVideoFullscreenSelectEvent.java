/*
 * Carries one flag for the full-screen short video channel, fixed by the constructor and read
 * through its getter; the class adds no other state.
 */
package com.dravator.basic.dao.model.events;

/**
 * The full-screen short video channel was (de)selected
 */
public class ShortVideoFullscreenSelectEvent {

    private boolean selectShortVideoFullscreenChannel;

    public ShortVideoFullscreenSelectEvent(boolean selectShortVideoFullscreenChannel) {
        this.selectShortVideoFullscreenChannel = selectShortVideoFullscreenChannel;
    }

    public boolean isSelectShortVideoFullscreenChannel() {
        return selectShortVideoFullscreenChannel;
    }
}
