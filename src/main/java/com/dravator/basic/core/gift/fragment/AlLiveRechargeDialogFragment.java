/*
 * Shows a bottom-anchored dialog that loads recharge presets into a three-column grid, lets the
 * user pick one, and hands the pick on to a pay dialog. onAttach stores the activity, onCreate
 * picks the style from bottomStyle, and onCreateView binds the views, sizes the window and
 * requests presets through the presenter; its handleRechargePreset callback then fills the
 * adapter. A tap on a grid item marks a single selected preset. The recharge button forwards that
 * preset either to the LivePresentActivity host or to a parent PresentFragment, as chosen by
 * setHostIsActivity, then notifies any RechargeListener and dismisses.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.RechargePresetAdapter;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.allive.ALGiftRechargePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.core.gift.fragment.GiftCallbacks.ItemCallback;

public class AlLiveRechargeDialogFragment extends DialogFragment implements ALGiftRechargeWrapper.View {

    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_gift_bottom)
    RelativeLayout rlGiftBottom;

    /**
     * Set in onAttach; used for the display metrics and as the context of the presenter built in
     * requestPresets.
     */
    protected Activity activity;

    /**
     * Shared by the adapter and onPresetSelected, so the selection flags set there are the ones
     * the adapter draws.
     */
    private List<RechargePresetBean> presetList = new ArrayList<>();
    protected DialogInterface.OnDismissListener dismissListener;
    private ItemCallback presentListener;
    private int coinCount;
    private RechargeListener rechargeListener;
    private Unbinder unbinder;
    /**
     * Null until a grid item is tapped; onViewClicked will not proceed while it is null.
     */
    private RechargePresetBean selectedPreset;
    private RechargePresetAdapter adapter;
    private ALGiftRechargeWrapper.Presenter presenter;
    /**
     * Chooses where onViewClicked routes the selection; false, the default, routes it to the
     * parent fragment.
     */
    private boolean hostIsActivity;
    private boolean bottomStyle;

    private LivePresentActivity getPresentActivity() {
        return (LivePresentActivity) getActivity();
    }

    private PresentFragment getPresentFragment() {
        return (PresentFragment) getParentFragment();
    }

    public interface RechargeListener {
        void onRecharge(RechargePresetBean preset);
    }

    protected void configureWindow() {
        // getDialog() must be non-null here; DialogFragment creates its dialog before onCreateView
        // when it is shown as a dialog, which is how both callers display it.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //设置背景透明
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            dialogWindow.setAttributes(buildWindowParams(dialogWindow));
        }
    }

    protected WindowManager.LayoutParams buildWindowParams(Window dialogWindow) {
        // Edits the window's current attributes in place, so any setting not touched here keeps
        // its value.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //去除window与屏幕的padding边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        params.windowAnimations = R.style.DialogGiftFragmentStyle;//window转场动画
        // Anchored to the bottom at full width, with height following the content; with the decor
        // padding zeroed, the sheet reaches both screen edges.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public AlLiveRechargeDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity, which holds for both activity hosts and
        // child-fragment hosts.
        this.activity = (Activity) context;
    }

    /**
     * Only this constructor sets bottomStyle and coinCount; the no-argument one leaves them false
     * and 0, so the coin label shows 0 until setCoinCount runs on a bound view.
     */
    public AlLiveRechargeDialogFragment(boolean bottomStyle, int coinCount) {
        this.bottomStyle = bottomStyle;
        this.coinCount = coinCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run here, before DialogFragment builds the dialog; bottomStyle true
        // picks BottomDialog, otherwise the gift dialog style is used.
        super.onCreate(savedInstanceState);
        //setStyle()之类的操作都可以放在这里对fragment操作
        setStyle(STYLE_NORMAL, bottomStyle ? R.style.BottomDialog : R.style.DialogGiftFragmentStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Window setup and the preset request run on every view creation, so a recreated view
        // fetches the presets again.
        configureWindow();
        initRecyclerView();
        tvCoinCount.setText(String.valueOf(coinCount));
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran; unbind nulls the bound view fields, after
        // which setCoinCount does nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before super.onDismiss; LivePresentActivity uses it to
        // refresh the balance.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void handleError(boolean isReLogin, String errCode, int silentTime, String errInfo) {

    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recharge) {
            // A preset must be chosen first; otherwise a toast is shown and the dialog stays open.
            if (selectedPreset == null) {
                ToastUtils.show("请选择充值选项");
                return;
            }
            // getPresentActivity casts getActivity(), so hostIsActivity true requires a
            // LivePresentActivity host; in fragment mode a null parent fragment means no pay
            // dialog is shown.
            if (hostIsActivity)
                getPresentActivity().showPayDialog(selectedPreset);
            else if (getPresentFragment() != null)
                getPresentFragment().showPayDialog(selectedPreset);

            if (rechargeListener != null) {
                rechargeListener.onRecharge(selectedPreset);
            }
            // Dismissing after routing closes this dialog while the pay dialog opens, and it
            // triggers the dismiss listener.
            dismiss();
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPresentListener(ItemCallback presentListener) {
        this.presentListener = presentListener;
    }

    public void setRechargeListener(RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    @Override
    public void setPresenter(ALGiftRechargeWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleRechargePreset(RechargePresetResponse rechargePresetResponse) {
        // Takes the server list as presetList and gives the adapter that same list, which keeps
        // onPresetSelected and the adapter in step.
        presetList = rechargePresetResponse.getList();
        adapter.setItems(presetList);
    }

    private void initRecyclerView() {
        // Three columns with vertical scrolling; for example, seven presets fill rows of 3, 3 and
        // 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RechargePresetAdapter(getContext(), presetList);
        recyclerView.setAdapter(adapter);
        // Selection is tracked by position in presetList; the preset object the adapter passes is
        // not used.
        adapter.setOnItemClickListener((position, preset) -> onPresetSelected(position, preset));

        // The request is made only after the adapter exists, so the response has an adapter to
        // fill.
        requestPresets();
    }

    private void requestPresets() {
        // A presenter injected through setPresenter is kept; otherwise one is built from the
        // attached activity and this view.
        if (presenter == null)
            presenter = new ALGiftRechargePresenter(activity, this);
        presenter.getRechargePreset();
    }

    private void onPresetSelected(int position, RechargePresetBean preset) {
        // Clears every flag and then sets one, so exactly one preset is selected; with three
        // presets, tapping position 1 leaves the flags false, true, false and redraws the whole
        // grid.
        for (int i = 0; i < presetList.size(); i++) {
            presetList.get(i).setSelect(false);
        }
        presetList.get(position).setSelect(true);
        selectedPreset = presetList.get(position);
        adapter.notifyDataSetChanged();
    }

    public void setCoinCount(int coinCount) {
        // Before onCreateView binds the label, or after onDestroyView, the call is ignored and
        // coinCount is not updated either.
        if (tvCoinCount == null)
            return;
        this.coinCount = coinCount;
        tvCoinCount.setText(String.valueOf(coinCount));
    }

    public void setHostIsActivity(boolean hostIsActivity) {
        this.hostIsActivity = hostIsActivity;
    }
}
