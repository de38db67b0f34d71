package com.dravator.module_uar.bean.param;

/**
 * Request for content related to one article.
 */
public class GetRelatedRecomListParams {
    private String siteId;
    private String channelId;
    private String deviceId;
    private int pageSize;
    private String userId;
    private String contentId;
    private String keyword;
    private int size;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
