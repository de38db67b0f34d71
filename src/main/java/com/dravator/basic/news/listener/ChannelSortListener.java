package com.dravator.basic.news.listener;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/** Receives the channel lists once the label adapters have sorted them. */
public interface ChannelSortListener {

    void setLabels(List<ChannelBean> selectedLabels, List<ChannelBean> unselectedLabels,
                   List<ChannelBean> alwaysSelectedLabels);
}
