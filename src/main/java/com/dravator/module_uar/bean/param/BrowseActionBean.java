/*
 * Record of one user action on a page, filled only through setters. It carries the page source,
 * the x and y position, the referring page, a document id, the page type and the reasons. The
 * coordinates are boxed Doubles and stay null until set, while pageType defaults to 0.
 */
package com.dravator.module_uar.bean.param;

import java.util.List;

/**
 * What was done on a page; actionType is a BrowseType name.
 */
public class BrowseActionBean {
    private String actionType;
    private String pageSource;
    private Double x;
    private Double y;
    private PageInfoBean referrer;
    private String docId;
    private int pageType;
    private List<String> reasonList;
    private String reason;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public void setReferrer(PageInfoBean referrer) {
        this.referrer = referrer;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setReasonList(List<String> reasonList) {
        this.reasonList = reasonList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * actionType takes one of these constant names as text. For example, BrowseType.share.name()
     * gives "share".
     */
    public enum BrowseType {
        open, close, comment, mark, share, like, dislike, disinterest
    }
}
