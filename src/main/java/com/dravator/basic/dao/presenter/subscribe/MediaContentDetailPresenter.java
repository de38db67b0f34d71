/*
 * Relays the media content detail screen's requests to their logic classes and routes each reply
 * back to the matching view method. The requests cover detail, related items, praise, collect,
 * follow and article text info. Every request method pairs its params with one logic class and
 * calls the inherited request, and the reply comes back to handleSuccessReply under that logic's
 * name. handleSuccessReply casts the reply to the type that logic is expected to return, so a
 * logic and its branch must agree on that type.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Sends each request of the MediaContentDetail screen to its logic and hands the replies to the view.
 */
public class MediaContentDetailPresenter extends BasePresenter<MediaContentDetailWrapper.View> implements MediaContentDetailWrapper.Presenter {

    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures of every request go to the view unchanged, together with the logic name, so the
        // view can tell which request failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Branches are tried in order and each logic class appears once. A logic name with no
        // branch is dropped without reaching the view.
        if (equalClass(logic, GetRelatedRecomListLogic.class)) {
            mView.handleRelatedContent((NewsContentResult) response);
        } else if (equalClass(logic, RequestMediaContentDetailLogic.class)) {
            mView.handleContentDetail((MediaBean) response);
        } else if (equalClass(logic, MediaDelPraiseLogic.class)) {
            mView.handleDelPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaAddCollectLogic.class)) {
            mView.handleAddCollect((CommonResponse) response);
        } else if (equalClass(logic, MediaDelCollectLogic.class)) {
            mView.handleDelCollect((CommonResponse) response);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            // Follow and unfollow replies both land in handleFollowMedia with only the response,
            // so the call itself does not say which of the two it answers.
            mView.handleFollowMedia((CommonResponse) response);
        } else if (equalClass(logic, DelFollowMediaLogic.class)) {
            mView.handleFollowMedia((CommonResponse) response);
        } else if (equalClass(logic, GetArticlesTxtInfoLogic.class)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        }
    }

    /**
     * Related recommendations take their params type from the module_uar package rather than this
     * one.
     */
    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        request(params, GetRelatedRecomListLogic.class);
    }

    @Override
    public void requestContentDetail(MediaContentDetailParams  params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    /**
     * Adding and removing praise take the same AddPraiseParams. Only the logic class chooses the
     * action, and both replies are read as NewsPraiseBean.
     */
    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    /**
     * Collect and uncollect likewise share MediaAddCollectParams and differ only in logic class.
     */
    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    /**
     * The caller builds the FollowMediaParams for both follow and unfollow; this presenter adds
     * nothing to them.
     */
    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    /**
     * Article text info uses a logic from the news package, and its reply is read as
     * GetArticlesTxtInfoResponse.
     */
    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams  params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }
}
