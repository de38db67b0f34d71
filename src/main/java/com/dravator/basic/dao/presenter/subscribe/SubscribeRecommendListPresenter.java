/*
 * Presenter for the subscription recommendation screen. It loads the recommended list, follows or
 * unfollows a media account and loads a group's media list. Each of these calls request with a
 * logic class, and handleSuccessReply sends the reply to the view by that class's name. The
 * channel list is fetched differently, through ChannelListHelper with its own callback, and does
 * not pass through handleSuccessReply.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

public class SubscribeRecommendListPresenter extends BasePresenter<SubscribeRecommendListWrapper.View> implements SubscribeRecommendListWrapper.Presenter {
    public SubscribeRecommendListPresenter(Context context, SubscribeRecommendListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P extra) {
        // Replies are matched by the fully qualified logic class name, and unmatched names are
        // ignored. Follow and unfollow both carry a plain CommonResponse, while the group media
        // list reuses SubscribeRecommendListResult.
        if (RequestRecommendListLogic.class.getName().equals(requestLogic)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) result);
        } else if (FollowMediaLogic.class.getName().equals(requestLogic)) {
            mView.handleAddSubscribe((CommonResponse) result);
        } else if (DelFollowMediaLogic.class.getName().equals(requestLogic)) {
            mView.handleDelSubscribe((CommonResponse) result);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(requestLogic)) {
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) result);
        }
    }

    @Override
    public void requestRecommendList() {
        request(RequestRecommendListLogic.class);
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
    public void requestGroupMediaList(MediaItemListParams params) {
        request(params, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // The helper hands the loaded ChannelListResult to onResult. This path uses neither
        // request nor handleSuccessReply, so the logic-name dispatch above does not apply.
        ChannelListHelper.loadChannelListAsync(context, params, new ChannelListHelper.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                // The callback runs asynchronously, so mView is checked for null before
                // forwarding. With a null view the result is simply dropped.
                if (mView != null) {
                    mView.handleChannelListByCode(result);
                }
            }
        });
    }
}
