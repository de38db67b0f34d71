/*
 * Eleven payment-related calls each pair a params object with its own logic class and pass both to
 * the inherited request. Successful replies come back through handleSuccessReply under the logic's
 * name and go through one if-else chain. That chain casts the response and calls the view method
 * that belongs to that logic. Several calls share a params type and a response type, so the logic
 * class alone decides which view callback a reply reaches. The live top-up call is the only one
 * whose reply handling also reads the request params.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.CreateQuestionFeeLogic;
import com.dravator.basic.dao.logic.user.LiveTopUpLogic;
import com.dravator.basic.dao.logic.user.MediaCheckPayResultLogic;
import com.dravator.basic.dao.logic.user.MediaContentPayLogic;
import com.dravator.basic.dao.logic.user.MediaPayRewardLogic;
import com.dravator.basic.dao.logic.user.MediaRewardPayLogic;
import com.dravator.basic.dao.logic.user.NewsCheckPayResultLogic;
import com.dravator.basic.dao.logic.user.NewsContentPayLogic;
import com.dravator.basic.dao.logic.user.NewsRewardPayLogic;
import com.dravator.basic.dao.logic.user.QueryRechargeLogic;
import com.dravator.basic.dao.logic.user.QuestionWatchPayLogic;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.NewsPayWrapper;

/**
 * Sends each request of the NewsPay screen to its logic and hands the replies to the view.
 */
public class NewsPayUtilsPresenter extends BasePresenter<NewsPayWrapper.View> implements NewsPayWrapper.Presenter {

    public NewsPayUtilsPresenter(Context context, NewsPayWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // No routing happens on failure: the view receives the logic name together with the code
        // and message, and must decide itself which payment step failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each logic class appears in exactly one branch, so branch order does not change the
        // outcome. The casts assume what each logic yields: the reward, content, question-watch,
        // question-fee and top-up logics yield PayResponse, while the recharge query and both
        // check-result logics yield CommonResponse. An unlisted logic produces no view call.
        if (equalClass(logic, NewsRewardPayLogic.class)) {
            mView.handleNewsRewardPay((PayResponse) response);
        } else if (equalClass(logic, MediaRewardPayLogic.class)) {
            mView.handleMediaRewardPay((PayResponse) response);
        } else if (equalClass(logic, NewsContentPayLogic.class)) {
            mView.handleNewsContentPay((PayResponse) response);
        } else if (equalClass(logic, MediaContentPayLogic.class)) {
            mView.handleMediaContentPay((PayResponse) response);
        } else if (equalClass(logic, QueryRechargeLogic.class)) {
            mView.handleQueryRecharge((CommonResponse) response);
        } else if (equalClass(logic, NewsCheckPayResultLogic.class)) {
            mView.handleNewsCheckPayResult((CommonResponse) response);
        } else if (equalClass(logic, MediaCheckPayResultLogic.class)) {
            mView.handleMediaCheckPayResult((CommonResponse) response);
        } else if (equalClass(logic, QuestionWatchPayLogic.class)) {
            mView.handleMediaQuestionWatchPay((PayResponse) response);
        } else if (equalClass(logic, CreateQuestionFeeLogic.class)) {
            mView.handleCreateQuestionFee((PayResponse) response);
        } else if (equalClass(logic, LiveTopUpLogic.class)) {
            // This is the only branch that reads params. It casts them back to LiveTopUpParams to
            // pass the channel along, so it depends on the params returned with the reply being
            // the ones sent by requestLiveTopUp.
            mView.handleLiveTopUp(((LiveTopUpParams) params).getChannel(), (PayResponse) response);
        } else if (equalClass(logic, MediaPayRewardLogic.class)) {
            // The reward list reply is cast to ApperciateBean rather than to a pay response.
            mView.handlePayRewardList((ApperciateBean) response);
        }
    }

    @Override
    public void newsRewardPay(RewardPayParams params) {
        request(params, NewsRewardPayLogic.class);
    }

    @Override
    public void mediaRewardPay(RewardPayParams params) {
        request(params, MediaRewardPayLogic.class);
    }

    @Override
    public void newsContentPay(ContentPayParams params) {
        request(params, NewsContentPayLogic.class);
    }

    @Override
    public void mediaContentPay(ContentPayParams params) {
        request(params, MediaContentPayLogic.class);
    }

    /**
     * The recharge query and the news and media check-result calls all take CheckPayResultParams.
     * Only the logic class chosen here decides which of the three view callbacks later receives
     * the answer.
     */
    @Override
    public void requestQueryRecharge(CheckPayResultParams params) {
        request(params, QueryRechargeLogic.class);
    }

    @Override
    public void newsCheckPayResult(CheckPayResultParams params) {
        request(params, NewsCheckPayResultLogic.class);
    }

    @Override
    public void mediaCheckPayResult(CheckPayResultParams params) {
        request(params, MediaCheckPayResultLogic.class);
    }

    @Override
    public void mediaQuestionWatchPay(QuestionWatchPayParams questionWatchParams) {
        request(questionWatchParams, QuestionWatchPayLogic.class);
    }

    @Override
    public void createQuestionFee(CreateQuestionFeeParams createQuestionFeeParams) {
        request(createQuestionFeeParams, CreateQuestionFeeLogic.class);
    }

    @Override
    public void requestLiveTopUp(LiveTopUpParams params) {
        // Whatever channel is set in these params is echoed back to handleLiveTopUp together with
        // the reply.
        request(params, LiveTopUpLogic.class);
    }

    @Override
    public void mediaPayRewardList(PayRewardParams params) {
        request(params, MediaPayRewardLogic.class);
    }
}
