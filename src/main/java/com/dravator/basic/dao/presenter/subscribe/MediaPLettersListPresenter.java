/*
 * Queries the messages of a media through QueryGiveMeMessageLogic and passes the reply, read as
 * QueryMessageByMediaBean, to the view. Errors go to the view unchanged with the logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.QueryGiveMeMessageLogic;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;

/**
 * Sends each request of the MediaPLettersList screen to its logic and hands the replies to the view.
 */
public class MediaPLettersListPresenter extends BasePresenter<MediaPLettersListWrapper.View> implements MediaPLettersListWrapper.Presenter {

    public MediaPLettersListPresenter(Context context, MediaPLettersListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors are not filtered here; each one goes straight to the view.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Any other logic name is ignored. The cast expects QueryGiveMeMessageLogic to return a
        // QueryMessageByMediaBean.
        if (equalClass(logic, QueryGiveMeMessageLogic.class)) {
            mView.handleQueryGiveMeMessage((QueryMessageByMediaBean) response);
        }
    }

    @Override
    public void queryMessageByMedia(QueryMessageByMediaParams params) {
        // The method name and the logic name differ: queryMessageByMedia always sends
        // QueryGiveMeMessageLogic.
        request(params, QueryGiveMeMessageLogic.class);
    }
}
