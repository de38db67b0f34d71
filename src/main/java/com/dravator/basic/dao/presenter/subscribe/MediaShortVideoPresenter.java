/*
 * Relays the media short video screen's requests to their logic classes and routes each reply to a
 * view method. It covers two parallel sets of actions: one for news items (detail, praise and
 * collect through news-package logics) and one for media items (detail, praise and collect through
 * subscribe-package logics). It also handles pai lists, publishing and deleting a pai, following a
 * media and reading other-site info. Every request method pairs its params with one logic class
 * and calls the inherited request. handleSuccessReply finds the branch by that class and casts the
 * reply to the type the view method takes, while errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;

/**
 * Sends each request of the MediaShortVideo screen to its logic and hands the replies to the view.
 */
public class MediaShortVideoPresenter extends BasePresenter<MediaShortVideoWrapper.View> implements MediaShortVideoWrapper.Presenter {

    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    /**
     * Each of the 18 logic classes sent by this presenter has exactly one branch, so the order of
     * the chain does not change which view method runs.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestNewsDetailLogic.class)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (equalClass(logic, NewsAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, NewsCancelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, AddCollectLogic.class)) {
            mView.handlePublishPaiPai((CommonResponse) response);
        } else if (equalClass(logic, CancelCollectLogic.class)) {
            mView.handlePublishPaiPai((CommonResponse) response);
        } else if (equalClass(logic, RequestMediaContentDetailLogic.class)) {
            mView.handleMediaDetail((MediaBean) response);
        } else if (equalClass(logic, MediaAddPraiseLogic.class)) {
            mView.handleMediaAddPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaDelPraiseLogic.class)) {
            mView.handleMediaDelPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaAddCollectLogic.class)) {
            mView.handleDelMedia((CommonResponse) response);
        } else if (equalClass(logic, MediaDelCollectLogic.class)) {
            mView.handleDelMedia((CommonResponse) response);
        } else if (equalClass(logic, GetMyPaipaiListLogic.class)) {
            // The user's own pai list, the full pai list and the media news list by type all
            // arrive at handlePaiList as NewsContentResult. The view therefore cannot tell from
            // the call which list it got.
            mView.handlePaiList((NewsContentResult) response);
        } else if (equalClass(logic, ObtainAllPaiLogic.class)) {
            mView.handlePaiList((NewsContentResult) response);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            // Follow replies reach handleFollowMedia together with the FollowMediaParams of the
            // request, so the view gets the request's inputs and not only the response.
            mView.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, OtherSiteLogic.class)) {
            // The other-site value comes from the request params, not the reply, so the view gets
            // the site it asked about alongside the result.
            mView.handleOtherSiteInfo((OtherSiteResult) response, ((OtherSiteParams) params).getOtherSite());
        } else if (equalClass(logic, GetMediaNewsListByTypeLogic.class)) {
            mView.handlePaiList((NewsContentResult) response);
        } else if (equalClass(logic, PublishPaiPaiLogic.class)) {
            mView.handlePublishPaiPai((CommonResponse) response);
        } else if (equalClass(logic, DeletePaiPaiLogic.class)) {
            mView.handleDeletePai((CommonResponse) response);
        } else if (equalClass(logic, DelFollowMediaLogic.class)) {
            // Unfollow also passes the params along, matching the follow branch.
            mView.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        }
    }

    /**
     * News detail goes through the news package's RequestNewsDetailLogic; media detail uses
     * requestMediaDetail below.
     */
    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    /**
     * The params must carry the site, because the success branch reads getOtherSite from them.
     */
    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        request(params, OtherSiteLogic.class);
    }

    /**
     * News praise uses NewsAddPraiseParams for both adding and cancelling; the logic class alone
     * picks the action.
     */
    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    /**
     * News collect and cancel take different params types, AddCollectParams and
     * CancelCollectParams, whereas media collect and uncollect share one type.
     */
    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    /**
     * Media praise uses AddPraiseParams and the subscribe-package logics, separate from the news
     * praise path above.
     */
    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    /**
     * Media collect and uncollect share MediaAddCollectParams; only the logic class differs.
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
     * Only the user's own pai list uses GetMyPaipaiListLogic, while requestAllPaiList below uses
     * ObtainAllPaiLogic. Both reply to handlePaiList.
     */
    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(params, ObtainAllPaiLogic.class);
    }

    /**
     * On success, handleSuccessReply passes the params it receives for this request on to
     * handleFollowMedia.
     */
    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    /**
     * Media news by type feeds the same pai list view method as the two pai list requests.
     */
    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    /**
     * Publishing a pai goes through the record package's PublishPaiPaiLogic with
     * PublishPaipaiParams.
     */
    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        request(params, PublishPaiPaiLogic.class);
    }

    /**
     * Deleting a pai uses the subscribe package's DeletePaiPaiLogic, and its reply goes to
     * handleDeletePai.
     */
    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        request(params, DeletePaiPaiLogic.class);
    }

    /**
     * Unfollow shares FollowMediaParams with requestFollowMedia and reaches the same view method.
     */
    @Override
    public void requestDelMediaFollow(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
