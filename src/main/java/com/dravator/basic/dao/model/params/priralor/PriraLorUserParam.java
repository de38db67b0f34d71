package com.dravator.basic.dao.model.params.priralor;

/**
 * The member, by phone (JSON body)
 */
public class PriraLorUserParam {

    private String mobile;

    public PriraLorUserParam(String mobile) {
        this.mobile = mobile;
    }
}
