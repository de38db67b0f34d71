/*
 * Loads either the VOD program list or its snippet list, each with its own params type and logic
 * class. Both replies are VodProgramListResult objects, so handleSuccessReply uses the logic name
 * to pick handleVodProgramList or handleVodProgramSnippetList. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

/**
 * Sends each request of the RftProgramVodList screen to its logic and hands the replies to the view.
 */
public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

    public RftProgramVodListPresenter(Context context, RftProgramVodListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Routing cannot rely on the reply type here: both branches cast to VodProgramListResult,
        // and only the logic name keeps a snippet reply out of the full list callback.
        if (equalClass(logic, RequestVodProgramListLogic.class)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        } else if (equalClass(logic, RequestVodProgramSnippetListLogic.class)) {
            mView.handleVodProgramSnippetList((VodProgramListResult) response);
        }
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public void requestVodProgramSnippetList(VodSnippetListParams params) {
        // VodSnippetListParams keeps the snippet request apart from the full list request until
        // the logic class takes over.
        request(params, RequestVodProgramSnippetListLogic.class);
    }
}
