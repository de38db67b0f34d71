/*
 * Push message with a title, content and a PushCustomBean. No constructor or setter fills the
 * fields, so they stay null unless written directly.
 */
package com.dravator.basic.dao.model.notification;

import com.dravator.basic.dao.model.notification.PushCustomBean;

/**
 * Push message
 */
public class PushBean {

    private String title;
    private String content;
    private PushCustomBean custom;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public PushCustomBean getCustom() {
        return custom;
    }
}
