package com.dravator.basic.dao.model.others;

/**
 * Signed login URL of the points mall
 */
public class DuiBaUrlData {

    private boolean success;
    private String baseUrl;

    public boolean isSuccess() {
        return success;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
