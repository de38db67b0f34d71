package com.dravator.basic.dao.model.params.priralor;

/**
 * One page of a list (JSON body)
 */
public class PriraLorListParam {

    private int pageNum;

    public PriraLorListParam(int pageNum) {
        this.pageNum = pageNum;
    }
}
