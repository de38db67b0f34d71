/*
 * Hosts live-room gifting and recharging on top of a Netty-backed activity. initUserInfo reads the
 * logged-in user, then creates the recharge dialog, the gift panel and the PayController.
 * showRecharge and showPayDialog open those dialogs, and startPay turns a chosen preset and
 * channel into a top-up request. Sending a gift first checks and deducts the local coin, point or
 * free-gift balance, then merges the gift into a combo queue that feeds onGiftAnimation one entry
 * at a time. Incoming socket JSON is parsed and routed by message type to overridable hooks,
 * subject to the live's shield flag.
 */
package com.dravator.basic.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ALConfirmPopView;
import com.dravator.basic.core.netty.NettyActivity;
import com.dravator.basic.core.netty.netty.NettyClient;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.pay.PayController;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.gift.bean.SendGiftBean;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

import com.dravator.basic.core.gift.fragment.GiftCallbacks.PayCallback;

public class LivePresentActivity extends NettyActivity {
    public final String TAG = getClass().getName();

    protected LiveGiftDialogFragment giftPanel;
    protected AlLiveRechargeDialogFragment rechargeDialog;
    protected AlLivePayDialogFragment payDialog;
    protected RewardLayout rewardLayout;
    protected ALConfirmPopView confirmPopView;

    /**
     * While this is true, sendNextGift leaves the queue untouched; nothing in this class sets it.
     */
    protected boolean sendingGift;
    protected boolean liveRunning;

    /**
     * Combo queue: queueGift appends to or merges into the tail, and sendNextGift removes the
     * head.
     */
    protected LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();

    /**
     * Local balances that sentGift deducts and checkSendGift compares against, at cost times group
     * count.
     */
    protected int coinBalance;
    protected int pointBalance;
    protected long lastHitTime = 0L;
    protected GiftListResponse giftList;
    protected String userName;
    protected String userPhone;
    protected String userAvatar;
    protected int comboCount = 1;
    protected NewsLiveBean liveBean;
    protected String showGiftPanelFlag;

    public LivePresentActivity() {
    }

    @Override
    public boolean isEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView2() {
        // Prunes older cached database rows each time the view is set up.
        loadTimeSync();
    }

