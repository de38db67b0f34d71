package com.dravator.basic.dao.model.params.priralor;

/**
 * Id of an event or comment (JSON body)
 */
public class PriraLorIdParam {

    private String id;

    public PriraLorIdParam(String id) {
        this.id = id;
    }
}
