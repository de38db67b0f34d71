package com.dravator.module_uar.bean.response;

/**
 * Data of the hot search response.
 */
public class GetHotSearchListResponse {
    private String body;

    public String getBody() {
        return body;
    }
}