    private void queueGift(GiftListResponse.GiftBean sendGift) {
        // Fallback: if clone throws, this empty bean is queued instead.
        GiftListResponse.GiftBean clone = new GiftListResponse.GiftBean();
        try {
            clone = (GiftListResponse.GiftBean) sendGift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Merge rule: if the last queued gift has id 5, group 10 and count 1, a new combo-capable
        // gift with id 5 and group 10 raises that count to 2 instead of adding an entry; a
        // different id or group size is appended.
        if (giftQueue.isEmpty()) {
            giftQueue.add(clone);
        } else {
            if (clone.isConnect()) {
                //只有可连击的打赏才可以连击
                GiftListResponse.GiftBean last = giftQueue.getLast();
                if (last.getId().equals(clone.getId())
                        && last.getGroupCount() == clone.getGroupCount()) {
                    int count = last.getCount() + 1;
                    giftQueue.getLast().setCount(count);
                } else {
                    giftQueue.addLast(clone);
                }
            } else {
                //不能连击的直接排队
                giftQueue.addLast(clone);
            }
        }
        // Every enqueue tries at once to start the next animation.
        sendNextGift();
    }

    protected void onGiftAnimation(GiftListResponse.GiftBean sendGift) {
    }

    protected void sendNextGift() {
        if (!sendingGift) {
            if (giftQueue.size() > 0) {
                // Hands the head of the queue to the animation hook, which is empty in this class.
                onGiftAnimation(giftQueue.removeFirst());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sentGift(GiftListResponse.GiftBean giftBean) {
        // The deduction scales with group size: cost 10 and group 3 take 30 from coins for type 3
        // or from points for type 2; type 1 lowers the free-gift count by 3 unless allFree is set.
        int addCount = giftBean.getGroupCount();
        if (giftBean.getPresentType() == 1) {//礼物
            if (!allFree) {//不是免费领取的礼物
                giftBean.setFreeGiftCount(giftBean.getFreeGiftCount() - addCount);
            }
        } else if (giftBean.getPresentType() == 3) {//币
            coinBalance -= (giftBean.getCost() * addCount);
        } else if (giftBean.getPresentType() == 2) {//积分
            pointBalance -= (giftBean.getCost() * addCount);
        }

        giftBean.setGroupCount(addCount);
        // The gift is queued for animation before the reward-layout entry is built with the group
        // size and the user's avatar.
        queueGift(giftBean);
        SendGiftBean sendGiftBean = new SendGiftBean(UserInfoManager.getInstance().getUserId(),
                giftBean.getId(),
                UserInfoManager.getInstance().getUserInfo().getUsername(), giftBean.getPresentName(),
                giftBean.getPresentIcon(), giftBean.getPresentType(), 2000L);
        sendGiftBean.setPresentNum(giftBean.getGroupCount());
        sendGiftBean.setHeadImg(userAvatar);
        rewardLayout.addGift(sendGiftBean);
    }


    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean giftBean) {
        // Marks the gift as combo-capable so queueGift may merge it with the tail; the balance
        // refresh runs even when the check fails.
        if (checkSendGift(giftBean)) {
            giftBean.setConnect(true);
            sentGift(giftBean);
        }
        refreshBalance();
    }

    /**
     * Only checks and never deducts. For example, type 3 with cost 10 and group 3 against 25 coins
     * needs 30, which is more than 25, so it shows the recharge toast and returns false. Types
     * other than 1, 2 and 3 always pass.
     */
    public boolean checkSendGift(GiftListResponse.GiftBean optionsBean) {
        //礼物是否足够
        boolean sendSuccess = false;
        int sendCount = optionsBean.getGroupCount();
        if (optionsBean.getPresentType() == 1) {//礼物类型
            if (allFree || sendCount <= optionsBean.getFreeGiftCount()) {
                sendSuccess = true;
            } else {
                ToastUtils.show("礼物不足");
            }
        } else if (optionsBean.getPresentType() == 2) {
            if ((optionsBean.getCost() * sendCount) <= pointBalance) {
                sendSuccess = true;
            } else {
                //积分
                ToastUtils.show("积分不足");
            }
        } else if (optionsBean.getPresentType() == 3) {//币
            if ((sendCount * optionsBean.getCost()) <= coinBalance) {
                sendSuccess = true;
            } else {
                ToastUtils.show("金币不足，请先充值");
            }
        } else {
            sendSuccess = true;
        }

        return sendSuccess;
    }

    protected void onGiftSent() {
    }

    protected void onRechargeSuccess() {

    }

    protected void removeQueuedGifts(SendGiftResponse sendGiftResponse) {
        // Drops every queued gift of the response's present type and keeps the rest in order; a
        // type 3 response, for instance, removes all coin gifts.
        String desc = "";
        if (sendGiftResponse.getPresentType() == 2) {
            desc = "积分不足";
        } else if (sendGiftResponse.getPresentType() == 3) {
            desc = "金币不足";
        }
        ToastUtils.show(desc);
        LinkedList<GiftListResponse.GiftBean> sendGifts = new LinkedList<GiftListResponse.GiftBean>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != sendGiftResponse.getPresentType()) {
                sendGifts.add(giftQueue.get(i));
            }
        }
        // A new list replaces the queue, so anything holding the old list no longer sees changes.
        giftQueue = sendGifts;
    }


    public String getContentId() {

        return "";
    }


    public int getMbalance() {
        return coinBalance;
    }

    public void setAllFree(boolean isAllFree) {
        allFree = isAllFree;
    }

    private boolean allFree;

    protected void getGiftList() {

    }

    protected void showGiftPanel() {
        if (ClickUtils.isFastClick())
            return;
        // Rapid taps are dropped first; a logged-out user is sent to login instead of the panel.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            giftPanel.showDialog(getSupportFragmentManager());
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    protected void initUserInfo() {
        // Needs a logged-in user with user info available and liveBean already set, because
        // initGiftPanel reads its id.
        userName = UserInfoManager.getInstance().getUserInfo().getUsername();
        userPhone = UserInfoManager.getInstance().getUserInfo().getPhone();
        userAvatar = UserInfoManager.getInstance().getUserInfo().getHeadimg();
        initRechargeDialog();
        initGiftPanel();
        initPayHelper();
    }

    private void loadTimeSync() {
        // Single.just formats the time on the calling thread; only the map that deletes older rows
        // runs on the io scheduler.
        Single.just(DateUtils.format(System.currentTimeMillis()))
                .map(this::saveTime)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private String saveTime(String time) throws Exception {
        AppDataBase.getInstance(context).getCommonServiceDao().deleteBefore(time);
        // Returns a non-null value because RxJava's map does not accept null results.
        return "";
    }

    private void initRechargeDialog() {
        // Built with the no-argument constructor, so it uses the gift style and starts with a coin
        // count of 0. onDialogReady runs after the present listener is set and before the dismiss
        // listener; setHostIsActivity(true) makes its recharge button call showPayDialog on this
        // activity.
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPresentListener(o -> ignore(o));
        onDialogReady();
        rechargeDialog.setDismissListener(dialog -> onRechargeDismissed(dialog));
        rechargeDialog.setHostIsActivity(true);
    }

    private void initGiftPanel() {
        giftPanel = LiveGiftDialogFragment.newInstance(liveBean.getId());
        getGiftList();
    }

    private PayController payHelper;

    private void initPayHelper() {
        // A null response shows the failure toast; a non-null response without success shows
        // nothing from this callback, and only success reaches onRechargeSuccess.
        payHelper = new PayController(activity, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse response, boolean isWx) {
                if (response != null) {
                    if (response._success) {
                        ToastUtils.show("充值成功");
                        onRechargeSuccess();
                    }
                } else {
                    ToastUtils.show("充值失败");
                }
            }

            @Override
            public void showMessage(String mag, boolean isSuccess) {
                ToastUtils.show(mag);
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pay controller and drops the dialog references after the activity's own
        // teardown.
        if (payHelper != null)
            payHelper.release();
        if (giftPanel != null) {
            giftPanel.onDestroy();
            giftPanel = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
    }

    private static void ignore(Object o) {

    }

    protected void onDialogReady() {

    }

    protected void onLiveReady() {

    }

    @Override
    protected void handleMessageBatch(String json) {
        try {
            // Malformed JSON and errors thrown by the handlers are logged and not rethrown, so one
            // bad message does not stop later ones.
            XYMsgBean msgBean = JsonParser.fromJson(json, XYMsgBean.class);
            if (msgBean != null)
                dispatchMessage(msgBean);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    protected void dispatchMessage(XYMsgBean xyMsgBean) {
        int msgType = xyMsgBean.getMsgType();
        // The net effect is that only a type 0 message with empty text is dropped here.
        if ((msgType == 0 || msgType == 100 || msgType == 101) && msgType == 0 && TextUtils.isEmpty(xyMsgBean.getMsg())) {
            return;
        }

        // Types 0, 100, 101 and 102 are muted when the live is shielded (isShield 1), while 110
        // and 111 are always delivered; a message has one type, so at most one branch runs.
        if (msgType == 0) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onSystemMessage(xyMsgBean);
        }
        if (msgType == 100) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onBroadcastMessage(xyMsgBean);
        }
        if (msgType == 101) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onNoticeMessage(xyMsgBean);
        }
        if (msgType == 110) {
            onNoticeMessage(xyMsgBean);
        }
        if (msgType == 111) {
            onChatMessage(xyMsgBean);
        }
        if (msgType == 102) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onChatMessage(xyMsgBean);
        }
        if (msgType == 103) {

            // Type 103 marks the live as ended before the notice is shown.
            liveRunning = false;
            showLiveEnded();

        }
        if (msgType == 911) {
            // Type 911 is answered with a heartbeat over the shared Netty client.
            NettyClient.getInstance().sendHeartbeat();
        }
    }

    protected void showLiveEnded() {
        ToastUtils.show("本场直播已结束");
    }

    protected void onSystemMessage(XYMsgBean xyMsgBean) {

    }

    protected void onBroadcastMessage(XYMsgBean broadcastNews) {

    }

    protected void onNoticeMessage(XYMsgBean xyMsgBean) {

    }

    protected void onChatMessage(XYMsgBean xyMsgBean) {
    }

    public void showPayDialog(RechargePresetBean preset) {
        if (ClickUtils.isFastClick())
            return;
        // The pay dialog and its callbacks are created once and reused; later calls only swap the
        // preset before showing it again.
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setPayCallback(new PayCallback() {
                @Override
                public void onWechatPay(RechargePresetBean data) {
                    startPay("wx", data);
                }

                @Override
                public void onAliPay(RechargePresetBean data) {
                    startPay("zfb", data);
                }
            });
            payDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the pay dialog refreshes the balance whether or not a payment
                    // finished.
                    refreshBalance();
                }
            });
        }
        payDialog.setPresetBean(preset);
        payDialog.show(getSupportFragmentManager(), payDialog.getClass().getSimpleName());
        onDialogShown();
    }

    protected void refreshBalance() {

    }

    protected void onDialogShown() {

    }

    private void onRechargeDismissed(DialogInterface dialog) {
        refreshBalance();
    }

    public void showRecharge() {
        if (ClickUtils.isFastClick())
            return;
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Recharge needs both a login and a bound phone; otherwise the user is routed to login
            // or to phone binding. commitAllowingStateLoss lets the add go through even after the
            // state is saved, but the dialog may then not be restored.
            if (UserInfoManager.getInstance().isPhoneBound()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(rechargeDialog, rechargeDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    private void startPay(String paymentType, RechargePresetBean selectCoinBean) {
        LiveTopUpParams rechargeBeanParam = new LiveTopUpParams();
        rechargeBeanParam.setChannel(paymentType);
        rechargeBeanParam.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        rechargeBeanParam.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
        rechargeBeanParam.setRechargeSetId(selectCoinBean.getId());
        // Channel "wx" selects the WeChat app pay type; any other channel gets the Alipay one.
        if (TextUtils.equals(paymentType, "wx")) {
            rechargeBeanParam.setPayType("WXPAY_APP");
        } else {
            rechargeBeanParam.setPayType("ALIPAY_APP");
        }
        payHelper.requestLiveTopUp(rechargeBeanParam,selectCoinBean);
    }

}
