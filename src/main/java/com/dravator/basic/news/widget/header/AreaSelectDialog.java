/*
 * Shows a full-window list of channels as a dialog and reports the tapped channel to a listener.
 * The constructor stores the context, the target height and the list, then builds the views.
 * setupWindow makes the window fill the screen without taking focus. After layout it resizes the
 * top spacer to the stored height, reduced by the status bar height in some cases. Taps on the top
 * spacer or the bottom area close the dialog. Every close, including the one after a selection,
 * first calls the listener's onDismiss.
 */
package com.dravator.basic.news.widget.header;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择Dialog
 */
public class AreaSelectDialog extends AppCompatDialog {

    private RecyclerView recyclerView;
    private AreaSelectAdapter adapter;
    private OnAreaSelectListener listener;
    LinearLayout layoutRoot;
    LinearLayout layoutBottom;
    View layoutTop;

    List<ChannelBean> channels = new ArrayList<>();
    /**
     * Height in pixels for the top spacer. It is reduced in place by the posted layout task, so it
     * holds the caller's value only until that task runs.
     */
    int containerHeight;
    private Context context;

    public AreaSelectDialog(Context context, int containerHeight, List<ChannelBean> data) {
        super(context, R.style.dialogPrivateProtocol);
        this.context = context;
        this.containerHeight = containerHeight;
        // A null list becomes an empty one; otherwise the caller's list is stored here without
        // copying.
        this.channels = data == null ? new ArrayList<>() : data;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        window.setContentView(R.layout.layout_location_dialog);
        setCanceledOnTouchOutside(true);
        recyclerView = window.findViewById(R.id.rv_area);
        layoutRoot = window.findViewById(R.id.layout_root);
        layoutBottom = window.findViewById(R.id.layout_bottom);
        layoutTop =  window.findViewById(R.id.layout_top);
        // setupWindow reads layoutRoot and layoutTop, so it must run after the findViewById calls
        // above.
        setupWindow();

        adapter = new AreaSelectAdapter();
        adapter.setList(channels);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(ItemDecorationUtils.createThinDivider(context));
        recyclerView.setAdapter(adapter);
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onAreaItemClick(baseAdapter, view, position);
        });
    }

    /**
     * Items are acted on only when a listener is set; without one, a tap neither reports a channel
     * nor closes the dialog.
     */
    private void onAreaItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        if (listener != null) {
            ChannelBean channelBean = (ChannelBean) baseAdapter.getItem(position);
            listener.onChannelSelected(channelBean);
            dismiss();
        }
    }


    private void setupWindow() {
        Window window = getWindow();
        // The type is set before the attributes are read, so the params written back below carry
        // it.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The assignment replaces the window's existing flags rather than adding to them.
        // dimAmount 0 leaves the content behind the dialog undimmed.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.dimAmount = 0;
        window.setAttributes(params);

        // 布局完成后再读取根布局高度，据此调整顶部留白高度
        layoutRoot.post(new Runnable() {
            @Override
            public void run() {
                int rootHeight = layoutRoot.getHeight();
                int appScreenHeight = ScreenUtils.getAppScreenHeight();
                Log.e("SelectAreaDialog", "rootHeight:" + rootHeight + "appScreenHeight:" + appScreenHeight);
                // If the root is shorter or taller than the app screen height, the status bar
                // height is subtracted. If they match, it is subtracted only when the navigation
                // bar is visible and the device is not reported as Samsung. Example:
                // containerHeight 600, status bar 72, root 2000 against 2100 gives a spacer of
                // 528.
                if (rootHeight != appScreenHeight) {
                    containerHeight = containerHeight - BarUtils.getStatusBarHeight();
                } else {
                    // The context passed to the constructor must be an Activity, or this cast
                    // throws a ClassCastException.
                    boolean screenRotation = BarUtils.isNavBarVisible((Activity) context);
                    if (screenRotation) {
                        if (!RomUtils.isSamsung())
                            containerHeight = containerHeight - BarUtils.getStatusBarHeight();
                    }
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutTop.getLayoutParams();
                layoutParams.height = containerHeight;
                layoutTop.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    public interface OnAreaSelectListener {
        /**
         * @param bean 选中的频道
         */
        void onChannelSelected(ChannelBean bean);

        /**
         * dialog 关闭时回调
         */
        void onDismiss();
    }

    /**
     * Replaces any earlier listener and returns the dialog so calls can be chained; passing null
     * turns off selection handling.
     */
    public AreaSelectDialog setListener(OnAreaSelectListener listener) {
        this.listener = listener;
        return AreaSelectDialog.this;
    }
}
