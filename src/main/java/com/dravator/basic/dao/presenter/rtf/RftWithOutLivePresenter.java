/*
 * Routes the screen's four requests to their logic classes and passes each successful reply to a
 * view callback. Each request method calls request() with its params and one logic class.
 * handleSuccessReply tests the logic name against those same classes in order and casts the
 * response to the type the chosen callback takes. Errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;

/**
 * Sends each request of the RftWithOutLive screen to its logic and hands the replies to the view.
 */
public class RftWithOutLivePresenter extends BasePresenter<RftWithOutLiveWrapper.View> implements RftWithOutLiveWrapper.Presenter {

    /**
     * Hands context and view to BasePresenter; this class declares no fields, so it keeps no state
     * of its own.
     */
    public RftWithOutLivePresenter(Context context, RftWithOutLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // The error is passed on untouched, and logic is the same kind of name the success
        // branches test, so the view can tell which request failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The branches are tried top to bottom and the first match wins. A reply whose object is
        // not the cast type throws ClassCastException.
        if (equalClass(logic, RequestAllProgramListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (equalClass(logic, RftActivityLogic.class)) {
            mView.handleActivityResult((RftBaseActivityResult) response);
        } else if (equalClass(logic, GetRftImUserSignLogic.class)) {
            // A reply from getUserSig lands here and is cast to NewsLiveUserSigBean, a response
            // type from the live package.
            mView.handleGetUserSig((NewsLiveUserSigBean) response);
        } else if (equalClass(logic, RequestAllProgramListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        }
    }

    @Override
    public void requestProgramList(ProgramListParams params) {
        request(params, RequestAllProgramListLogic.class);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params, RftActivityLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetRftImUserSignLogic.class);
    }

    @Override
    public void addPlayCount(AddPlayCountParams params) {
        // No branch in handleSuccessReply tests AddPlayCountLogic, so the response to this call is
        // not passed to the view.
        request(params, AddPlayCountLogic.class);
    }
}
