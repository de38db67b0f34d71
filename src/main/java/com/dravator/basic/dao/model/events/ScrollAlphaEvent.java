package com.dravator.basic.dao.model.events;

/**
 * The home page title bar alpha changed
 */
public class ScrollAlphaEvent {

    private float alpha;

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
