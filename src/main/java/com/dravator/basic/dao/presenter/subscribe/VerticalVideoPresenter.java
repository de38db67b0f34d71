/*
 * Presenter for the vertical video screen, serving both news content and media content. It covers
 * detail loading, comments, collect and praise, deleting an item and following a media account.
 * Every action calls request with its params and a logic class. handleSuccessReply tests the
 * reply's logic name against class names in order and calls the first matching view callback. News
 * and media variants of collect and praise share the same view callbacks.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;

public class VerticalVideoPresenter extends BasePresenter<VerticalVideoWrapper.View> implements VerticalVideoWrapper.Presenter {

    private int mContentType;


    public VerticalVideoPresenter(Context context, VerticalVideoWrapper.View view) {
        super(context, view);
        // The view receives this presenter before construction returns, so the two are linked
        // without a separate setup call.
        view.setPresenter(this);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success,logicName,errorCode,errorMsg);
    }


    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P extra) {
        // Branches are tested top to bottom and the first match wins, and names matching no branch
        // are ignored. Each cast assumes its logic class returns the type named, or a
        // ClassCastException is thrown.
        if (RequestNewsDetailLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddCollectLogic.class.getName().equals(requestLogic)) {
            mView.handleAddCollect((CommonResponse) result);
        } else if (CancelCollectLogic.class.getName().equals(requestLogic)) {
            mView.handleCancelCollect((CommonResponse) result);
        } else if (GetRelatedRecomListLogic.class.getName().equals(requestLogic)) {
            // related recommendations are not passed to the view
        } else if (AddCommentLogic.class.getName().equals(requestLogic)) {
            mView.handleAddComment((CommonResponse) result);
        } else if (NewsAddPraiseLogic.class.getName().equals(requestLogic)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (NewsCancelPraiseLogic.class.getName().equals(requestLogic)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (TextUtils.equals(requestLogic, MediaDelPraiseLogic.class.getName())) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (TextUtils.equals(MediaAddPraiseLogic.class.getName(), requestLogic)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (TextUtils.equals(MediaAddCollectLogic.class.getName(), requestLogic)) {
            mView.handleAddCollect((CommonResponse) result);
        } else if (TextUtils.equals(MediaDelCollectLogic.class.getName(), requestLogic)) {
            mView.handleCancelCollect((CommonResponse) result);
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), requestLogic)) {
            // Media content detail arrives as MediaBean, unlike the NewsDetailResult of news
            // detail.
            mView.handleMediaContentDetail((MediaBean) result);
        } else if (TextUtils.equals(DeletePaiPaiLogic.class.getName(), requestLogic)) {
            mView.handleDeletePai((CommonResponse) result);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), requestLogic)) {
            // The extra is cast to FollowMediaParams and given to the view along with the follow
            // response.
            mView.handleFollowMedia((CommonResponse) result,((FollowMediaParams)extra));
        } else if(MediaAddPraiseLogic.class.getName().equals(requestLogic)){
            mView.handleMediaAddPraise((NewsPraiseBean)result);
        } else if(MediaDelPraiseLogic.class.getName().equals(requestLogic)){
            mView.handleMediaDelPraise((NewsPraiseBean)result);
        }
    }

    @Override
    public void setContentType(int type) {
        mContentType = type;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams,RequestNewsDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams addCollectParams) {
        request(addCollectParams, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams cancelCollectParams) {
        request(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public void addComment(AddCommentParams addCommentParams) {
        request(addCommentParams, AddCommentLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams addPraiseParams) {
        request(addPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams addPraiseParams) {
        // Cancelling also uses NewsAddPraiseParams; only the logic class makes it a cancel.
        request(addPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestMediaContentDetail(MediaContentDetailParams params) {
        request(params,RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestMediaAddPraise(AddPraiseParams addPraiseParams) {
        // Does the same as mediaAddPraise. Both send AddPraiseParams with MediaAddPraiseLogic, so
        // both replies arrive through the same branch of handleSuccessReply.
        request(addPraiseParams, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestMediaDelPraise(AddPraiseParams addPraiseParams) {
        // Does the same as mediaDelPraise; both send AddPraiseParams with MediaDelPraiseLogic.
        request(addPraiseParams, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams addCollectParams) {
        request(addCollectParams, MediaAddCollectLogic.class);
    }

    @Override
    public void requestMediaDelCollect(MediaAddCollectParams addCollectParams) {
        // Removal reuses MediaAddCollectParams; the logic class alone decides between add and
        // delete.
        request(addCollectParams, MediaDelCollectLogic.class);
    }

    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        request(params, DeletePaiPaiLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // The reply reaches the view through handleFollowMedia, with extra cast to
        // FollowMediaParams.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams, MediaDelPraiseLogic.class);
    }
}
