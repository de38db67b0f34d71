/*
 * Event carrying a freshly built CollectBean whose only set field is the given id, for cancelling
 * a favorite.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.CollectBean;

/**
 * 传递取消收藏事件
 */

public class CancelCollectionEvent {

    private CollectBean collectBean;

    public CancelCollectionEvent(String id) {
        collectBean = new CollectBean();
        collectBean.setId(id);
    }

    public CollectBean getCollectBean() {
        return collectBean;
    }


}
