/*
 * Share data from a mini-app: an int type, a title, a summary, a cover and a link URL. With no
 * setters, each field reads null or 0 unless written directly.
 */
package com.dravator.basic.dao.model.others;

/**
 * Share request of a mini-app
 */
public class UniShareBean {

    private int type;
    private String title;
    private String summary;
    private String cover;
    private String linkUrl;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
