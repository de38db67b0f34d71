/*
 * Pairs an int share type with the NewsItemBean being shared. Both are fixed at construction and
 * returned as stored, so the bean may be null.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A video asks for the share sheet
 */
public class VideoShareEvent {

    private int type;
    private NewsItemBean bean;

    public VideoShareEvent(int type, NewsItemBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public NewsItemBean getBean() {
        return bean;
    }
}
