/*
 * Lists live replay records in one layout. The record whose name equals the selected name gets a
 * pause icon, and the rest get a play icon.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean;
import com.dravator.basic.me.R;

/**
 * 直播回放切换列表
 */

public class LiveRecordSwitchAdapter extends BaseClickAdapter<LiveRecordBean, XYBaseViewHolder> {
    /**
     * Compared with item names through TextUtils.equals, so a null here matches an item whose name
     * is null.
     */
    private String selectedName;

    public LiveRecordSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_live_switch;
    }

    @Override
    public int resolveViewType(int i) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, LiveRecordBean item) {
        // Selection is by name, so records that share a name all show as selected.
        holder.showImageResource(R.id.iv_play, TextUtils.equals(selectedName,item.getName())?R.drawable.ic_live_switch_pause:R.drawable.ic_live_switch_play);
        holder.setHtmlOrText(R.id.tv_title, item.getName());
        holder.setHtmlOrText(R.id.tv_duration, item.getDuration());
    }

    public void setSelectedName(String selectedName) {
        // Does not refresh; rebind the rows after changing it so the icons update.
        this.selectedName = selectedName;
    }
}
