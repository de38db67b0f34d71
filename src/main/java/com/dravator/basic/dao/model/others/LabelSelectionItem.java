/*
 * Holds either a channel or a title, plus an int row type. Each constructor fills one of label and
 * title and leaves the other null.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Row of the channel editor: a title row or a channel
 */
public class LabelSelectionItem {

    private int itemType;
    private ChannelBean label;
    private String title;

    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type leaves label and title as they are, so the caller must keep the type
     * matched to whichever field is set.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ChannelBean getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
