/*
 * Runs the payment bottom sheets and turns user choices into PayCallback calls. In the reward
 * flow, showAppreciateDialog shows preset amounts in a three-column grid, or the user can type an
 * amount in the custom-amount sheet. Either way the amount reaches showPayWayDialog, which reports
 * the chosen channel and amount through onAppreciatePay. In the fixed-price flow,
 * showNormalPayDialog records payType and reports it through onNormalPay, and the caller then
 * hands the server order to payWithCurrentType or payWithType to start a WeChat request. Results
 * come back through controlPay (EventBus) or resultHandler, tagged with the shared isAppreciate
 * flag. The constructor registers with EventBus, so each instance needs a matching release call.
 */
package com.dravator.basic.core.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dravator.basic.common.helper.pay.PayResult;
import com.dravator.basic.common.utils.WeChatApiHolder;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.model.response.AliPayResultBean;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.PayResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付的弹框管理类
 * maybe 点击赏 弹框 -》 自定义金额 弹框
 * maybe 点击赏 弹框 -》 确认支付金额弹框
 * maybe 点击支付   弹框
 */
public class PayDialogManager {

    /**
     * Every dialog is built with this activity, and it is also used for strings, colors and the
     * input method service; it is held for the manager's whole lifetime.
     */
    private Activity activity;

    /**
     * Fixed package value written into every PayReq that payWithWeChat builds.
     */
    private static final String WECHAT_PACKAGE_VALUE = "Sign=WXPay";

    /**
     * Internal channel codes kept in payType; only WECHAT_TYPE leads to payWithWeChat, and any
     * other value takes the showOrderError branch.
     */
    private static final String WECHAT_TYPE = "wx";
    private static final String ALIPAY_TYPE = "zfb";
    private static final String PAY_TYPE_ID = "2";

    /**
     * Rebuilt on each showAppreciateDialog call; refreshRewardList does nothing while this is
     * still null.
     */
    private BottomSheetDialog appreciateDialog;

    /**
     * Payment rows of the reward sheet, looked up in showAppreciateDialog; toggleAppreciateDialog
     * reads their selected state to set payType.
     */
    private LinearLayout aliPayLayout;
    private LinearLayout wxPayLayout;

    private RecyclerView appreciateRecycler;
    private TextView customMoneyView;
    private AppreciateAdapter appreciateAdapter;
    /**
     * True for the reward flow and set false by showNormalPayDialog; every success and error
     * callback passes it on, so it reflects whichever flow was opened last.
     */
    private boolean isAppreciate = true;
    /**
     * Chooses where the pay-way back button goes: showAppreciateDialog sets it true and
     * showCustomMoneyDialog sets it false, so back returns to the sheet the amount came from.
     */
    private boolean canReturnToAppreciate = true;

    /**
     * Defaults to WeChat and is overwritten by the row handlers, the pay-way rows,
     * showNormalPayDialog and payWithType; payWithCurrentType and confirmNormalPay read it.
     */
    private String payType = WECHAT_TYPE;

    /**
     * setRewardList replaces this reference, while refreshRewardList clears and refills it in
     * place; showAppreciateDialog copies it into a new list but shares the items, so the select
     * flags it sets also change these items.
     */
    private List<ApperciateBean> rewardList = new ArrayList<>();

    private PayCallback payCallback;

    /**
     * Returns the live list rather than a copy, so changes by the caller show up in the next
     * showAppreciateDialog.
     */
    public List<ApperciateBean> getRewardList() {
        return rewardList;
    }

