/*
 * Sends news, media, praise, collect, follow and list requests for a short-video screen: each
 * public request method passes its params and a logic class to the inherited request, and
 * handleSuccessReply later receives the reply with the logic name and a param object. That method
 * routes each reply to one View callback per logic name, unpacking params where the callback needs
 * a content id or the params themselves. Errors reach the View unchanged through handleError. The
 * class's only state of its own, contentID, is written by mediaAddCollect and mediaDelCollect and
 * read back through getContentID.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import java.util.ArrayList;

public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View> implements NewsShortVideoFragmentWrapper.Presenter {
    /**
     * Content id of the most recent mediaAddCollect or mediaDelCollect call. The replies to those
     * two calls report the content id of their own params.
     */
    private String contentID;
    /**
     * The view is handed to BasePresenter, which holds the mView used by every callback below;
     * nothing here null-checks it, so each callback expects the view to be set.
     */
    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View mView) {
        super(context,mView);
    }

    @Override
    public void addCollect(AddCollectParams params) {
         // The reply returns under AddCollectLogic, where the view also gets the content id from
         // these params.
         request(params,AddCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params,NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        // The reply hands the view getContentIds from these params, rather than the single
        // getContentId used on add.
        request(params,CancelCollectLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // Shares NewsAddPraiseParams with addPraise; only the logic class differs, and both
        // replies pass the whole params object to the view.
        request(params,NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params,RequestNewsDetailLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        // Its reply goes to handleNewsListResult, the same callback used by praised videos, style
        // cards and the two Pai list branches, so the view gets no hint of which request a list
        // came from.
        request(params,RequestNewsListResultLogic.class);
    }
    @Override
    public void requestBannerResult(CarouseListParams params) {

    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams mediaAddCollectParams) {
        // Stored before the request is sent, so getContentID returns the latest id.
        contentID = mediaAddCollectParams.getContentId();
        request(mediaAddCollectParams,MediaAddCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams,MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams mDeletePraiseParams) {
        // Stored before the request is sent, so getContentID returns the latest id.
        contentID = mDeletePraiseParams.getContentId();
        request(mDeletePraiseParams,MediaDelCollectLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams mDeleteCollectParams) {
        request(mDeleteCollectParams,MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        // The reply is cast to MediaBean and passed to handleMediaDetail without any params.
        request(params,RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // The view's handleFollowMedia receives these FollowMediaParams back alongside the
        // CommonResponse.
        request(params,FollowMediaLogic.class);
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params,RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params,RequestStyleCardContentsLogic.class);
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // handleSuccessReply reads getOtherSite from these params, so the param must come back as
        // OtherSiteParams.
        request(params,OtherSiteLogic.class);
    }


    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        // Passes every argument through untouched; no error is filtered or retried here.
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        if (OtherSiteLogic.class.getName().equals(requestLogic)) {
            OtherSiteParams params = (OtherSiteParams) param;
            // Hands the view the site value from the request params along with the result.
            mView.handleOtherSiteInfo((OtherSiteResult) result,params.getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), requestLogic)) {
            mView.handleMediaDetail((MediaBean) result);
        } else if (RequestNewsDetailLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (RequestNewsListResultLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsListResult((NewsContentResult) result);
        } else if (AddCollectLogic.class.getName().equals(requestLogic)) {
            AddCollectParams addCollectParams = (AddCollectParams) param;
            mView.handleAddCollect((CommonResponse) result,addCollectParams.getContentId());
        } else if (CancelCollectLogic.class.getName().equals(requestLogic)) {
            CancelCollectParams cancelCollectParams = (CancelCollectParams) param;
            mView.handleCancelCollect((CommonResponse) result,cancelCollectParams.getContentIds());
        } else if (NewsAddPraiseLogic.class.getName().equals(requestLogic)) {
            NewsAddPraiseParams newsAddPraiseParams = (NewsAddPraiseParams) param;
            mView.handleAddPraise((NewsPraiseBean) result,newsAddPraiseParams);
        } else if (NewsCancelPraiseLogic.class.getName().equals(requestLogic)) {
            NewsAddPraiseParams newsAddPraiseParams = (NewsAddPraiseParams) param;
            mView.handleCancelPraise((NewsPraiseBean) result,newsAddPraiseParams);
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), requestLogic)) {
            // Converts a PaiResult into a news list: each list element becomes the MediaBean of a
            // new NewsItemBean, so three elements give a NewsContentResult with three items. An
            // empty list still yields an empty result; only a null list is reported through
            // handleError, with success true and the code and message carried on the result.
            PaiResult paiResult = (PaiResult) result;
            if (paiResult.getList() != null) {
                NewsContentResult contentResult = new NewsContentResult();
                ArrayList<NewsItemBean> list = new ArrayList<>();
                for (int i = 0; i < paiResult.getList().size(); i++) {
                    NewsItemBean newsItemBean = new NewsItemBean();
                    newsItemBean.setMediaBean(paiResult.getList().get(i));
                    list.add(newsItemBean);
                }
                contentResult.setList(list);
                mView.handleNewsListResult(contentResult);
            } else {
                mView.handleError(true, requestLogic, result._responseCode, result._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), requestLogic)) {
            // Passed on as is when its list is set; a null list is reported like the Pai branch
            // above, as an error with success true.
            NewsContentResult contentResult = (NewsContentResult) result;
            if (contentResult.getList() != null) {
                mView.handleNewsListResult(contentResult);
            } else {
                mView.handleError(true, requestLogic, result._responseCode, result._response);
            }
        } else if (MediaAddPraiseLogic.class.getName().equals(requestLogic)) {
            mView.handleMediaAddPraise((NewsPraiseBean) result);
        }else if (MediaDelPraiseLogic.class.getName().equals(requestLogic)) {
            mView.handleMediaDelPraise((NewsPraiseBean) result);
        }else if (MediaAddCollectLogic.class.getName().equals(requestLogic)) {
            // Uses param, so the id is the one sent with this request.
            mView.handleMediaAddCollect((CommonResponse) result,((MediaAddCollectParams) param).getContentId());
        }else if (MediaDelCollectLogic.class.getName().equals(requestLogic)) {
            // Like the add branch, reads the id from the param, which for this request is also
            // MediaAddCollectParams.
            mView.handleMediaDelCollect((CommonResponse) result,((MediaAddCollectParams) param).getContentId());
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), requestLogic)) {
            mView.handleFollowMedia((CommonResponse) result, (FollowMediaParams) param);
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(requestLogic)) {
            // Praised videos and style cards both arrive as NewsContentResult and share the
            // news-list callback.
            mView.handleNewsListResult( (NewsContentResult) result);
        }else if (RequestStyleCardContentsLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsListResult( (NewsContentResult) result);
        }

    }


    public String getContentID() {
        // Null until mediaAddCollect, mediaDelCollect or setContentID first sets it; afterwards it
        // holds whichever of them ran last, whatever order the replies arrive in.
        return contentID;
    }

    /**
     * Changes the id returned by getContentID.
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
