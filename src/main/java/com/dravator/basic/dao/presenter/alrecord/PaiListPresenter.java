/*
 * Sends the pai list, all-pai list, media id registration, can-pai check and user info requests
 * through the base class's request, each named by a logic class. Replies come back to handleReply,
 * which routes them to the view by comparing the logic string with that class's name. Unlike the
 * other presenters it overrides handleReply rather than a success hook, so it judges every reply's
 * status itself and sends failures to the view's handleError. Error reports from the base class
 * are forwarded unchanged to the same view method.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.ApiResponse;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;

public class PaiListPresenter extends BasePresenter<PaiListWrapper.View> implements PaiListWrapper.Presenter {

    public PaiListPresenter(Context context, PaiListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(params, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestMediaId(CommonParams params) {
        request(params, RegisterMediaLogic.class);
    }

    /**
     * Receives every reply, whether it succeeded or not, keyed by the logic class name. A logic
     * name that matches none of the branches is dropped without any view call. Each branch casts
     * the response to the type its logic is expected to return, so a response of another type
     * would throw ClassCastException.
     */
    @Override
    protected <T extends ApiResponse, P extends Parcelable> void handleReply(String logic, T response, P params) {
        if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), logic)) {
            // A reply that is not a BaseResponse is ignored here. Status 200 and 203 both count as
            // a usable answer, so 203 still reaches handleCanPaipai. A status of 500 goes to
            // handleError with the server's msg, not the raw response text.
            if (response instanceof BaseResponse) {
                BaseResponse responseResult = (BaseResponse) response;
                if (responseResult.status == 200 || responseResult.status == 203) {
                    mView.handleCanPaipai((CanPaiPaiResponse) responseResult);
                }else {
                    mView.handleError(responseResult._success, logic, responseResult._responseCode,
                            responseResult.msg);
                }
            }
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), logic)) {
            NewsContentResult result = (NewsContentResult) response;
            // Success needs three things at once: the _success flag, status 200 and a non-null
            // list. An empty list still passes, but a null list is reported as an error with the
            // raw response text.
            if (result._success && result.status == 200 && result.getList() != null) {
                mView.handlePaiList(result);
            } else {
                mView.handleError(result._success, logic, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), logic)) {
            // Uses the same checks and the same view callback as the my-list branch, so
            // handlePaiList alone does not show which of the two requests answered.
            NewsContentResult result = (NewsContentResult) response;
            if (result._success && result.status == 200 && result.getList() != null) {
                mView.handlePaiList(result);
            } else {
                mView.handleError(result._success, logic, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RegisterMediaLogic.class.getName(), logic)) {
            MediaIdCreateResponse result = (MediaIdCreateResponse) response;
            // Only the status is checked here, not the _success flag.
            if (result.status == 200) {
                mView.handleRegisterMediaId(result);
            } else {
                mView.handleError(result._success, logic, response._responseCode, response._response);
            }
        }else if (TextUtils.equals(UserInfoLogic.class.getName(), logic)){
            // The request parameters come back with the reply, and their us value is copied onto
            // the bean before it is handed over. A null bean or null params skips the copy, but
            // handleUserInfo is still called, possibly with null.
            UserInfoParams userInfoParams = (UserInfoParams) params;
            UserInfoBean userInfoBean = (UserInfoBean) response;
            if (userInfoBean != null && userInfoParams != null){
                userInfoBean.setUs(userInfoParams.us);
            }
            mView.handleUserInfo(userInfoBean);
        }
    }

    @Override
    public void getUserInfoDetail(UserInfoParams us) {
        request(us, UserInfoLogic.class);
    }

    @Override
    public void handleError(boolean tryErro, String logic, int responseCode, String response) {
        mView.handleError(tryErro, logic, responseCode, response);
    }

    @Override
    public void requestCanPaiPai(CommonParams params) {
        request(params, CanPaiPaiMediaLogic.class);
    }
}