    /**
     * Only messages with this what value are handled; all others are ignored.
     */
    private static final int ALIPAY_RESULT_WHAT = 101;

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == ALIPAY_RESULT_WHAT) {
                // msg.obj must be a Map of strings, because the cast is unchecked and any other
                // type throws ClassCastException here.
                AliPayResultBean payResult = new AliPayResultBean((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (payCallback != null) {
                        payCallback.onPaySuccess("ALIPAY_APP", isAppreciate);
                    }
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "4000")) {
                        if (payCallback != null) {
                            payCallback.onPayError(activity.getString(R.string.string_pay_error_code) + resultStatus, isAppreciate);
                        }
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        if (payCallback != null) {
                            payCallback.onPayError(activity.getString(R.string.string_do_not_connect_again) + resultStatus, isAppreciate);
                        }
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        if (payCallback != null) {
                            payCallback.onPayError(activity.getString(R.string.string_net_connect_error) + resultStatus, isAppreciate);
                        }
                    }
                }
            }
        }
    };

    /**
     * Sets canReturnToAppreciate to false before anything else, so a later back press in the
     * pay-way sheet reopens this sheet instead of the preset list.
     */
    private void showCustomMoneyDialog() {
        canReturnToAppreciate = false;
        final BottomSheetDialog customMoneyDialog = new BottomSheetDialog(activity, R.style.custom_money_dialog_bg);
        customMoneyDialog.setContentView(R.layout.item_custom_money);
        makeBackgroundTransparent(customMoneyDialog);
        // A title tap only dismisses the sheet; the dismiss listener below then hides the
        // keyboard.
        customMoneyDialog.findViewById(R.id.tv_pay_title).setOnClickListener(view -> dismissCustomMoneyOnTitle(customMoneyDialog, view));
        final EditText customMoneyEdit = customMoneyDialog.findViewById(R.id.et_money);
        // The field takes focus before show so that it is the input target when the keyboard
        // appears.
        customMoneyEdit.requestFocus();
        // Dragging this sheet by any amount dismisses it (see setupBottomSheetDrag).
        setupBottomSheetDrag(customMoneyDialog, customMoneyEdit);
        final TextView confirmBtn = customMoneyDialog.findViewById(R.id.tv_pay_btn);
        View customMoneyReturnView = customMoneyDialog.findViewById(R.id.appreciate_fixed_tv);
        confirmBtn.setOnClickListener(view -> confirmCustomMoney(customMoneyEdit, customMoneyDialog, view));
        // The confirm button starts disabled, and only the TextWatcher below enables it.
        confirmBtn.setEnabled(false);
        customMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables confirm only for a whole number from 1 to 1000 inclusive: "0" stays
                // disabled, "1000" enables, "1001" disables again. The text is parsed on every
                // change.
                if (TextUtils.isEmpty(s) || Integer.parseInt(s.toString()) == 0 || Integer.parseInt(s.toString()) > 1000) {
                    confirmBtn.setEnabled(false);
                    confirmBtn.setTextColor(activity.getResources().getColor(R.color.color_99));
                } else {
                    confirmBtn.setEnabled(true);
                    confirmBtn.setTextColor(activity.getResources().getColor(R.color.color_F54E42));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        customMoneyReturnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard both for the field and for the activity's focused view before
                // dismissing, then builds a fresh reward sheet with the first preset selected
                // again.
                hideKeyboard(customMoneyEdit);
                toggleSoftKeyboard(false);
                customMoneyDialog.dismiss();
                showAppreciateDialog();
            }
        });
        // Runs for every way this sheet closes (title, drag, confirm, return), so the keyboard
        // never outlives the sheet.
        customMoneyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (customMoneyEdit != null) {
                    hideKeyboard(customMoneyEdit);
                }
                toggleSoftKeyboard(false);
            }
        });
        customMoneyDialog.show();
    }


    /**
     * Gives only the clicked position select 1 and every other item 0, then redraws the whole
     * grid, so at most one preset is marked.
     */
    private void selectAppreciate(int position, Object obj, View view) {
        for (int i = 0; i < appreciateAdapter.getItemCount(); i++) {
            if (position == i) {
                appreciateAdapter.getItems().get(i).setSelect(1);
            } else {
                appreciateAdapter.getItems().get(i).setSelect(0);
            }
        }
        appreciateAdapter.notifyDataSetChanged();
    }

    private void dismissAppreciateDialog(View view) {
        appreciateDialog.dismiss();
    }

    /**
     * Takes the amount of the item whose select is 1; if several are marked the last wins, and if
     * none is marked it stays "0". For example, with presets 5, 10, 20 and the second marked, "10"
     * goes to showPayWayDialog.
     */
    private void confirmAppreciate(View view) {
        String amount = "0";
        for (int i = 0; i < appreciateAdapter.getItemCount(); i++) {
            if (appreciateAdapter.getItems().get(i).getSelect() == 1) {
                amount = appreciateAdapter.getItems().get(i).getRewardMoney();
            }
        }
        // An empty or "0" amount keeps the reward sheet open and only shows a toast.
        if (TextUtils.isEmpty(amount) || TextUtils.equals(amount, "0")) {
            ToastUtils.show(activity.getString(R.string.input_right_amout));
            return;
        }
        appreciateDialog.dismiss();
        showPayWayDialog(amount);
    }

    /**
     * Closes the preset sheet and opens the custom-amount sheet in its place.
     */
    private void onCustomMoneyClick(View view) {
        appreciateDialog.dismiss();
        showCustomMoneyDialog();
    }

    private static void dismissCustomMoneyOnTitle(BottomSheetDialog customMoneyDialog, View view) {
        customMoneyDialog.dismiss();
    }

    /**
     * Passes the raw field text on as the amount; the button is only enabled while that text is 1
     * to 1000.
     */
    private void confirmCustomMoney(EditText customMoneyEdit, BottomSheetDialog customMoneyDialog, View view) {
        String amount = customMoneyEdit.getText().toString();
        hideKeyboard(customMoneyEdit);
        toggleSoftKeyboard(false);
        customMoneyDialog.dismiss();
        showPayWayDialog(amount);
    }

    private static void dismissPayWayOnTitle(BottomSheetDialog payWayDialog, View view) {
        payWayDialog.dismiss();
    }

    private static void dismissPayWayOnCancel(BottomSheetDialog payWayDialog, View view) {
        payWayDialog.dismiss();
    }

    /**
     * Keeps payType and the two rows' selected state in step, so the highlighted row always
     * matches the channel that confirm will report.
     */
    private void selectAliPay(LinearLayout aliPayBtn, LinearLayout wxPayBtn, View view) {
        payType = ALIPAY_TYPE;
        aliPayBtn.setSelected(true);
        wxPayBtn.setSelected(false);
    }

    private void selectWeChatPay(LinearLayout wxPayBtn, LinearLayout aliPayLayout, View view) {
        payType = WECHAT_TYPE;
        wxPayBtn.setSelected(true);
        aliPayLayout.setSelected(false);
    }

    private static void dismissNormalPayOnClose(BottomSheetDialog payDialog, View view) {
        payDialog.dismiss();
    }

    /**
     * Reports the payType current at confirm time; payWithCurrentType later reads the same field,
     * so the order must be paid before another dialog changes it.
     */
    private void confirmNormalPay(BottomSheetDialog payDialog, View view) {
        payDialog.dismiss();
        payCallback.onNormalPay(payType);
    }


    /**
     * onAppreciatePay receives external channel codes ("WXPAY_APP" or "ALIPAY_APP"), whereas
     * onNormalPay receives the internal "wx" or "zfb"; success and error come from resultHandler
     * or controlPay.
     */
    public interface PayCallback {

        /**
         * @param payType 支付方式
         * @param money   打赏金额
         */
        void onAppreciatePay(String payType, String money);

        void onNormalPay(String payType);

        /**
         * @param type
         * @param isAppreciate true=赏 false=支付
         */
        void onPaySuccess(String type, boolean isAppreciate);

        /**
         * @param errorMsg
         * @param isAppreciate true=赏 false=支付
         */
        void onPayError(String errorMsg, boolean isAppreciate);
    }

    /**
     * Blocks construction without an activity and callback.
     */
    private PayDialogManager() {
    }

    /**
     * Registers at once so controlPay receives PayResult events; the instance stays registered,
     * and keeps the activity reachable, until release is called.
     */
    public PayDialogManager(Activity activity, PayCallback payCallback) {
        this.activity = activity;
        this.payCallback = payCallback;
        EventBus.getDefault().register(this);
    }

    /**
     * Looks up the material sheet container, so it must run after setContentView. The callback
     * dismisses the dialog on any nonzero slide offset, so a drag closes the sheet instead of
     * moving it to another state.
     */
    private void setupBottomSheetDrag(final BottomSheetDialog payWayDialog, EditText eText) {
        View bottomSheet = payWayDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (0.0f != slideOffset) {
                    payWayDialog.dismiss();
                }
            }
        });
    }

    /**
     * Clears the default background of the sheet container so only the content layout's own
     * drawing shows; like the drag setup, it needs the content view set first.
     */
    private void makeBackgroundTransparent(BottomSheetDialog payWayDialog) {
        /**
         * 将底部弹框的背景设为透明
         */
        payWayDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }


    /**
     * Copies the row selection into payType, leaving it unchanged if neither row is selected, then
     * shows the sheet if hidden or hides it if showing. showAppreciateDialog calls it on a new,
     * unshown dialog, so there it always shows the sheet.
     */
    private void toggleAppreciateDialog() {
        if (aliPayLayout.isSelected()) {
            payType = ALIPAY_TYPE;
        } else if (wxPayLayout.isSelected()) {
            payType = WECHAT_TYPE;
        }
        if (appreciateDialog != null) {
            toggleSoftKeyboard(false);
            if (appreciateDialog.isShowing()) {
                appreciateDialog.dismiss();
            } else {
                appreciateDialog.show();
            }
        }
    }

    /**
     * With true, it forces the keyboard open when no view has focus, otherwise it shows it for the
     * focused view. With false, it hides only when the activity has a focused view, and does
     * nothing otherwise.
     */
    private void toggleSoftKeyboard(boolean isOpen) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpen) {
            if (activity.getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Drops pending handler messages and nulls the handler before unregistering from EventBus; no
     * callbacks arrive after this.
     */
    public void release() {
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
            resultHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call builds a new dialog and adapter and resets both flags to the reward state; any
     * earlier reward dialog is not dismissed here, so the callers that come back (custom return,
     * back button) dismiss their own sheet first.
     */
    public void showAppreciateDialog() {
        List<ApperciateBean> rewards = new ArrayList<>();
        isAppreciate = true;
        canReturnToAppreciate = true;
        appreciateAdapter = new AppreciateAdapter(activity);

        appreciateDialog = new BottomSheetDialog(activity);
        appreciateDialog.setContentView(R.layout.layout_pay_appreciate);
        makeBackgroundTransparent(appreciateDialog);
        appreciateRecycler = appreciateDialog.findViewById(R.id.recycler_apperciate);


        // Presets are laid out in three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        appreciateRecycler.setLayoutManager(layoutManager);
        appreciateRecycler.setAdapter(appreciateAdapter);
        // With a null or empty rewardList the grid stays empty, and confirm then shows the
        // invalid-amount toast.
        if (rewardList != null && rewardList.size() > 0) {
            rewards.addAll(rewardList);
            for (int i = 0; i < rewards.size(); i++) {
                // The first preset is preselected so confirm works without a tap.
                if (i == 0) {
                    rewards.get(i).setSelect(1);
                } else {
                    rewards.get(i).setSelect(0);
                }
            }
            appreciateAdapter.updateItems(true, rewards);

        }
        appreciateAdapter.setItemClickListener(this::selectAppreciate);

        wxPayLayout = appreciateDialog.findViewById(R.id.ll_wx_pay);
        aliPayLayout = appreciateDialog.findViewById(R.id.ll_ant_pay);

        appreciateDialog.findViewById(R.id.tv_pay_title).setOnClickListener(this::dismissAppreciateDialog);

        appreciateDialog.findViewById(R.id.tv_pay_btn).setOnClickListener(this::confirmAppreciate);

        customMoneyView = appreciateDialog.findViewById(R.id.tv_customer_money);
        customMoneyView.setOnClickListener(this::onCustomMoneyClick);
        // Runs last, after every listener is wired, so the sheet shows with its handlers in place.
        toggleAppreciateDialog();
    }

    /**
     * Each call builds a new channel sheet for the given amount; it is not stored in a field, so
     * only its own listeners can close it.
     */
    public void showPayWayDialog(String rewardMoney) {
        BottomSheetDialog payWayDialog = new BottomSheetDialog(activity);
        payWayDialog.setContentView(R.layout.dialog_pay_way);
        makeBackgroundTransparent(payWayDialog);
        payWayDialog.findViewById(R.id.tv_pay_title).setOnClickListener(view -> dismissPayWayOnTitle(payWayDialog, view));

        TextView cancelBtn = payWayDialog.findViewById(R.id.tv_pay_cancel_btn);
        LinearLayout zfbLayout = payWayDialog.findViewById(R.id.ll_zfb_pay);
        LinearLayout wxLayout = payWayDialog.findViewById(R.id.ll_wx_pay);
        ImageView backBtn = payWayDialog.findViewById(R.id.tv_pay_back_btn);
        cancelBtn.setOnClickListener(view -> dismissPayWayOnCancel(payWayDialog, view));
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = WECHAT_TYPE;
                // Checks the amount again because showPayWayDialog is public; an empty or "0"
                // amount shows a toast and keeps the sheet open, although payType has already
                // changed.
                if (TextUtils.isEmpty(rewardMoney) || TextUtils.equals(rewardMoney, "0")) {
                    ToastUtils.show(activity.getString(R.string.input_right_amout));
                    return;
                }
                payWayDialog.dismiss();
                if (payCallback != null) {
                    payCallback.onAppreciatePay("WXPAY_APP", rewardMoney);
                }
            }
        });


        zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = ALIPAY_TYPE;
                if (TextUtils.isEmpty(rewardMoney) || TextUtils.equals(rewardMoney, "0")) {
                    ToastUtils.show(activity.getString(R.string.input_right_amout));
                    return;
                }
                payWayDialog.dismiss();
                if (payCallback != null) {
                    payCallback.onAppreciatePay("ALIPAY_APP", rewardMoney);
                }
            }
        });

        // Rebuilds whichever sheet led here, based on canReturnToAppreciate; the reward sheet
        // comes back with its first preset selected, not the earlier choice.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWayDialog.dismiss();

                if (canReturnToAppreciate) {
                    showAppreciateDialog();
                } else {
                    showCustomMoneyDialog();
                }
            }
        });

        payWayDialog.show();
    }

    /**
     * 刷新打赏列表，默认选中第一个数据
     *
     * @param list 打赏列表数据
     */
    public void refreshRewardList(List<ApperciateBean> list) {
        // Does nothing until showAppreciateDialog has run at least once, because the adapter and
        // dialog are created there.
        if (appreciateDialog == null || appreciateAdapter == null) {
            return;
        }
        // A null or empty list changes nothing. Otherwise only the first incoming item is set to
        // select 1, other flags are left as given, and the items are copied into rewardList in
        // place and pushed to the adapter.
        if (list != null && list.size() > 0) {
            list.get(0).setSelect(1);
            // Skipped if setRewardList was given null.
            if (rewardList != null) {
                rewardList.clear();
                rewardList.addAll(list);
                appreciateAdapter.updateItems(true, rewardList);
            }
        }
    }

    /**
     * Stores the caller's list itself, so a later refreshRewardList clears and refills that same
     * list object.
     */
    public void setRewardList(List<ApperciateBean> rewardList) {
        this.rewardList = rewardList;
    }

    /**
     * Sets isAppreciate false so results count as a normal payment, and resets payType to WeChat
     * while preselecting the WeChat row, so the field and the UI agree when the sheet opens.
     */
    public void showNormalPayDialog(String money) {
        isAppreciate = false;
        payType = WECHAT_TYPE;
        final BottomSheetDialog payDialog = new BottomSheetDialog(activity);
        payDialog.setContentView(R.layout.item_pay_normal);
        makeBackgroundTransparent(payDialog);
        final LinearLayout wxBtn = payDialog.findViewById(R.id.ll_wx_pay);
        wxBtn.setSelected(true);
        final LinearLayout aliBtn = payDialog.findViewById(R.id.ll_ant_pay);
        aliBtn.setOnClickListener(view -> selectAliPay(aliBtn, wxBtn, view));
        TextView priceText = payDialog.findViewById(R.id.tv_pay_count);
        // The price text is shown exactly as passed; it is not checked here.
        priceText.setText(money);
        wxBtn.setOnClickListener(view -> selectWeChatPay(wxBtn, aliBtn, view));
        payDialog.findViewById(R.id.tv_pay_close).setOnClickListener(view -> dismissNormalPayOnClose(payDialog, view));
        payDialog.findViewById(R.id.tv_pay_btn).setOnClickListener(view -> confirmNormalPay(payDialog, view));

        payDialog.show();
    }


    /**
     * 控制支付
     *
     * @param payResult 支付的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void controlPay(PayResult payResult) {
        // Runs on the main thread for each PayResult event: error code 0 reports success as
        // "WXPAY_APP", and any other code forwards the event's message. It uses whatever
        // isAppreciate the latest dialog set.
        if (payResult.getErrorCode() == 0) {
            if (payCallback != null) {
                payCallback.onPaySuccess("WXPAY_APP", isAppreciate);
            }
        } else {
            if (payCallback != null) {
                payCallback.onPayError(payResult.getErrorMsg(), isAppreciate);
            }
        }
    }


    /**
     * 显示 订单错误信息
     *
     * @param response 订单响应
     */
    private void showOrderError(PayResponse response) {
        // Shows a toast only for a null response; a non-null response returns without doing
        // anything.
        if (response == null) {
            ToastUtils.show("订单获取有误");
            return;
        }
    }

    /**
     * Stops with a toast if WeChat is not installed. Otherwise it copies the server order fields
     * into a PayReq with the fixed package value and sends it through the shared IWXAPI; if the
     * holder has no API, nothing is sent and no callback fires.
     */
    private void payWithWeChat(PayResponse response) {
        if (!ShareHelper.isWeChatInstalled(AppContextUtils.getContext())) {
            ToastUtils.show(activity.getResources().getString(R.string.check_we_chat));
            return;
        }
        PayReq req = new PayReq();
        req.appId = response.getAppId();
        req.partnerId = response.getMerchantId();
        req.prepayId = response.getPrepayId();
        req.packageValue = WECHAT_PACKAGE_VALUE;
        req.nonceStr = response.getNonceStr();
        req.timeStamp = response.getTimeStamp();
        req.sign = response.getPaySign();
        IWXAPI wxapi = WeChatApiHolder.getInstance().getWxApi();
        if (wxapi != null) {
            wxapi.sendReq(req);
        }

    }

    /**
     * Makes the field unfocusable, then hides the keyboard using the field's own window token,
     * which works even when the activity's focused view is elsewhere.
     */
    private void hideKeyboard(EditText editText) {
        //取消焦点
        editText.setFocusable(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 使用当前支付方式，进行资源支付
     *
     * @param response 订单响应
     */
    public void payWithCurrentType(PayResponse response) {
        // A null order is ignored silently. The channel comes from payType as the last dialog or
        // payWithType left it.
        if (response == null) {
            return;
        }
        if (TextUtils.equals(payType, WECHAT_TYPE)) {
            payWithWeChat(response);
        } else {
            // TODO: 支付宝接口扩展
            showOrderError(response);
        }
    }

    /**
     * Overwrites payType first, so later payWithCurrentType calls use the same channel. It expects
     * the internal codes: "WXPAY_APP" does not equal WECHAT_TYPE and takes the showOrderError
     * branch.
     */
    public void payWithType(String type, PayResponse response) {
        if (response == null) {
            return;
        }
        payType = type;
        if (TextUtils.equals(payType, WECHAT_TYPE)) {
            payWithWeChat(response);
        } else {
            // TODO: 支付宝接口扩展
            showOrderError(response);
        }
    }

}
