/*
 * Builds the member-centre requests. Most methods turn a params object into a map, pass it to one
 * call of the inherited UserApi service, and let ResponseHelper.parse build the response class.
 * Two comment lists go to a separate StraitCircleService proxy instead. The O2O methods send no
 * map: they pass the token fields of an earlier getO2oToken result to a full URL. The feedback and
 * avatar uploads wrap files and text fields into one multipart body. Apart from the straitService
 * proxy, the class keeps no state of its own.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.ApiConstants;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.model.params.user.FinishCastParams;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;

import app.api.ResponseHelper;
import app.api.StraitCircleService;
import app.api.UserApi;
import java.util.HashMap;

/**
 * Account, sign-in, wallet and payment requests of the member centre, over UserApi. Each
 * method sends its params' non-null fields and parses the reply into its result type.
 */
public class SearchManager extends BaseManager<UserApi> {
    /**
     * A separate proxy from the shared RetrofitClient singleton, created when the manager is
     * constructed. Only the two strait-circle comment lists use it; every other method calls the
     * inherited service.
     */
    private final StraitCircleService straitService = RetrofitClient.getInstance().createService(StraitCircleService.class);

    /**
     * The UserApi.class handed to BaseManager gives the inherited service field the type that all
     * non-strait methods below call.
     */
    public SearchManager(Context context) {
        super(context, UserApi.class);
    }

