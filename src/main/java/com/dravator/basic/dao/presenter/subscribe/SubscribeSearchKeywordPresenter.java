/*
 * Presenter for searching subscribable media. It searches media items, loads style-card media, and
 * follows or unfollows a media account, each through request with a logic class.
 * handleSuccessReply routes a reply by comparing its logic name with each class's name. For follow
 * and unfollow replies it also passes the extra Parcelable to the view as FollowMediaParams.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;

public class SubscribeSearchKeywordPresenter extends BasePresenter<SubscribeSearchKeywordWrapper.View> implements SubscribeSearchKeywordWrapper.Presenter{
    public SubscribeSearchKeywordPresenter(Context context, SubscribeSearchKeywordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P extra) {
        // The extra is cast to FollowMediaParams so the view receives the follow parameters next
        // to the response. Any other Parcelable in extra would throw a ClassCastException.
        if (FollowMediaLogic.class.getName().equals(requestLogic)) {
            mView.handleAddSubscribe((CommonResponse) result,((FollowMediaParams)extra));
        } else if (DelFollowMediaLogic.class.getName().equals(requestLogic)) {
            mView.handleDelSubscribe((CommonResponse) result,((FollowMediaParams)extra));
        }else if(SearchMediaItemLogic.class.getName().equals(requestLogic)){
            // Media search yields SubscribeRecommendListResult, while the style-card request
            // yields NewsContentResult, though both are sent with SearchMediaItemParams.
            mView.handleMediaList((SubscribeRecommendListResult) result);
        } else if(RequestStyleCardMediaLogic.class.getName().equals(requestLogic)){
            mView.handleStyleCardMediaResult((NewsContentResult) result);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestMediaList(SearchMediaItemParams params) {
        request(params, SearchMediaItemLogic.class);
    }

    @Override
    public void requestStyleCardMedia(SearchMediaItemParams params) {
        // Same params type as requestMediaList. Only the logic class selects the reply type and
        // the view callback.
        request(params, RequestStyleCardMediaLogic.class);
    }
}
