/*
 * Routes seven kinds of request to seven logic classes, one class per method, and sends each
 * successful reply to a view callback of its own. The success handler tests the logic name against
 * those classes in order and casts the response to the type its callback expects. A request method
 * and its branch must therefore name the same logic class, or the reply reaches no callback.
 * Errors are passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodCategoryListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodNoCategoryListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

/**
 * Sends each request of the RtfList screen to its logic and hands the replies to the view.
 */
public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {

    /**
     * Hands context and view to BasePresenter; no fields are declared here.
     */
    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors from all seven requests arrive here, and only the logic argument tells them
        // apart.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each branch pairs with one request method below. For example, requestEPG sends
        // RequestEPGLogic, whose reply is cast to EPGResult and given to handleEPGResult. A
        // response of another type throws ClassCastException.
        if (equalClass(logic, RequestRTFLiveListLogic.class)) {
            mView.handleLiveListResult((LiveListResult) response);
        } else if (equalClass(logic, RequestVodProgramListLogic.class)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        } else if (equalClass(logic, NewsLiveProgramLogic.class)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (equalClass(logic, RequestVodNoCategoryListLogic.class)) {
            // Replies to requestVodNoCategoryList arrive as ChoiceListResult, the same type
            // VodMoreListPresenter hands to its view for the same logic class.
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (equalClass(logic, RequestEPGLogic.class)) {
            mView.handleEPGResult((EPGResult) response);
        } else if (equalClass(logic, RequestVodCategoryListLogic.class)) {
            // requestVodClassificationList takes the same ChoiceListParams as
            // requestVodNoCategoryList but uses a different logic, so its reply comes back as
            // VodProgramBaseResult rather than ChoiceListResult.
            mView.handleVodClassificationResult((VodProgramBaseResult) response);
        } else if (equalClass(logic, RequestVodIsCategoryLogic.class)) {
            mView.handleVodIsClassification((VodIsClassificationResult) response);
        }
    }

    @Override
    public void requestLiveList(LiveListParams params) {
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        // Uses NewsLiveProgramLogic from the news package; its reply is cast to
        // NewsLiveProgramResponse.
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        request(params, RequestVodNoCategoryListLogic.class);
    }

    @Override
    public void requestEPG(EPGParams epgParams) {
        request(epgParams, RequestEPGLogic.class);
    }

    @Override
    public void requestVodClassificationList(ChoiceListParams params) {
        request(params, RequestVodCategoryListLogic.class);
    }

    @Override
    public void requestVodIsClassification(LiveListParams params) {
        // Takes the same LiveListParams as requestLiveList. Only the logic class decides which
        // branch of handleSuccessReply the reply reaches, here handleVodIsClassification.
        request(params, RequestVodIsCategoryLogic.class);
    }
}
