/*
 * Pairs a target Fragment with a URL string, both fixed by the constructor and returned as stored,
 * so either may be null.
 */
package com.dravator.basic.dao.model.events;

import androidx.fragment.app.Fragment;

/**
 * A web page is to load another URL
 */
public class RefreshUrlEvent {

    private Fragment fragment;
    private String url;

    public RefreshUrlEvent(Fragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getUrl() {
        return url;
    }
}
