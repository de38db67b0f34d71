package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

/**
 * One page of a PriraLor list, carried as the data of a PriraLorBaseResponse.
 */
public class HSBaseListResponse<T> {

    private List<T> list;

    public HSBaseListResponse() {
    }

    public List<T> getList() {
        return list;
    }
}
