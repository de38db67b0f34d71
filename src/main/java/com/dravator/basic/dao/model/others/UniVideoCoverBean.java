package com.dravator.basic.dao.model.others;

/**
 * Video whose cover a mini-app asks for
 */
public class UniVideoCoverBean {

    private String path;

    public String getPath() {
        return path;
    }
}
