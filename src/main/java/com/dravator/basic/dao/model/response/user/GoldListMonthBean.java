package com.dravator.basic.dao.model.response.user;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of one month: date is the month label, list starts empty and records are added to
 * it.
 */
public class GoldListMonthBean<T extends CreateTimeBean> {

    private String date;
    private List<T> list = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public List<T> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
