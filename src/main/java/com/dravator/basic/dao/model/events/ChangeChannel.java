/*
 * The chosen ChannelBean is set once by the constructor and only read back afterwards through
 * getChannelBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Another local channel was chosen
 */
public class ChangeChannel {

    private ChannelBean channelBean;

    public ChangeChannel(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
