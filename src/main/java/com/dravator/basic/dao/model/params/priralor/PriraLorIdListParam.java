package com.dravator.basic.dao.model.params.priralor;

import java.util.List;

/**
 * Ids of several events (JSON body)
 */
public class PriraLorIdListParam {

    private List<String> ids;

    public PriraLorIdListParam(List<String> ids) {
        this.ids = ids;
    }
}
