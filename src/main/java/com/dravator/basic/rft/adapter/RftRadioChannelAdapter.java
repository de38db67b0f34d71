/*
 * Shows radio channels as tiles and highlights the one selected channel. Selection is compared by
 * id, so a different RTFLiveBean instance with the same id still counts as selected.
 * setSelectedChannel stores the choice and rebinds every row, so the old tile loses its highlight
 * and the new one gains it. Tile width depends on the layout manager of the attached RecyclerView.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

/**
 * 广播频道适配器
 */
public class RftRadioChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {
    private RTFLiveBean selectedChannel;
    /**
     * Read once when the adapter is built, so a theme change made afterwards does not reach this
     * instance.
     */
    private final int themeColor = AppThemeInstance.getInstance().getThemeColorRes();

    public RftRadioChannelAdapter() {
        super(R.layout.rft_radio_channel_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        FrameLayout flContainer = holder.getView(R.id.fl_container);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getChannelName());
        // The selected tile gets theme-coloured text and a 0.5dp stroke drawable with 4dp corners,
        // built from the theme colour at alpha 0.2 and at alpha 0.06.
        if (selectedChannel != null && TextUtils.equals(selectedChannel.getId(), item.getId())) {
            tvTitle.setTextColor(themeColor);
            flContainer.setBackground(ColorUtils2.createStrokeDrawable(SizeUtils.dp2px(0.5f),
                    ColorUtils.setAlphaComponent(themeColor, 0.2f),
                    ColorUtils.setAlphaComponent(themeColor, 0.06f),
                    SizeUtils.dp2px(4.0f)));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            flContainer.setBackground(ColorUtils2.createStrokeDrawable(SizeUtils.dp2px(0.5f),
                    ContextCompat.getColor(getContext(), R.color.color_1a000000_gray),
                    ContextCompat.getColor(getContext(), R.color.white),
                    SizeUtils.dp2px(4.0f)));
        }
        // Grid layout fills the cell; otherwise a fixed width
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        // getRecyclerView is called on every bind, so the adapter must already be attached to a
        // RecyclerView; the fixed width in the other branch is 95dp converted to pixels.
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ((int) DensityUtils.dp2px(getContext(), 95.0f));
        }
    }

    public RTFLiveBean getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(RTFLiveBean selectedChannel) {
        this.selectedChannel = selectedChannel;
        notifyDataSetChanged();
    }

}
