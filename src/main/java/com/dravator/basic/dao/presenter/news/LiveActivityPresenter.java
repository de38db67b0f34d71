/*
 * Drives a live broadcast detail screen. Most request methods pass their params and a logic class
 * to BasePresenter.request, and handleSuccessReply picks the view callback by comparing the
 * reply's logic class name. Gift-sending replies are taken aside in handleReply first, and every
 * error is forwarded unchanged to the view's handleError. requestLiveRead and
 * requestSlowLiveRealUrl call ContentApi directly through RxJava instead: they do the network work
 * on the io scheduler, deliver on the main thread and are bound to the view's lifecycle. Recharge
 * preset, integral and account queries are only sent while a user is logged in.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.ApiResponse;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.live.AdDetailLogic;
import com.dravator.basic.dao.logic.live.CancelAdvanceLogic;
import com.dravator.basic.dao.logic.live.DoAdvanceLogic;
import com.dravator.basic.dao.logic.live.LiveActivityListLogic;
import com.dravator.basic.dao.logic.live.LiveAdListLogic;
import com.dravator.basic.dao.logic.live.LiveGiftRewardConfigLogic;
import com.dravator.basic.dao.logic.live.NewsSendGiftLogic;
import com.dravator.basic.dao.logic.live.PraiseCountLogic;
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic;
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic;
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.api.ContentApi;

public class LiveActivityPresenter extends BasePresenter<LiveActivityWrapper.View> implements LiveActivityWrapper.Presenter {

    public LiveActivityPresenter(Context context, LiveActivityWrapper.View view) {
        super(context, view);
    }

    /**
     * Like the other one-line request methods, this hands params and a logic class to request; the
     * reply comes back to handleSuccessReply under AddLiveCommentLogic's full class name, which
     * routes it to handleLiveComment as a CommonResponse.
     */
    @Override
    public void addLiveComment(AddLiveCommentParams params) {
        request(params, AddLiveCommentLogic.class);
    }

    @Override
    public void addPraise(LiveAddPraiseParams params) {
        request(params, LiveAddPraiseLogic.class);
    }

    @Override
    public void addVisitCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    /**
     * Takes the same LiveAddPraiseParams type as addPraise; only the logic class differs, and that
     * alone sends the reply to handleCancelPraise instead of handleAddPraise.
     */
    @Override
    public void cancelPraise(LiveAddPraiseParams params) {
        request(params, LiveCancelPraiseLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    /**
     * When no user is logged in, nothing is sent, so the view gets neither handleRechargePreset
     * nor handleError for this call.
     */
    @Override
    public void getRechargePreset() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetLiveImUserSignLogic.class);
    }

    /**
     * Failures from every request() call in this presenter arrive here, and the view must use
     * logicName to tell which request failed.
     */
    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    /**
     * Gift sending results reach handleSendGift whatever their status (a refused gift says why);
     * every other reply is sorted as BasePresenter sorts it. (Declared over BaseResponse, this did
     * not override BasePresenter's handleReply, so a refused gift went to handleError unsaid.)
     */
    @Override
    protected <T extends ApiResponse, P extends Parcelable> void handleReply(String requestLogic, T apiResponse, P param) {
        // Only a NewsSendGiftLogic reply that is also a BaseResponse takes this shortcut; a reply
        // of any other ApiResponse type for that logic still goes through BasePresenter's
        // handling.
        if (NewsSendGiftLogic.class.getName().equalsIgnoreCase(requestLogic) && apiResponse instanceof BaseResponse) {
            handleSuccessReply(requestLogic, (BaseResponse) apiResponse, param);
            return;
        }
        super.handleReply(requestLogic, apiResponse, param);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // Each branch matches the full class name of the logic given to request. A null
        // requestLogic matches no branch, and neither does a logic without a branch, so such
        // replies are dropped. Each cast assumes the response type that logic returns, and a
        // different type would throw ClassCastException here.
        if (RequestNewsDetailLogic.class.getName().equals(requestLogic)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddLiveCommentLogic.class.getName().equals(requestLogic)) {
            mView.handleLiveComment((CommonResponse) result);
        } else if (RequestLiveReportListLogic.class.getName().equals(requestLogic)) {
            mView.handleLiveReportList((LiveReportListResult) result);
        } else if (LiveAddPraiseLogic.class.getName().equals(requestLogic)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (LiveCancelPraiseLogic.class.getName().equals(requestLogic)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (CancelAdvanceLogic.class.getName().equals(requestLogic)) {
            mView.handleCancelAdvance((DoAdvanceResult) result);
        } else if (DoAdvanceLogic.class.getName().equals(requestLogic)) {
            mView.handleDoAdvance((DoAdvanceResult) result);
        } else if (TextUtils.equals(requestLogic, LiveActivityListLogic.class.getName())) {
            mView.handleActivityResult((LiveActivityBaseResult) result);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleGetGiftList((GiftListResponse) result);
        } else if (TextUtils.equals(requestLogic, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) result);
        } else if (TextUtils.equals(requestLogic, QueryMyAccountLogic.class.getName())) {
            mView.handleMyAccount((QueryMyAccountResponse) result);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleSendGift((SendGiftResponse) result);
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleRechargePreset((RechargePresetResponse) result);
        } else if (GetLiveImUserSignLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) result);
        } else if (NewsSendGiftLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleSendGift((SendGiftResponse) result);
        } else if (TextUtils.equals(requestLogic, LiveAdListLogic.class.getName())) {
            mView.handleAdList((ADListResponse) result);
        } else if (TextUtils.equals(requestLogic, AdDetailLogic.class.getName())) {
            mView.handleAdDetail((ADDetailResponse) result);
        } else if (TextUtils.equals(requestLogic, LiveGiftRewardConfigLogic.class.getName())) {
            // Only the canReward() flag is passed on; nothing else in the config reply is used
            // here.
            LiveGiftRewardConfigResponse response = (LiveGiftRewardConfigResponse) result;
            mView.showGiftReward(response.canReward());
        }
    }


    @Override
    public void queryGiftRewardConfig(LiveIdParam params) {
        request(params, LiveGiftRewardConfigLogic.class);
    }

    @Override
    public void queryIntegral() {
        // Same login guard as getRechargePreset: while logged out, the view gets no integral
        // callback at all.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    @Override
    public void queryMyAccount() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Sends a newly built RechargePresetParams, the same params type getRechargePreset
            // sends; the reply is told apart only by QueryMyAccountLogic's name.
            request(new RechargePresetParams(), QueryMyAccountLogic.class);
        }
    }

    @Override
    public void requestActivityResult(LiveActivityParams params) {
        request(params, LiveActivityListLogic.class);
    }

    /**
     * requestAdDetail and requestAdList take the same LiveAdListParams type; the logic class
     * decides whether the reply reaches handleAdDetail or handleAdList.
     */
    @Override
    public void requestAdDetail(LiveAdListParams params) {
        request(params, AdDetailLogic.class);
    }

    @Override
    public void requestAdList(LiveAdListParams params) {
        request(params, LiveAdListLogic.class);
    }

    /**
     * Cancel and do both reply with a DoAdvanceResult, so the logic class is what picks
     * handleCancelAdvance over handleDoAdvance.
     */
    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    /**
     * Bypasses request(), so neither handleSuccessReply nor handleError sees this call: the reply
     * of getLiveReadCount goes straight to handleLiveWatchNum.
     */
    @Override
    public void requestLiveRead(String liveId) {
        // LiveAddPraiseParams is used here only to carry liveId, and its getMapNotNull map is what
        // gets sent.
        LiveAddPraiseParams readCountParam = new LiveAddPraiseParams();
        readCountParam.setLiveId(liveId);
        RetrofitClient.getInstance().createService(ContentApi.class)
                .getLiveReadCount(readCountParam.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView))
                .subscribe(new Observer<NewsPropertiesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesBean response) {
                        mView.handleLiveWatchNum(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is not told; handleLiveWatchNum simply never runs
                        // for this call.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestLiveReportList(LiveReportParams params) {
        request(params, RequestLiveReportListLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestPraiseCountResult(LivePraiseCountParams params) {
        request(params, PraiseCountLogic.class);
    }

    /**
     * Built like requestLiveRead: the params map goes to getRealTimePreview on the io scheduler,
     * and the reply reaches handleSlowLiveRealUrl on the main thread. Errors are only printed and
     * never forwarded to handleError.
     */
    @Override
    public void requestSlowLiveRealUrl(SlowLiveParam params) {
        RetrofitClient.getInstance().createService(ContentApi.class).getRealTimePreview(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView))
                .subscribe(new Observer<SlowLiveResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SlowLiveResponse response) {

                        mView.handleSlowLiveRealUrl(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Its reply takes the handleReply shortcut above, and then handleSuccessReply maps it to
     * handleSendGift.
     */
    @Override
    public void sendGift(NewsLiveSendGiftParams params) {
        request(params, NewsSendGiftLogic.class);
    }
}
