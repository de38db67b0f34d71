package com.dravator.basic.dao.model.events;

import androidx.fragment.app.Fragment;

/**
 * A page is to be refreshed (fragment: the page, or null for the current one)
 */
public class RefreshEvent {

    private Fragment fragment;

    public RefreshEvent() {
    }

    public RefreshEvent(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
