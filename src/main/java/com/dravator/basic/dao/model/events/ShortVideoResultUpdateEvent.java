/*
 * Wraps the updated list of NewsItemBean items. The constructor keeps the caller's list reference,
 * so sender and receivers share one list object.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * The short videos of a list changed
 */
public class ShortVideoResultUpdateEvent {

    private List<NewsItemBean> mNewsList;

    public ShortVideoResultUpdateEvent(List<NewsItemBean> mNewsList) {
        this.mNewsList = mNewsList;
    }

    public List<NewsItemBean> getmNewsList() {
        return mNewsList;
    }
}
