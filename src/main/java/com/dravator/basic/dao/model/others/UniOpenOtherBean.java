/*
 * Holds an app id and a path, both read-only strings that default to null.
 */
package com.dravator.basic.dao.model.others;

/**
 * Another mini-app to open
 */
public class UniOpenOtherBean {

    private String appId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }
}
