/*
 * Serves a comment and detail screen for two kinds of content: ordinary news and media content,
 * each with its own detail, comment-list and add-comment requests. Each public request method
 * pairs its params with one logic class and calls request. handleSuccessReply later matches the
 * reply's action against those class names and calls the view method for that kind of result.
 * mContentType is held for callers through its getter and setter and plays no part in the
 * requests.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.RequestCommentListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.AddMCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MCommentListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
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
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsCommentWrapper;

public class NewsCommentDetailPresenter extends BasePresenter<NewsCommentWrapper.View> implements NewsCommentWrapper.Presenter {


    /**
     * Content type chosen by the caller. It is 0 until setmContentType runs, and only
     * getmContentType reads it.
     */
    private int mContentType;


    public NewsCommentDetailPresenter(Context context, NewsCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        // The cast in each branch assumes the result type produced by that logic class. An action
        // matching none of the branches is ignored.
        if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (RequestCommentListLogic.class.getName().equals(action)) {
            mView.handleCommentListParams((CommentListResult) result);
        } else if (AddCommentLogic.class.getName().equals(action)) {
            // Both add-comment paths, news here and media below, end in handleAddComment. The view
            // therefore receives the same callback and cannot tell from it which kind of comment
            // was posted.
            mView.handleAddComment((CommonResponse) result);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(action)) {
            mView.handleMediaNewsDetail((MediaBean) result);
        } else if (AddMCommentLogic.class.getName().equals(action)) {
            mView.handleAddComment((CommonResponse) result);
        } else if (MCommentListLogic.class.getName().equals(action)) {
            // Media comments come back as MediaCommentResult through handleMCommentList, separate
            // from the news CommentListResult path above.
            mView.handleMCommentList((MediaCommentResult) result);
        }
    }


    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
    }


    public int getmContentType() {
        return mContentType;
    }

    public void setmContentType(int mContentType) {
        this.mContentType = mContentType;
    }

    @Override
    public void requestCommentListLogic(CommentListParams composeListLogic) {
        request(composeListLogic, RequestCommentListLogic.class);
    }

    @Override
    public void addComment(AddCommentParams addCommentParams) {
        request(addCommentParams, AddCommentLogic.class);
    }

    @Override
    public void requestMediaNewsDetail(MediaContentDetailParams mediaContentDetailParams) {
        request(mediaContentDetailParams, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void addMComment(AddMediaCommentParams addMediaCommentParams) {
        request(addMediaCommentParams, AddMCommentLogic.class);
    }

    @Override
    public void requestMCommentList(RequestMCommentListParams commentListParams) {
        request(commentListParams, MCommentListLogic.class);
    }
}
