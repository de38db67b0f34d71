/*
 * Shows a full-screen PopupWindow holding a RecyclerView bound to the caller's adapter, anchored
 * at the bottom of a target view. The constructor builds it once, and show() may then be called
 * repeatedly. release() drops the window, view and adapter, after which show() does nothing.
 */
package com.dravator.basic.news.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.AudioListAdapter;
import com.dravator.luck.picture.lib.decoration.RecycleViewDivider;

public class AudioListPopup {

    private PopupWindow popupWindow;
    private View contentView;
    private Activity activity;
    private int layoutId;
    private AudioListAdapter adapter;

    public AudioListPopup(Activity activity, int layoutId, int vId, AudioListAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
        this.layoutId = layoutId;
        contentView = View.inflate(activity, layoutId, null);
        // 构建PopupWindow对象
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.rcv_audio_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                activity, 0));
        recyclerView.setAdapter(this.adapter);
        // 设置弹出动画
        popupWindow.setAnimationStyle(R.style.pop_animation);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部 消失
        popupWindow.setOutsideTouchable(true);
        // 设置可触
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(this::onDismissed);
        // The root view fills the whole window, so any tap not consumed by the list dismisses the
        // popup.
        contentView.findViewById(R.id.root_view).setOnClickListener(this::onRootClick);
    }

    private void onDismissed() {
        dismiss();
    }

    private void onRootClick(View view) {
        if (null != popupWindow) {
            dismiss();
        }
    }

    public void release() {
        // dismiss() returns true whenever a window is held, so the window is hidden first and then
        // dropped.
        if (dismiss()) {
            popupWindow = null;
        }
        contentView = null;
        adapter = null;
    }

    /**
     * 移除底部菜单
     */
    public boolean dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The result means a window is still held, not that it was showing; after release() it is
        // false.
        return popupWindow != null;
    }

    /**
     * 展示底部菜单
     */
    public void show(View target) {
        if (null != popupWindow) {
            // 相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
            popupWindow.showAtLocation(target, Gravity.BOTTOM, 0, 0);
        }
        // Refreshing on each show lets the list reflect adapter data that changed while the popup
        // was hidden.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

}
