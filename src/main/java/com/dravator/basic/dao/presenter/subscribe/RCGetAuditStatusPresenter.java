/*
 * Serves three separate lookups: audit status, media detail and apply records. Each request method
 * hands its params to the base class request with the matching logic class. handleSuccessReply
 * compares the logic name of each reply against those same three classes to choose the view
 * callback and the bean type to cast to. This class keeps no state between calls, so replies are
 * told apart only by logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuditStatusLogic;
import com.dravator.basic.dao.logic.subscribe.GetApplyRecordLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;

/**
 * Sends each request of the RCGetAuditStatus screen to its logic and hands the replies to the view.
 */
public class RCGetAuditStatusPresenter extends BasePresenter<RCGetAuditStatusWrapper.View> implements RCGetAuditStatusWrapper.Presenter {

    public RCGetAuditStatusPresenter(Context context, RCGetAuditStatusWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors are not sorted by logic here; the view receives the logic name and decides which
        // request failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // At most one branch runs per reply, and replies from any other logic are ignored. Each
        // cast expects the bean type its logic returns and would throw ClassCastException
        // otherwise.
        if (equalClass(logic, AuditStatusLogic.class)) {
            mView.handleGetAuditStatus((AuditStatusBean) response);
        } else if (equalClass(logic, RegisterMediaDetailLogic.class)) {
            mView.handleMediaDetail((MediaDetailBean) response);
        } else if (equalClass(logic, GetApplyRecordLogic.class)) {
            mView.handleApplyRecord((ApplyRecordListBean) response);
        }
    }

    @Override
    public void getAuditStatus(CommonParams newCommonParams) {
        request(newCommonParams, AuditStatusLogic.class);
    }

    @Override
    public void getMediaDetail(RegisterMediaDetailParams params) {
        request(params, RegisterMediaDetailLogic.class);
    }

    @Override
    public void getApplyRecord(GetApplyRecordParams params) {
        request(params, GetApplyRecordLogic.class);
    }
}
