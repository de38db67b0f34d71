/*
 * Pairs a Presenter of eleven void requests with a View of thirteen methods bound to it through
 * IBaseView. Several requests come in news and media variants that share a parameter type. The
 * view has a separate handle method for each variant, plus two general callbacks carrying an
 * isMedia flag.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the NewsPay screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NewsPayWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Takes the same RewardPayParams as mediaRewardPay; the choice between the two is made
         * only by which method is called.
         */
        void newsRewardPay(RewardPayParams params);
        void mediaRewardPay(RewardPayParams params);
        void newsContentPay(ContentPayParams params);
        void mediaContentPay(ContentPayParams params);
        /**
         * Three requests share CheckPayResultParams. Each has its own view callback, and all three
         * callbacks receive a CommonResponse.
         */
        void requestQueryRecharge(CheckPayResultParams params);
        void newsCheckPayResult(CheckPayResultParams params);
        void mediaCheckPayResult(CheckPayResultParams params);
        void mediaQuestionWatchPay(QuestionWatchPayParams questionWatchParams);
        void createQuestionFee(CreateQuestionFeeParams createQuestionFeeParams);
        void requestLiveTopUp(LiveTopUpParams params);
        /**
         * The only request whose outcome is neither PayResponse nor CommonResponse:
         * handlePayRewardList receives an ApperciateBean.
         */
        void mediaPayRewardList(PayRewardParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The only handle method that also takes a payType string next to its PayResponse.
         */
        void handleLiveTopUp(String payType, PayResponse response);
        void handleNewsContentPay(PayResponse response);
        void handleMediaContentPay(PayResponse response);
        void handleNewsRewardPay(PayResponse response);
        void handleMediaRewardPay(PayResponse response);
        void handleCreateQuestionFee(PayResponse response);
        void handleMediaQuestionWatchPay(PayResponse response);
        void handlePayRewardList(ApperciateBean response);
        /**
         * These two take no response object. Success gets a payType string and failure a message
         * string, each together with an isMedia flag.
         */
        void onPaySuccess(String payType, boolean isMedia);
        void onPayError(String msg, boolean isMedia);
        void handleNewsCheckPayResult(CommonResponse response);
        void handleMediaCheckPayResult(CommonResponse response);
        void handleQueryRecharge(CommonResponse response);
    }
}
