/*
 * Loads media details by code or by params, loads a channel list by code, and follows or
 * unfollows, each through its own logic class. handleSuccessReply maps the five logic names onto
 * four view callbacks. Both info lookups are cast to MediaBean and meet in handleMediaInfo, while
 * follow and unfollow each get their own callback. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.main.RequestChannelListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;

/**
 * Sends each request of the GetMediaInfoWarpper screen to its logic and hands the replies to the view.
 */
public class GetMediaInfoPresenter extends BasePresenter<GetMediaInfoWarpper.View> implements GetMediaInfoWarpper.Presenter {

    public GetMediaInfoPresenter(Context context, GetMediaInfoWarpper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors of all five requests arrive through this one callback, told apart only by the
        // logic name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestChannelListByCodeLogic.class)) {
            mView.handleChannelListByCode((ChannelListResult) response);
        } else if (equalClass(logic, GetMediaInfoByCodeLogic.class)) {
            // Both info lookups land in handleMediaInfo, so the view gets the same MediaBean
            // callback whether it asked by code or with GetMediaInfoParams.
            mView.handleMediaInfo((MediaBean) response);
        } else if (equalClass(logic, GetMediaInfoLogic.class)) {
            mView.handleMediaInfo((MediaBean) response);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            // Follow and unfollow both return CommonResponse. For example, a reply tagged
            // DelFollowMediaLogic skips this branch and goes to handleDelSubscribe.
            mView.handleAddSubscribe((CommonResponse) response);
        } else if (equalClass(logic, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) response);
        }
    }

    @Override
    public void requestChannelListByCode(ChannelListParams channelListParams) {
        // Uses RequestChannelListByCodeLogic from the main package; its reply is cast to
        // ChannelListResult.
        request(channelListParams, RequestChannelListByCodeLogic.class);
    }

    @Override
    public void getMediaInfoByCode(GetMediaInfoByCodeParams params) {
        request(params, GetMediaInfoByCodeLogic.class);
    }

    @Override
    public void getMediaInfo(GetMediaInfoParams params) {
        request(params, GetMediaInfoLogic.class);
    }

    @Override
    public void addSubscribe(FollowMediaParams params) {
        // addSubscribe and delSubscribe take the same FollowMediaParams, so only the logic class
        // decides whether the call follows or unfollows.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void delSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
