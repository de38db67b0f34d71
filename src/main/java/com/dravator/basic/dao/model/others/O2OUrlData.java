package com.dravator.basic.dao.model.others;

/**
 * Signed login URL of the O2O service
 */
public class O2OUrlData {

    private boolean success;
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}
