/*
 * Runs gift sending and its dialogs on a live page. initArguments reads the content id and live
 * detail, caches the current user's data, sets up the reward layout adapter, and builds dialogs
 * according to liveType and whether the viewer owns the stream. A send first passes checkSendGift
 * against the free count or the local point or coin balance. sentGift then deducts locally, queues
 * a clone of the gift and shows a SendGiftBean in the reward layout. Queued gifts go one at a time
 * to onGiftQueued while sending is false, and empty protected hooks let subclasses react to
 * dialog, recharge and shop events.
 */
package com.dravator.basic.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.pay.PayController;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.gift.anim.GiftAnimations;
import com.dravator.basic.core.widget.gift.anim.GiftBounceAnimator;
import com.dravator.basic.core.widget.gift.bean.SendGiftBean;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PresentFragment extends BaseFragment2 implements GiftCallbacks.GiftActionCallback {

    public static final String ROOM_ID = "roomId";
    public static final String CONTENT_ID = "content_id";
    public static final String LIVE_DETAIL = "live_detail";

    protected String contentId;
    protected String userId;
    protected String mediaId;

    protected String headImg;
    protected String userName;

    protected String phone;
    protected View contentView;

    /**
     * Local point balance; checkSendGift compares costs against it and sentGift subtracts from it
     * without asking the server.
     */
    protected int pointBalance;

    protected AlLiveDetailResponse liveDetail;
    protected int liveType;

    protected int praiseCount;

    protected int isLiveShop;

    protected long lastSendTime = 0;

    protected int sendCount = 1;

    protected long lastUpdate;

    /**
     * Local coin balance, checked and reduced like pointBalance; sentGift pushes it to the gift
     * dialog and getMbalance returns it.
     */
    protected int coinBalance;

    protected List<ShopBean> shopList = new ArrayList<>();

    protected QueryFansRankResponse fansRankResponse;

    private PayController payHelper;

    protected RewardLayout rewardLayout;
    protected GiftListResponse giftList;
    /**
     * While true, sendNextQueuedGift hands nothing out, so new gifts pile up in giftQueue until a
     * later call finds it false.
     */
    protected boolean sending;
    /**
     * FIFO of cloned gifts waiting for onGiftQueued; removeGiftsOfType swaps in a new list, so
     * references to the old instance go stale.
     */
    protected LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();
    protected AlLiveRechargeDialogFragment rechargeDialog;
    protected AlLivePayDialogFragment payDialog;
    protected AlLiveGiftDialogFragment giftDialog;
    protected FansRankDialogFragment fansRankDialog;
    protected GiftRecordTabFragment rankDialog;
    protected GiftRecordFragment topRankDialog;
    protected LiveShopFragment shopDialog;
    private boolean pendingFlag;

    private void initRankDialog() {
        // Used for type 5 and for a type 7 viewer who owns the stream; its dismissal goes to
        // onDialogDismissed like most dialogs here.
        rankDialog = new GiftRecordTabFragment();
        rankDialog.setDismissListener(di -> onRankDialogDismissed(di));
    }

    private void onRankDialogDismissed(DialogInterface di) {
        onDialogDismissed();
    }

    /**
     * 初始化排名对
     *
     */
    private void initTopRankDialog() {
        topRankDialog = new GiftRecordFragment();
        topRankDialog.setLiveInfo(contentId, UserInfoManager.getInstance().getMediaId());
        topRankDialog.setDismissListener(di -> onTopRankDialogDismissed(di));
    }

    private void onTopRankDialogDismissed(DialogInterface di) {
        onDialogDismissed();
    }

    protected void initShopDialog() {
        // Types 5, 6 and 7 each pass their own value to newInstance. liveDetail must be non-null,
        // since its media id and shop source URL are read next.
        if (liveType == 7) shopDialog = LiveShopFragment.newInstance(7);
        else if (liveType == 6) shopDialog = LiveShopFragment.newInstance(6);
        else if (liveType == 5) shopDialog = LiveShopFragment.newInstance(5);
        shopDialog.setLiveInfo(contentId, liveDetail.getMediaId());
        shopDialog.setDismissListener(di -> onShopDialogDismissed(di));
        shopDialog.setExplainCallback(this);
        shopDialog.setSourceId(liveDetail.getShopJsonUrl());
        // Runs only after the listeners, callback and source id are set, so an override sees a
        // fully set-up shop dialog.
        onShopDialogCreated();
    }

    protected void onShopDialogCreated() {

    }

    private void onShopDismissHook() {
    }

    /**
     * Unlike the other dialogs, the shop dialog's dismissal goes to onShopDismissHook, not
     * onDialogDismissed.
     */
    private void onShopDialogDismissed(DialogInterface di) {
        onShopDismissHook();
    }


    /**
     * Fills top-up parameters from the logged-in user's name and phone and the preset's id.
     * PayController reports the outcome through the callback built in initPayHelper.
     */
    private void submitRecharge(String channel, RechargePresetBean bean) {
        LiveTopUpParams params = new LiveTopUpParams();

        params.setChannel(channel);
        // 充值用户
        params.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());

        params.setRechargeSetId(bean.getId());
        // Only the channel "wx" maps to the WeChat pay type; every other channel, including the
        // "zfb" used by showPayDialog, maps to the Alipay type.
        if (TextUtils.equals(channel, "wx")) {
            params.setPayType("WXPAY_APP");
        } else {
            params.setPayType("ALIPAY_APP");
        }

        payHelper.requestLiveTopUp(params, bean);
    }

    private void initPayHelper() {

        payHelper = new PayController(getActivity(), new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse cr2, boolean exception) {
                // A null response shows the failure toast. A non-null successful one shows the
                // success toast and calls onRechargeSuccess. A non-null unsuccessful one is
                // handled only through showMessage.
                if (cr2 != null) {
                    if (cr2._success) {
                        ToastUtils.show("充值成功");
                        onRechargeSuccess();
                    }
                } else {
                    ToastUtils.show("充值失败");
                }
            }

            @Override
            public void showMessage(String msg, boolean exception) {
                ToastUtils.show(msg);
            }
        }, true);
    }

    protected void onRechargeSuccess() {

    }


    //入队
    private void enqueueGift(GiftListResponse.GiftBean gift) {
        // A clone is queued so later changes to the caller's gift do not alter queued entries; if
        // cloning throws, the blank GiftBean created above is queued instead.
        GiftListResponse.GiftBean newGift = new GiftListResponse.GiftBean();
        try {
            newGift = (GiftListResponse.GiftBean) gift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (giftQueue.isEmpty()) {
            giftQueue.add(newGift);
        } else if (newGift.isConnect()) {
            GiftListResponse.GiftBean bean = giftQueue.getLast();
            boolean x = bean.getId().equals(newGift.getId())
                    && bean.getGroupCount() == newGift.getGroupCount();
            if (x) {
                int num = bean.getCount() + 1;
                giftQueue.getLast().setCount(num);
            } else {
                giftQueue.addLast(newGift);
            }
        } else {
            giftQueue.addLast(newGift);
        }

        // Each enqueue tries to dispatch at once, so when sending is false the head entry is
        // removed right away.
        sendNextQueuedGift();
    }

    private void initRechargeDialog() {
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPresentListener(new GiftCallbacks.ItemCallback() {
            @Override
            public void onResult(Object o) {
            }
        });

        // The hook runs before the dismiss listener is attached, so an override can read the
        // dialog but any dismiss listener it sets is replaced.
        onRechargeDialogCreated();
        rechargeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    protected void onRechargeDialogCreated() {

    }

    private void initFansRankDialog() {
        fansRankDialog = new FansRankDialogFragment();
        fansRankDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    private void initGiftAdapter() {
        // bindView fills a fresh row. mergeView updates a row already on screen when isSameGift
        // matches. The enter and exit animations frame each row.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View bindView(View view, SendGiftBean model) {
                ImageView giftImg = view.findViewById(R.id.iv_gift_img);
                TextView giftNum = view.findViewById(R.id.tv_gift_amount);
                TextView giftGroupNum = view.findViewById(R.id.tv_gift_group_num);
                TextView userName = view.findViewById(R.id.tv_user_name);

                TextView daoText = view.findViewById(R.id.tv_gift_name);
                ImageView userHead = view.findViewById(R.id.iv_user_head);
                RelativeLayout rela = view.findViewById(R.id.rl_bg);

                // Present types 1 to 4 each get their own background; any other value keeps the
                // layout's default.
                if (model.getPresentType() == 1) {
                    rela.setBackgroundResource(R.drawable.gift_black_background);
                } else if (model.getPresentType() == 2) {
                    rela.setBackgroundResource(R.drawable.gift_gloden_background);
                } else if (model.getPresentType() == 3) {
                    rela.setBackgroundResource(R.drawable.gift_orange_background);
                } else if (model.getPresentType() == 4) {
                    rela.setBackgroundResource(R.drawable.gift_violet_background);
                }

                // Without a combo count the raw send size is shown. With one, group sends
                // (presentNum above 1) show the group combo count and single sends show the combo
                // count, falling back to 1 when that count is not positive. Example: presentNum
                // 10, groupComboCount 3 gives "x3"; presentNum 1, comboCount 0 gives "x1".
                if (!model.isComboCountSet()) {
                    giftNum.setText("x" + model.getGiftSendSize());
                } else {
                    int finalNum = 1;
                    if (model.getPresentNum() > 1) {
                        if (model.getGroupComboCount() > 0) {
                            finalNum = model.getGroupComboCount();
                        }
                    } else {
                        if (model.getComboCount() > 0) {
                            finalNum = model.getComboCount();
                        }
                    }
                    giftNum.setText("x" + finalNum);
                }

                if (model.getPresentNum() > 1) {
                    giftGroupNum.setVisibility(View.VISIBLE);
                } else {
                    giftGroupNum.setVisibility(View.INVISIBLE);
                }

                giftGroupNum.setText("x" + model.getPresentNum());

                // Records the count now on screen so mergeView can add later sends to it.
                model.setShownNum(model.getGiftSendSize());

                ImageLoader.loadImage(0, view.getContext(), giftImg, model.getGiftImg());
                userName.setText(model.getUserName());
                daoText.setText("送出 " + model.getGiftName());

                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, view.getContext(), userHead, model.getHeadImg());
                return view;
            }

            @Override
            public View mergeView(View view, SendGiftBean toBeMerged, SendGiftBean newMerge) {
                ImageView giftImg = view.findViewById(R.id.iv_gift_img);
                TextView giftNum = view.findViewById(R.id.tv_gift_amount);
                TextView giftGroupNum = view.findViewById(R.id.tv_gift_group_num);

                if (!newMerge.isComboCountSet()) {
                    // Without a combo count the total builds up: shown 2 plus a send size of 3
                    // displays "x5" and is stored back into the on-screen bean for the next merge.
                    int nun = Integer.valueOf(toBeMerged.getShownNum()) + newMerge.getGiftSendSize();
                    giftNum.setText("x" + nun);
                    toBeMerged.setShownNum(nun);
                } else {
                    int finalNum = 1;
                    if (newMerge.getPresentNum() > 1) {
                        if (newMerge.getGroupComboCount() > 0) {
                            finalNum = newMerge.getGroupComboCount();
                        }
                    } else {
                        if (newMerge.getComboCount() > 0) {
                            finalNum = newMerge.getComboCount();
                        }
                    }

                    giftNum.setText("x" + finalNum);
                }

                if (newMerge.getPresentNum() > 1) {
                    giftGroupNum.setVisibility(View.VISIBLE);
                } else {
                    giftGroupNum.setVisibility(View.INVISIBLE);
                }
                giftGroupNum.setText("X" + newMerge.getPresentNum());

                // The image is reloaded from the bean already on screen, so a merge never changes
                // the icon; the count then bounces to mark the update.
                ImageLoader.loadImage(0, view.getContext(), giftImg, toBeMerged.getGiftImg());

                GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                bounceAnimator.playBounce(giftNum);
                return view;
            }

            @Override
            public AnimationSet createExitAnim() {
                return GiftAnimations.loadGiftOutAnim(getContext());
            }

            @Override
            public boolean isSameGift(SendGiftBean toBeMergedGift, SendGiftBean newGift) {
                // Rows merge only when gift id, sender id and group size all match, so the same
                // gift sent in groups of 1 and of 10 gets separate rows.
                return toBeMergedGift.getGiftId().equals(newGift.getGiftId())
                        && toBeMergedGift.getUserId().equals(newGift.getUserId())
                        && toBeMergedGift.getPresentNum() == newGift.getPresentNum();
            }

            @Override
            public SendGiftBean cloneGift(SendGiftBean gift) {
                // Returns null if cloning throws.
                SendGiftBean model = null;
                try {
                    model = (SendGiftBean) gift.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return model;
            }

            @Override
            public void startEnterAnim(final View view) {
                final TextView tv = (TextView) view.findViewById(R.id.tv_gift_amount);
                final ImageView iv = (ImageView) view.findViewById(R.id.iv_gift_img);
                Animation aniSlideInLeft = GiftAnimations.loadGiftInAnim(getContext());
                final Animation aniSlideInRight = GiftAnimations.loadGiftInAnim(getContext());
                final GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                // The icon's slide-in gets a start time of 500. The count text is hidden while it
                // plays and is revealed with a bounce when it ends; the row itself slides in
                // without delay.
                aniSlideInRight.setStartTime(500);
                aniSlideInRight.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tv.setVisibility(View.VISIBLE);
                        bounceAnimator.playBounce(tv);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(aniSlideInLeft);
                iv.startAnimation(aniSlideInRight);
            }

            @Override
            public void onGiftRemoved(SendGiftBean model) {
            }

            @Override
            public void onGiftShown(SendGiftBean model) {
            }
        });
    }

    private void initGiftDialog() {
        giftDialog = new AlLiveGiftDialogFragment();
        // These hooks run right after construction, before anything is shown, so an override of
        // onRechargeSuccess also runs once here, not only after a paid recharge.
        onGiftDialogCreated();
        onRechargeSuccess();
        onGiftDialogShown();
        giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    protected void onGiftDialogShown() {

    }

    protected void onGiftDialogCreated() {

    }

    /**
     * Called from each dismiss listener set up here except the shop dialog's, and after every
     * continuousHit.
     */
    protected void onDialogDismissed() {
    }

    /**
     * Hands out at most one gift per call; the next one waits for another enqueue or an explicit
     * call after sending clears.
     */
    protected void sendNextQueuedGift() {
        if (sending) {
            return;
        }
        if (giftQueue.size() > 0) {
            onGiftQueued(giftQueue.removeFirst());
        }
    }

    /**
     * Receives each gift taken from the queue head; the base does nothing with it.
     */
    protected void onGiftQueued(GiftListResponse.GiftBean gift) {

    }

    protected void onDialogsReady() {
    }


    protected void onPrepareDialogs() {

    }

    protected void onLiveDetailLoaded() {

    }


    /**
     * A viewer whose media id matches the stream's gets the rank dialog instead of the gift panel.
     * Other viewers must be logged in and have a bound phone. Type 7 then shows the gift dialog
     * directly, while type 6 also refuses when the viewer's user id is the streamer's; other types
     * show nothing. The dialog used must have been built by initArguments.
     */
    protected void showGiftDialog() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (liveDetail.getMediaId().equals(UserInfoManager.getInstance().getMediaId())) {
            rankDialog.setLiveInfo(contentId, UserInfoManager.getInstance().getMediaId(), liveType);
            getChildFragmentManager().beginTransaction().add(rankDialog, rankDialog.getClass().getSimpleName()).commitAllowingStateLoss();
            onDialogShown();
        } else {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (UserInfoManager.getInstance().isPhoneBound()) {
                    if (this.liveType == 7) {
                        getChildFragmentManager().beginTransaction().add(giftDialog, giftDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                        onDialogShown();
                    } else if (this.liveType == 6) {
                        if (TextUtils.equals(UserInfoManager.getInstance().getUserId(), liveDetail.getUserId())) {
                            ToastUtils.show("当前账号正在直播，不能送礼物");
                        } else {
                            getChildFragmentManager().beginTransaction().add(giftDialog, giftDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                            onDialogShown();
                        }
                    }


                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NewsRouter.openLogin(context);
            }
        }
    }

    protected void onDialogShown() {

    }

    @Override
    public void onBuyClick(String showItemId) {
    }

    @Override
    public void onShowBackClick(ShopBean bean) {

    }


    @Override
    public void onExplainClick(ShopBean bean, int type) {
    }

    public boolean checkSendGift(GiftListResponse.GiftBean gift) {
        // Cost is group count times unit cost. Example: group 10, cost 5, pointBalance 40 gives 50
        // > 40, so the toast shows and false is returned. Free-type gifts pass when allFree is set
        // or the group fits the free count. Other present types pass unchecked, and nothing is
        // deducted here.
        int g = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (allFree || g <= gift.getFreeGiftCount()) {
                // should send gift;
            } else {
                ToastUtils.show("礼物不足");
                return false;
            }
        } else if (gift.getPresentType() == 2) { // point
            int cost = g * gift.getCost();
            if (cost <= pointBalance) {
                // should send gift;
            } else {
                ToastUtils.show("积分不足");
                return false;
            }
        } else if (gift.getPresentType() == 3) { // money
            int cost = g * gift.getCost();
            if (cost <= coinBalance) {
                // should send gift;
            } else {
                ToastUtils.show("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    /**
     * 提示余额不足，并移出队列中同类型的礼物
     */
    protected void removeGiftsOfType(SendGiftResponse response) {
        ToastUtils.show(response.getPresentType() == 2 ? "积分不足"
                : response.getPresentType() == 3 ? "金币不足" : "");
        // Builds a new list instead of removing in place, keeping the remaining entries in their
        // order, then makes it the queue.
        LinkedList<GiftListResponse.GiftBean> gifts = new LinkedList<>();

        for (int i=0;i<giftQueue.size();i++){
            if (giftQueue.get(i).getPresentType() != response.getPresentType()) {
                gifts.add(giftQueue.get(i));
            }
        }

        giftQueue = gifts;
    }

    /**
     * Marks the gift connected so enqueueGift may fold it into the last queued entry, starts the
     * dialog's combo state and sends it, but only when checkSendGift passes. onDialogDismissed
     * runs either way.
     */
    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean gift) {
        if (checkSendGift(gift)) {
            gift.setConnect(true);
            giftDialog.startContinuousHit(gift);
            sentGift(gift);
        }
        onDialogDismissed();
    }

    @RequiresApi(api = 24)
    public void sentGift(GiftListResponse.GiftBean gift) {
        // Deducts per type: free gifts lower the free count unless allFree, and coin or point
        // gifts lower their local balance by cost times group. Example: coinBalance 100, cost 10,
        // group 3 leaves 70. The coin count is pushed to the dialog whatever the type.
        int g = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFree) {
                gift.setFreeGiftCount(gift.getFreeGiftCount() - g);
            }
        } else if (gift.getPresentType() == 3) {
            coinBalance -= gift.getCost() * g;
        } else if (gift.getPresentType() == 2) { // point
            pointBalance -= gift.getCost() * g;
        }

        giftDialog.setCoinCount(coinBalance);

        gift.setGroupCount(g);
        enqueueGift(gift);

        // The bean carries the local userId, so repeated sends of the same gift and group size
        // merge into one on-screen row through isSameGift.
        SendGiftBean model = new SendGiftBean(userId,
                gift.getId(),
                UserInfoManager.getInstance().getUserInfo().getUsername(),
                gift.getPresentName(),
                gift.getPresentIcon(),
                gift.getPresentType(),
                2000L);
        model.setPresentNum(gift.getGroupCount());
        model.setHeadImg(headImg);
        rewardLayout.addGift(model);
    }

    /**
     * When true, free-type gifts pass checkSendGift and sentGift leaves their free count
     * unchanged.
     */
    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    private boolean allFree;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each dialog is destroyed and its field nulled. The two record dialogs have their dismiss
        // listeners cleared first, so they no longer call back into this fragment.
        if (giftDialog != null) {
            giftDialog.onDestroy();
            giftDialog = null;
        }

        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }

        if (shopDialog != null) {
            shopDialog.onDestroy();
            shopDialog = null;
        }

        if (rankDialog != null) {
            rankDialog.setDismissListener(null);
            rankDialog.onDestroy();
            rankDialog = null;
        }

        if (topRankDialog != null) {
            topRankDialog.setDismissListener(null);
            topRankDialog.onDestroy();
            topRankDialog = null;
        }

        if (fansRankDialog != null) {
            fansRankDialog.onDestroy();
            fansRankDialog = null;
        }

        if (payDialog != null) {
            payDialog.onDestroy();
            payDialog = null;
        }

        if (payHelper != null) {
            payHelper.release();
        }


        // Unregisters only when registered, so nothing is called when this fragment never
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public int getMbalance() {
        // Reflects local deductions from sentGift, not a server-confirmed balance.
        return coinBalance;
    }

    public void showPayDialog(RechargePresetBean rb) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Built once and reused. Its WeChat and Alipay buttons map to the "wx" and "zfb" channels
        // for submitRecharge, and each call sets the preset and adds the dialog again.
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setPayCallback(new GiftCallbacks.PayCallback() {
                @Override
                public void onWechatPay(RechargePresetBean rb) {
                    submitRecharge("wx", rb);
                }

                @Override
                public void onAliPay(RechargePresetBean rb) {
                    submitRecharge("zfb", rb);
                }
            });
            payDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismissed();
                }
            });
        }
        payDialog.setPresetBean(rb);
        getChildFragmentManager().beginTransaction().add(payDialog, payDialog.getClass().getSimpleName()).commitAllowingStateLoss();
        onDialogShown();
    }


    public void showRecharge() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Same login and phone-binding gates as showGiftDialog; rechargeDialog is always built at
        // the end of initArguments.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                getChildFragmentManager().beginTransaction().add(rechargeDialog, rechargeDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(context);
        }
    }


    protected void showFansRankDialog() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                // Arguments are set before the dialog is added so its title and list match
                // liveType. fansRankDialog exists only for type 6 and for a type 7 viewer who does
                // not own the stream.
                fansRankDialog.setRankArgs(contentId, liveType);
                getChildFragmentManager().beginTransaction().add(fansRankDialog, fansRankDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(context);
        }
    }

    public void startShopAction(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Appends the live id and media id after "&" when the URL already has a "?" past its
            // first character, or else after "?". Example: "a?b=1" becomes
            // "a?b=1&liveId=…&mediaId=…". An empty URL is passed on unchanged.
            if (url.indexOf("?") > 0) url = url + "&liveId=" + contentId + "&mediaId=" + mediaId;
            else url = url + "?liveId=" + contentId + "&mediaId=" + mediaId;
        }

        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(9, "", url))
                .withBoolean("getHtmlTitle", true).navigation();
    }


    protected int getContentView() {
        return 0;
    }

    protected void initViews() {

    }

    /**
     * liveType must be set before this runs, since it decides which dialogs exist. liveDetail must
     * be non-null after the first block, because later steps read from it without a check.
     */
    protected void initArguments() {

        if (getArguments() != null) {
            contentId = getArguments().getString(CONTENT_ID);
            // Type 5 skips reading the live detail from the arguments.
            if (liveType != 5) {
                liveDetail = getArguments().getParcelable(LIVE_DETAIL);
                if (liveDetail != null) {
                    onLiveDetailLoaded();
                    praiseCount = liveDetail.getSumPraiseCount();
                }
            }
        }

        userId = UserInfoManager.getInstance().getUserId();
        headImg = UserInfoManager.getInstance().getUserInfo().getHeadimg();
        userName = UserInfoManager.getInstance().getUserInfo().getUsername();
        phone = UserInfoManager.getInstance().getUserInfo().getPhone();

        isLiveShop = liveDetail.getIsLiveShop();

        // Needs rewardLayout set already, since the adapter is installed on it here.
        initGiftAdapter();

        mediaId = liveDetail.getMediaId();
        // Type 5 gets only the rank dialog. Type 6 gets gift and fans-rank dialogs. Type 7 gets
        // the rank dialog when the viewer owns the media id, or else gift and fans-rank dialogs.
        // onPrepareDialogs runs first for types 6 and 7, and onDialogsReady runs only for type 7.
        if (liveType == 5) {
            initRankDialog();
        } else if (liveType == 6) {
            onPrepareDialogs();
            initGiftDialog();
            initFansRankDialog();
        } else if (liveType == 7) {
            onPrepareDialogs();
            if (mediaId.equals(UserInfoManager.getInstance().getMediaId())) {
                initRankDialog();
                onDialogsReady();
            } else {
                initGiftDialog();
                initFansRankDialog();
                onDialogsReady();
            }

        }

        // The shop dialog is built only when the live is flagged 1, and onShopEnabled fires only
        // for type 6.
        if (liveDetail.getIsLiveShop() == 1) {
            initShopDialog();
            if (liveType == 6) {
                onShopEnabled();
            }
        }

        // Built last for every type, so the recharge and pay flows are available whatever dialogs
        // were chosen above.
        initPayHelper();
        initRechargeDialog();

    }

    protected void onShopEnabled() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
