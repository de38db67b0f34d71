/*
 * Backs a screen that lists media groups and lets the user follow or unfollow media. Each of the
 * four request methods pairs its params with one logic class for the base class request, and
 * handleSuccessReply picks the view callback from the logic name. For follow and unfollow, it also
 * casts the params that came back with the reply to FollowMediaParams and hands them to the view
 * next to the response. The view therefore learns which media the reply refers to.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

/**
 * Sends each request of the SubscribeMore screen to its logic and hands the replies to the view.
 */
public class SubscribeMorePresenter extends BasePresenter<SubscribeMoreWrapper.View> implements SubscribeMoreWrapper.Presenter {

    public SubscribeMorePresenter(Context context, SubscribeMoreWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures of all four requests share this one path; the view tells them apart by the
        // logic name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The follow and unfollow branches rely on the params of the reply being the
        // FollowMediaParams given to requestAddSubscribe or requestDelSubscribe. Any other params
        // type would throw ClassCastException on the cast.
        if (equalClass(logic, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, RequestGroupMediaListByCodeLogic.class)) {
            // Group media list and group list replies pass only the result object to the view,
            // without the params.
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) response);
        } else if (equalClass(logic, RequestGroupListByCodeLogic.class)) {
            mView.handleGroupListByCode((MediaGroupListResult) response);
        }
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams params) {
        // The group media list uses MediaItemListParams, while the group list below uses
        // GetGroupListByCodeParams; each params type travels only with its own logic class.
        request(params, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void requestGroupListByCode(GetGroupListByCodeParams params) {
        request(params, RequestGroupListByCodeLogic.class);
    }
}
