package com.dravator.basic.dao.model.params.news;

/**
 * Dislike of a recommended news, with its reason (JSON body)
 */
public class RecommendNewsDislikeParams {

    private String contentId;
    private String content;
    private String m2oId;

    public RecommendNewsDislikeParams(String contentId, String content) {
        this.contentId = contentId;
        this.content = content;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }
}
