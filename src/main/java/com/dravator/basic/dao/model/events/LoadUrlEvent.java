package com.dravator.basic.dao.model.events;

/**
 * A web page asks to load a URL
 */
public class LoadUrlEvent {

    private String url;

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
