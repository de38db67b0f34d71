package com.dravator.basic.dao.model.events;

/**
 * An item of the lists changed
 */
public class NotifyItemChangedEvent {

    private String contentId;

    public NotifyItemChangedEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
