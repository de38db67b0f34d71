package com.dravator.basic.dao.model.others;

/**
 * Title and body that a web page hands over
 */
public class NewsContentBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
