/*
 * Follows or unfollows a media source without a View: the presenter is built with a null view, so
 * successes are broadcast as MediaFollowEvent on the default EventBus and errors are shown as a
 * toast.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.SubRecommendWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubRecommendPresenter extends BasePresenter<IBaseView> implements SubRecommendWrapper.Presenter {

    public SubRecommendPresenter(Context context) {
        super(context, null);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        // Only the message is shown; the success flag, logic name and error code are not used.
        ToastUtils.show(errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // Cast before the logic is checked, which holds because both request methods here send
        // FollowMediaParams.
        FollowMediaParams mediaParams = (FollowMediaParams) param;
        if (FollowMediaLogic.class.getName().equals(requestLogic)) {
            // The second argument is 1 after a follow and 0 after an unfollow, keyed by the media
            // id from the request params.
            EventBus.getDefault().post(new MediaFollowEvent(mediaParams.getMediaId(), 1));
        } else if (DelFollowMediaLogic.class.getName().equals(requestLogic)) {
            EventBus.getDefault().post(new MediaFollowEvent(mediaParams.getMediaId(), 0));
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

}
