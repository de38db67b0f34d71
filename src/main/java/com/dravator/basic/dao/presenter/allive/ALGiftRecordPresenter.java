/*
 * Fetches the gift records for the view. It sends the caller's MyAccountListParams to
 * PresentListLogic and hands the matching success reply back as a PresentListResponse. All errors
 * go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PresentListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRecordWrapper;

/**
 * Sends each request of the ALGiftRecord screen to its logic and hands the replies to the view.
 */
public class ALGiftRecordPresenter extends BasePresenter<ALGiftRecordWrapper.View> implements ALGiftRecordWrapper.Presenter {

    public ALGiftRecordPresenter(Context context, ALGiftRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures are not filtered here; the view decides what to show for each logic.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Gift records come from PresentListLogic, so its reply type, PresentListResponse, is what
        // the view receives.
        if (equalClass(logic, PresentListLogic.class)) {
            mView.handleGiftRecord((PresentListResponse) response);
        }
    }

    @Override
    public void getGiftRecord(MyAccountListParams params) {
        // Paging or filtering is whatever the caller put into the params; this method adds nothing
        // to them.
        request(params, PresentListLogic.class);
    }
}
