/*
 * Drives four calls for the PoliticAdd screen: AddQaLogic and AddQuestionLogic, whose replies are
 * plain CommonResponse, and GetCodeListLogic and GetUnitListLogic, whose replies have their own
 * response types. Each public method hands its params and logic class to the inherited request,
 * and handleSuccessReply matches the reply's logic string against the four classes to cast the
 * response and call the view. No order between the calls is enforced here; each runs when the view
 * calls it and answers through its own callback.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.AddQaLogic;
import com.dravator.basic.dao.logic.politics.AddQuestionLogic;
import com.dravator.basic.dao.logic.politics.GetCodeListLogic;
import com.dravator.basic.dao.logic.politics.GetUnitListLogic;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;

/**
 * Sends each request of the PoliticAdd screen to its logic and hands the replies to the view.
 */
public class PoliticAddPresenter extends BasePresenter<PoliticAddWrapper.View> implements PoliticAddWrapper.Presenter {

    public PoliticAddPresenter(Context context, PoliticAddWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, AddQaLogic.class)) {
            // The two add callbacks get only the CommonResponse, not the params, unlike the follow
            // callbacks on the news screens.
            mView.handleAddQa((CommonResponse) response);
        } else if (equalClass(logic, AddQuestionLogic.class)) {
            mView.handleAddQuestion((CommonResponse) response);
        } else if (equalClass(logic, GetCodeListLogic.class)) {
            // A logic matching none of the four classes reaches no view method.
            mView.handleGetCodeList((GetCodeListResponse) response);
        } else if (equalClass(logic, GetUnitListLogic.class)) {
            mView.handleGetUnitList((GetUnitListResponse) response);
        }
    }

    @Override
    public void addQa(AddQaParams params) {
        request(params, AddQaLogic.class);
    }

    @Override
    public void addQuestion(AddQuestionParams params) {
        request(params, AddQuestionLogic.class);
    }

    @Override
    public void getCodeList(GetCodeListParams params) {
        request(params, GetCodeListLogic.class);
    }

    @Override
    public void getUnitList(GetUnitListParams params) {
        request(params, GetUnitListLogic.class);
    }
}
