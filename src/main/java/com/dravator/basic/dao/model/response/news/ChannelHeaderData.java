package com.dravator.basic.dao.model.response.news;



/**
 * One header row of a channel page: type picks the holder, itemData is the list it shows
 * (channels or news items, as the holder casts it).
 */
public class ChannelHeaderData {

    private Object itemData;
    private int type;

    public ChannelHeaderData(int type, Object itemData) {
        this.type = type;
        this.itemData = itemData;
    }

    public ChannelHeaderData() {
    }

    public Object getItemData() {
        return itemData;
    }

    public int getType() {
        return type;
    }

}
