/*
 * Connects the politics list view to four request logics. Each public method passes its params, or
 * none, to the base request call together with a logic class. Replies come back through
 * handleSuccessReply, which matches the logic name against known classes and casts the reply to
 * the type that view method takes. Errors from any logic go to the view unchanged, with the
 * network flag and logic name so the view can tell them apart.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.logic.politics.GetQaListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;

/**
 * Sends each request of the PoliticList screen to its logic and hands the replies to the view.
 */
public class PoliticListPresenter extends BasePresenter<PoliticListWrapper.View> implements PoliticListWrapper.Presenter {

    public PoliticListPresenter(Context context, PoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Branches are tested in order and the first match wins, and a logic name matching no
        // branch reaches no view method. Each cast throws ClassCastException if its logic returns
        // another response type.
        if (equalClass(logic, GetQaListLogic.class)) {
            mView.handleGetQaList((GetQaListResponse) response);
        } else if (equalClass(logic, GetContentListLogic.class)) {
            mView.handleGetContentList((GetContentListResponse) response);
        }
    }

    @Override
    public void getQaList(GetQaListParams params) {
        request(params, GetQaListLogic.class);
    }

    @Override
    public void getContentList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    public void getPoliticCarouses() {
        // Uses the request overload that takes no params, so only the logic class is passed on.
        request(GetPoliticCarousesLogic.class);
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams qaIndexListParams) {
        request(qaIndexListParams, GetQaIndexListLogic.class);
    }
}
