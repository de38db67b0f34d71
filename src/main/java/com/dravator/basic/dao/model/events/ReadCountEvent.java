/*
 * Stores the read NewsItemBean reference, which is set once in the constructor and held as given.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A content was read
 */
public class ReadCountEvent {

    private NewsItemBean newsItemBean;

    public ReadCountEvent(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }
}
