/*
 * Backs a news detail screen: article detail, collect and praise toggles, related recommendations,
 * and following or unfollowing a media source. Request methods pair params with a logic class and
 * call request. handleSuccessReply dispatches the reply to the view by comparing the action with
 * those class names, and handleError forwards failures. Related content is requested only under a
 * condition on the application, and requestHtml works outside this flow on its own thread.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.http.HttpRequest;

public class NewsDetailPresenter extends BasePresenter<DetailWrapper.View> implements DetailWrapper.Presenter {

    /**
     * It is 0 by default and is written only by setContentType.
     */
    private int mContentType;

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        // A reply whose action matches no branch is ignored, so a new logic class needs both a
        // request method and a branch here.
        if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddCollectLogic.class.getName().equals(action)) {
            mView.handleAddCollect((CommonResponse) result);
        } else if (CancelCollectLogic.class.getName().equals(action)) {
            mView.handleCancelCollect((CommonResponse) result);
        } else if (GetRelatedRecomListLogic.class.getName().equals(action)) {
            // The related-recommendation reply is cast to NewsContentResult before reaching
            // handleRelatedContent.
            mView.handleRelatedContent((NewsContentResult) result);
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            NewsPraiseBean bean = (NewsPraiseBean) result;
            mView.handleAddPraise(bean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // Follow and unfollow share FollowMediaParams on the request side and CommonResponse
            // on the reply side. Only the logic class decides which one runs and which view
            // handler fires.
            mView.handleFollowMedia((CommonResponse) result);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleDelMedia((CommonResponse) result);
        }
    }


    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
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
    public void requestRelatedContent(GetRelatedRecomListParams getRelatedRecomListParams) {
        // When BaseApplication's isContains check for "TCAudienceActivity" returns true, no
        // request is made. Neither handleRelatedContent nor handleError is then called for this
        // attempt.
        if (!BaseApplication.instance().isContains("TCAudienceActivity")){
            request(getRelatedRecomListParams, GetRelatedRecomListLogic.class);
        }

    }

    @Override
    public void addPraise(NewsAddPraiseParams addPraiseParams) {
        request(addPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams cancelPraiseParams) {
        // Cancel reuses NewsAddPraiseParams; NewsCancelPraiseLogic is what makes this a cancel.
        request(cancelPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams delMediaParams) {
        request(delMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void setContentType(int contenTypeId) {
        mContentType = contenTypeId;
    }

    @Override
    public void requestHtml(String url) {

        // The fetch runs on a new plain Thread so the network call does not block the caller, and
        // each call starts another thread. The result is parsed there into UarBaseResponse without
        // being posted to the view or back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpRequest httpRequest = HttpRequest.getInstance();
                new HttpRequest.RequestBuilder2().setUrl(url).applyBaseUrl();
                String result = httpRequest.get();
                UarBaseResponse arBaseResponse = JsonParser.fromJson(result, UarBaseResponse.class);
            }
        }).start();
    }
}
