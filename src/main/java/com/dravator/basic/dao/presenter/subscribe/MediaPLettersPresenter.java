/*
 * Fetches the detail of one media message through MediaMessageDetailLogic and passes the reply,
 * read as QueryQuestionDetailResponse, to the view. Errors reach the view unchanged with the logic
 * name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MediaMessageDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersWrapper;

/**
 * Sends each request of the MediaPLetters screen to its logic and hands the replies to the view.
 */
public class MediaPLettersPresenter extends BasePresenter<MediaPLettersWrapper.View> implements MediaPLettersWrapper.Presenter {

    public MediaPLettersPresenter(Context context, MediaPLettersWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only the detail logic has a branch. Its reply is cast to QueryQuestionDetailResponse, so
        // that logic must return that type or the cast throws.
        if (equalClass(logic, MediaMessageDetailLogic.class)) {
            mView.handleQueryMessageDetail((QueryQuestionDetailResponse) response);
        }
    }

    @Override
    public void queryMessageDetail(MediaMessageDetailParams params) {
        // The caller's params go to the logic unchanged.
        request(params, MediaMessageDetailLogic.class);
    }
}
