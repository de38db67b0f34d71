/*
 * Carries the edited channel list, the channel to select and a flag, all set once in the
 * constructor. The list reference is kept as given and not copied, so later edits to that list
 * show through getChannelList.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * The channel list was edited
 */
public class ChannelListChangeEvent {

    private ChannelBean selectChannel;
    /**
     * This field is public and has no getter, so receivers read it directly.
     */
    public boolean isChangeChannel;
    private List<ChannelBean> channelList;

    public ChannelListChangeEvent(ChannelBean selectChannel, boolean isChangeChannel, List<ChannelBean> channelList) {
        this.selectChannel = selectChannel;
        this.isChangeChannel = isChangeChannel;
        this.channelList = channelList;
    }

    public ChannelBean getSelectChannel() {
        return selectChannel;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }
}
