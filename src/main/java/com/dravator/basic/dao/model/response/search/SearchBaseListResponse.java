package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * Search answer whose data holds one page of results of type T.
 */
public class SearchBaseListResponse<T> extends BaseResponse {

    private ListData<T> data;

    public SearchBaseListResponse() {
    }

    public ListData<T> getData() {
        return data;
    }

    public static class ListData<T> {

        private List<T> list;

        public ListData() {
        }

        public List<T> getList() {
            return list;
        }
    }
}
