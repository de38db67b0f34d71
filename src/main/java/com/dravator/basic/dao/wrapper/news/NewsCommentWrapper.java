/*
 * Defines the two-sided contract for a screen that shows a news item and its comments, for regular
 * news and for media content. A View calls the Presenter's request methods, each of which takes
 * one params object and returns nothing, so every result has to reach the View through one of its
 * handle methods.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddMediaCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.RequestMCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the NewsComment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NewsCommentWrapper {
    /**
     * Requests fall into two families, each with its own params types: news detail and comments,
     * and media detail and comments.
     */
    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams newsDetailParams);
        void requestCommentListLogic(CommentListParams composeListLogic);
        void addComment(AddCommentParams addCommentParams);
        void requestMediaNewsDetail(MediaContentDetailParams mediaContentDetailParams);
        void addMComment(AddMediaCommentParams addMediaCommentParams);
        void requestMCommentList(RequestMCommentListParams commentListParams);
    }

    /**
     * IBaseView's type parameter ties this View to this contract's Presenter and not to another
     * screen's.
     */
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult arg);
        void handleCommentListParams(CommentListResult arg);
        void handleAddComment(CommonResponse arg);
        void handleMediaNewsDetail(MediaBean arg);
        void handleMCommentList(MediaCommentResult arg);
    }
}
