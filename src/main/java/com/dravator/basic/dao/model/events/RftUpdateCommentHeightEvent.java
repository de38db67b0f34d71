/*
 * Reports two int measurements, a toolbar height and an offset, both fixed at construction; the
 * class does no unit conversion or range checks.
 */
package com.dravator.basic.dao.model.events;

/**
 * The radio/TV chat input moved
 */
public class RftUpdateCommentHeightEvent {

    private int toolbarHeight;
    private int offset;

    public RftUpdateCommentHeightEvent(int toolbarHeight, int offset) {
        this.toolbarHeight = toolbarHeight;
        this.offset = offset;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public int getOffset() {
        return offset;
    }
}
