package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

/**
 * Pop-up of the home page (null: none)
 */
public class PopEvent {

    private PopDataBean bean;

    public PopEvent(PopDataBean bean) {
        this.bean = bean;
    }

    public PopDataBean getBean() {
        return bean;
    }
}
