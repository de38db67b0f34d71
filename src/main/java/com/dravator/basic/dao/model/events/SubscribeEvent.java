/*
 * Immutable record of a follow change made from a list: an int target, the list position, the item
 * id as a long and the followed flag. The constructor sets all four once, and getters read them.
 */
package com.dravator.basic.dao.model.events;

/**
 * A media account was (un)followed from a list
 */
public class SubscribeEvent {

    private int target;
    private int position;
    private long itemId;
    private boolean subs;

    public SubscribeEvent(int target, int position, long itemId, boolean subs) {
        this.target = target;
        this.position = position;
        this.itemId = itemId;
        this.subs = subs;
    }

    public int getTarget() {
        return target;
    }

    public int getPosition() {
        return position;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isSubs() {
        return subs;
    }
}