    /**
     * Removes a media collection through delCollect. News collections go through
     * cancelNewsCollection, which calls the separate deleteCollect endpoint.
     */
    public CommonResponse cancelMediaCollection(CancelMediaCollectionParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.delCollect(params.getMapNotNull()));
    }

    /**
     * Needs the O2oTokenResponse returned by getO2oToken. Its utoken and lessee code are passed as
     * arguments along with a URL built as MK_API_BASE_URL followed by api/user/isAdmin, and no
     * params map is sent.
     */
    public O2OIsAdminResponse checkO2oIsAdmin(O2oTokenResponse params) {
        return ResponseHelper.parse(O2OIsAdminResponse.class, service.checkO2oAdmin(ApiConstants.MK_API_BASE_URL + "api/user/isAdmin", params.getUtoken(), params.getLesseeCode()));
    }

    /**
     * Creates a charged question through createQuestionByCharge and returns a PayResponse, the
     * same type as liveTopUp and the content and reward payments.
     */
    public PayResponse createQuestionFee(CreateQuestionFeeParams params) {
        return ResponseHelper.parse(PayResponse.class, service.createQuestionByCharge(params.getMapNotNull()));
    }

    /**
     * Submits a cash-out through applyCashOut; the history of cash-outs is read back with
     * getDrawList.
     */
    public CommonResponse drawOut(DrawOutParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.applyCashOut(params.getMapNotNull()));
    }

    /**
     * The attachment list goes into its own map under the key "files", separate from the text
     * fields. createUploadBody merges both into one multipart body and reports upload progress to
     * the listener. By contrast, uploadHeadImg uses the key "file" and builds its body without a
     * listener.
     */
    public CommonResponse feedBack(FeedBackParams params, RetrofitClient.UploadProgressListener uploadProcessCallback) {
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());
        return ResponseHelper.parse(CommonResponse.class,
                service.doFeedback(RequestBodyFactory.createUploadBody(params.getMapNotNull(), files, uploadProcessCallback)));
    }

    /**
     * Reads the collection list through getMyCollectContentList, using MineCollectionParams from
     * the subscribe params package.
     */
    public CollectionMediaResponse fetchCollectionMediaList(MineCollectionParams params) {
        return ResponseHelper.parse(CollectionMediaResponse.class, service.getMyCollectContentList(params.getMapNotNull()));
    }

    /**
     * Ends a live broadcast through stopLive and returns only the common success or failure
     * response.
     */
    public CommonResponse finishCast(FinishCastParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.stopLive(params.getMapNotNull()));
    }

    /**
     * Takes no input. A new CommonParams is built on each call, so the request carries only what a
     * fresh CommonParams holds.
     */
    public GetDownloadPageResult getDownloadPage() {
        return ResponseHelper.parse(GetDownloadPageResult.class, service.getDownloadPageInfo(new CommonParams().getMapNotNull()));
    }

    /**
     * Reads cash-out history. MyAccountListParams is shared with the coin, cash, reward and
     * present list methods below, and each of them calls its own endpoint.
     */
    public DrawListResponse getDrawList(MyAccountListParams params) {
        return ResponseHelper.parse(DrawListResponse.class, service.getCashOutList(params.getMapNotNull()));
    }

    public GetInviteInfoResponse getInviteInfo(GetInviteInfoParams params) {
        return ResponseHelper.parse(GetInviteInfoResponse.class, service.getInviteInfo(params.getMapNotNull()));
    }

    /**
     * Calls queryMediaAccount and yields an AccountDetailResponse. queryMyAccount takes the same
     * MyAccountParams but calls queryMyAccount and yields a MyAccountResponse.
     */
    public AccountDetailResponse getMyAccount(MyAccountParams params) {
        return ResponseHelper.parse(AccountDetailResponse.class, service.queryMediaAccount(params.getMapNotNull()));
    }

    /**
     * First step of the O2O chain. The O2oTokenResponse returned here is the input of
     * checkO2oIsAdmin and getO2oUserInfo, which read its utoken and lessee code.
     */
    public O2oTokenResponse getO2oToken(O2OBaseParams params) {
        return ResponseHelper.parse(O2oTokenResponse.class, service.getLoginToken(params.getMapNotNull()));
    }

    /**
     * Same pattern as checkO2oIsAdmin, with api/user/getUserInfo appended to MK_API_BASE_URL. If
     * the token response lacks a utoken or lessee code, those nulls go into the call as they are.
     */
    public O2OObjResponse getO2oUserInfo(O2oTokenResponse params) {
        return ResponseHelper.parse(O2OObjResponse.class, service.getO2oObj(ApiConstants.MK_API_BASE_URL + "api/user/getUserInfo", params.getUtoken(), params.getLesseeCode()));
    }

    /**
     * Reads the pay settings with the account params. They are written back through mediaPaySet,
     * which takes MediaPaySetParams.
     */
    public PaySetResponse getPaySet(MyAccountParams params) {
        return ResponseHelper.parse(PaySetResponse.class, service.getPaySet(params.getMapNotNull()));
    }

    public CoinRecordListResponse getCoinRecordList(MyAccountListParams params) {
        return ResponseHelper.parse(CoinRecordListResponse.class, service.getCoinRecordList(params.getMapNotNull()));
    }

    public CashRecordListResponse getCashRecordList(MyAccountListParams params) {
        return ResponseHelper.parse(CashRecordListResponse.class, service.getCashRecordList(params.getMapNotNull()));
    }

    public CashRewardListResponse getRewardCashRecordList(MyAccountListParams params) {
        return ResponseHelper.parse(CashRewardListResponse.class, service.getRewardCashRecordList(params.getMapNotNull()));
    }

    /**
     * Returns a CoinRewardListResponse from getPresentRecordList. getPresentList below calls
     * getContentPresentList and parses into PresentListResponse instead.
     */
    public CoinRewardListResponse getPresentRecordList(MyAccountListParams params) {
        return ResponseHelper.parse(CoinRewardListResponse.class, service.getPresentRecordList(params.getMapNotNull()));
    }

    public PresentListResponse getPresentList(MyAccountListParams params) {
        return ResponseHelper.parse(PresentListResponse.class, service.getContentPresentList(params.getMapNotNull()));
    }

    /**
     * Looks up the refund record for an order as a CashRecordResponse. refundByOrderSn is the
     * method that asks for the refund itself.
     */
    public CashRecordResponse getRefundByOrderSn(OrderSnParams params) {
        return ResponseHelper.parse(CashRecordResponse.class, service.getRefundByOrderSn(params.getMapNotNull()));
    }

    public UserInfoBean getUserInfo(UserInfoParams params) {
        return ResponseHelper.parse(UserInfoBean.class, service.getUserInfo(params.getMapNotNull()));
    }

    /**
     * Creates a recharge through createRechargeInfo and returns a PayResponse, like the content
     * and reward payments.
     */
    public PayResponse liveTopUp(LiveTopUpParams params) {
        return ResponseHelper.parse(PayResponse.class, service.createRechargeInfo(params.getMapNotNull()));
    }

    /**
     * Password sign-in. loginByCode calls loginOrRegister instead, yet both methods return
     * LoginResult, so their results are read the same way.
     */
    public LoginResult login(LoginParams params) {
        return ResponseHelper.parse(LoginResult.class, service.login(params.getMapNotNull()));
    }

    public LoginResult loginByCode(LoginByCodeParams params) {
        return ResponseHelper.parse(LoginResult.class, service.loginOrRegister(params.getMapNotNull()));
    }

    /**
     * Signs out through signOut with the LoginOutParams map.
     */
    public CommonResponse loginOut(LoginOutParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.signOut(params.getMapNotNull()));
    }

    /**
     * CheckPayResultParams is shared by three checks that differ only in endpoint:
     * queryTradeResult here, checkPayResult in newsCheckPayResult, and queryRechargeResult in
     * queryRecharge.
     */
    public CommonResponse mediaCheckPayResult(CheckPayResultParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.queryTradeResult(params.getMapNotNull()));
    }

    public PayResponse mediaContentPay(ContentPayParams params) {
        return ResponseHelper.parse(PayResponse.class, service.payMediaContent(params.getMapNotNull()));
    }

    /**
     * Reads through getRewardPreset into an ApperciateBean and makes no payment; the media reward
     * payment is mediaRewardPay.
     */
    public ApperciateBean mediaPayReward(PayRewardParams params) {
        return ResponseHelper.parse(ApperciateBean.class, service.getRewardPreset(params.getMapNotNull()));
    }

    /**
     * Writes the media pay settings through setMediaPaySet; getPaySet reads them.
     */
    public CommonResponse mediaPaySet(MediaPaySetParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.setMediaPaySet(params.getMapNotNull()));
    }

    public PayResponse mediaRewardPay(RewardPayParams params) {
        return ResponseHelper.parse(PayResponse.class, service.rewardPay(params.getMapNotNull()));
    }

    public CommonResponse modifyPwd(ModifyPwdParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.doChangePass(params.getMapNotNull()));
    }

    public CommonResponse modifyUserInfo(ModifyUserInfoParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.updateUserInfo(params.getMapNotNull()));
    }

    public CommonResponse newsCheckPayResult(CheckPayResultParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.checkPayResult(params.getMapNotNull()));
    }

    /**
     * Takes the same ContentPayParams as mediaContentPay but calls payContent. Likewise,
     * newsRewardPay shares RewardPayParams with mediaRewardPay but calls rewardContent.
     */
    public PayResponse newsContentPay(ContentPayParams params) {
        return ResponseHelper.parse(PayResponse.class, service.payContent(params.getMapNotNull()));
    }

    public PayResponse newsRewardPay(RewardPayParams params) {
        return ResponseHelper.parse(PayResponse.class, service.rewardContent(params.getMapNotNull()));
    }

    /**
     * Sets the payment password through setMediaPassword. payValidationPassword sends the same
     * params type to checkMediaPassword, and both return PaySettingPasswordResponse.
     */
    public PaySettingPasswordResponse paySettingPassword(PaySettingPasswordParams params) {
        return ResponseHelper.parse(PaySettingPasswordResponse.class, service.setMediaPassword(params.getMapNotNull()));
    }

    public PaySettingPasswordResponse payValidationPassword(PaySettingPasswordParams params) {
        return ResponseHelper.parse(PaySettingPasswordResponse.class, service.checkMediaPassword(params.getMapNotNull()));
    }

    /**
     * Only asks isPhoneRegistered about the number; the registration call is register, which goes
     * to registerMember.
     */
    public PhoneRegisterResult phoneRegister(PhoneRegisterParams params) {
        return ResponseHelper.parse(PhoneRegisterResult.class, service.isPhoneRegistered(params.getMapNotNull()));
    }

    public MyAccountResponse queryMyAccount(MyAccountParams params) {
        return ResponseHelper.parse(MyAccountResponse.class, service.queryMyAccount(params.getMapNotNull()));
    }

    public CommonResponse queryRecharge(CheckPayResultParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.queryRechargeResult(params.getMapNotNull()));
    }

    /**
     * Pays to watch a question through payQuestionWatch and returns a PayResponse.
     */
    public PayResponse questionWatchPay(QuestionWatchPayParams params) {
        return ResponseHelper.parse(PayResponse.class, service.payQuestionWatch(params.getMapNotNull()));
    }

    /**
     * Asks refundByOrderSn for a refund, building its map from LiveTopUpParams and reading the
     * reply as a PayResponse.
     */
    public PayResponse refundByOrderSn(LiveTopUpParams params) {
        return ResponseHelper.parse(PayResponse.class, service.refundByOrderSn(params.getMapNotNull()));
    }

    public RegisterResult register(RegisterParams params) {
        return ResponseHelper.parse(RegisterResult.class, service.registerMember(params.getMapNotNull()));
    }

    /**
     * Sends the reporter data through uploadReporterLocation as an ordinary map, not a multipart
     * body.
     */
    public CommonResponse reporterUpload(ReporterUploadParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.uploadReporterLocation(params.getMapNotNull()));
    }

    /**
     * Calls getLevelAndServiceList. requestServiceNoChild below instead calls
     * getServiceListByGroupId with ServiceNoChildParams.
     */
    public AppServiceResult requestAppService(ServiceParams params) {
        return ResponseHelper.parse(AppServiceResult.class, service.getLevelAndServiceList(params.getMapNotNull()));
    }

    /**
     * Calls checkMergeBind and parses an IsNeedMergeResult. bindPhone later sends its map to
     * bindMergePhone.
     */
    public IsNeedMergeResult requestIsNeedMerge(IsNeedMergeParams params) {
        return ResponseHelper.parse(IsNeedMergeResult.class, service.checkMergeBind(params.getMapNotNull()));
    }

    /**
     * The same MyCommentsParams also feed the two strait-circle lists below. Those go to
     * straitService and parse into a CommentListResponse rather than a CommentListResult.
     */
    public CommentListResult requestMyCommentList(MyCommentsParams params) {
        return ResponseHelper.parse(CommentListResult.class, service.getMyCommentList(params.getMapNotNull()));
    }

    public CommentListResponse requestStraitCircleCommentList(MyCommentsParams params) {
        return ResponseHelper.parse(CommentListResponse.class, straitService.getMyCommentList(params.getMapNotNull()));
    }

    /**
     * Reads received comments through getReceivedCommentList on the same straitService proxy.
     */
    public CommentListResponse requestStraitCircleReceivedCommentList(MyCommentsParams params) {
        return ResponseHelper.parse(CommentListResponse.class, straitService.getReceivedCommentList(params.getMapNotNull()));
    }

    public ServiceNoChildResult requestServiceNoChild(ServiceNoChildParams params) {
        return ResponseHelper.parse(ServiceNoChildResult.class, service.getServiceListByGroupId(params.getMapNotNull()));
    }

    /**
     * Password recovery goes through findBackPasswordByNoice. setPwd calls resetPassword and
     * modifyPwd calls doChangePass, so these are three separate endpoints.
     */
    public CommonResponse retrievePwd(RetrievePwdParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.findBackPasswordByNoice(params.getMapNotNull()));
    }

    /**
     * Requests a verification code through sendAuthCode; the reply is only the common response.
     */
    public CommonResponse sendCode(SendCodeParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.sendAuthCode(params.getMapNotNull()));
    }

    public CommonResponse setInviteCode(SetInviteCodeParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.setInviteCode(params.getMapNotNull()));
    }

    public CommonResponse setPwd(SetPwdParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.resetPassword(params.getMapNotNull()));
    }

    /**
     * Maps to the UserApi call named doMThirdLogout and parses its reply as a ThirdLoginResult.
     */
    public ThirdLoginResult thirdLogin(ThirdLoginParams params) {
        return ResponseHelper.parse(ThirdLoginResult.class, service.doMThirdLogout(params.getMapNotNull()));
    }

    /**
     * Sends a single image under the key "file". buildMultipartBodyWithFiles takes no progress
     * listener, unlike the feedback and shot uploads.
     */
    public UploadHeadImgResult uploadHeadImg(UploadHeadImgParams params) {
        HashMap<String, Object> files = new HashMap<>();
        files.put("file", params.getFile());
        return ResponseHelper.parse(UploadHeadImgResult.class,
                service.uploadFile(RequestBodyFactory.buildMultipartBodyWithFiles(params.getMapNotNull(), files)));
    }

    /**
     * AccountSettingParams also drive requestAuthorityUrl and requestBindWxStatus, each of which
     * calls its own endpoint.
     */
    public AccountSettingResponse requestAccountSetting(AccountSettingParams params) {
        return ResponseHelper.parse(AccountSettingResponse.class, service.getAccountSetting(params.getMapNotNull()));
    }

    public AccountDetailListResponse getAccountDetailList(AccountDetailListParams params) {
        return ResponseHelper.parse(AccountDetailListResponse.class, service.getAccountDetailList(params.getMapNotNull()));
    }

    public BindPhoneResult bindPhone(BindPhoneParams params) {
        return ResponseHelper.parse(BindPhoneResult.class, service.bindMergePhone(params.getMapNotNull()));
    }

    /**
     * Changes the phone number through changePhone with ChangePhoneParams.
     */
    public CommonResponse modifyPhone(ChangePhoneParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.changePhone(params.getMapNotNull()));
    }

    public AuthorityUrlResponse requestAuthorityUrl(AccountSettingParams params) {
        return ResponseHelper.parse(AuthorityUrlResponse.class, service.getAuthorityUrl(params.getMapNotNull()));
    }

    public BindWxStatusResponse requestBindWxStatus(AccountSettingParams params) {
        return ResponseHelper.parse(BindWxStatusResponse.class, service.getAuthorStatus(params.getMapNotNull()));
    }

    public CommonResponse cancelNewsCollection(CancelCollectParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.deleteCollect(params.getMapNotNull()));
    }
}
