/*
 * Binds one kind of entity K into a view holder V for the RecyclerView adapter T that a subclass
 * receives at construction. Adapters call bindData for a full bind and bindDataPayloads for a
 * partial one, which does nothing unless overridden. Subclasses can call setVideoPlayBtnPosition
 * during a bind to move the play and audio icons to the spot chosen by the app theme.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.util.List;

public abstract class BaseItemBinder<T extends RecyclerView.Adapter, V extends XYBaseViewHolder, K> {
    public static final int SCROLL_HORIZONTAL_RATE = 10;
    private final T adapter;

    public BaseItemBinder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, K entity, int position);

    /**
     * Empty by default, so a payload-only rebind changes nothing unless a subclass overrides it.
     */
    public void bindDataPayloads(V holder, K entity, int position, List<Object> payloads) {

    }

    /**
     * 设置播放按钮的位置
     */
    protected void setVideoPlayBtnPosition(V holder) {
        // Either icon may be absent from a given item layout, so each is checked on its own.
        ImageView ivPlay = holder.getView(R.id.iv_play);
        ImageView ivAudio = holder.getView(R.id.iv_audio);
        if (ivPlay != null) {
            handleBtnPosition(holder.context, ivPlay);
        }
        if (ivAudio != null) {
            handleBtnPosition(holder.context, ivAudio);
        }
    }

    /**
     * 图标相对于图片的位置处理
     */
    private void handleBtnPosition(Context context, ImageView btn) {
        // Gravity only has effect inside a FrameLayout, so icons in any other parent are left
        // where the layout put them.
        if (btn == null || !(btn.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams ivPlayParams = (FrameLayout.LayoutParams) btn.getLayoutParams();
        int position = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
        // Theme values 1 to 5 pick the centre or a corner; any other value keeps the gravity from
        // the layout file.
        switch (position) {
            case 4:
                ivPlayParams.gravity = Gravity.START | Gravity.TOP;
                break;
            case 2:
                ivPlayParams.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case 1:
                ivPlayParams.gravity = Gravity.CENTER;
                break;
            case 3:
                ivPlayParams.gravity = Gravity.END | Gravity.TOP;
                break;
            case 5:
                ivPlayParams.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            default:
                break;
        }
        // Setting the params back makes the view request a new layout, so the changed gravity
        // takes effect.
        btn.setLayoutParams(ivPlayParams);
    }

    public int themeCode() {
        return AppThemeInstance.getInstance().getThemeType();
    }

    public void setScrollHor(int rate) {

    }
}
