/*
 * Binds a centered middle-navigation row: the header data's channel list is shown through a
 * ChildChannelCenterAdapter in a nested RecyclerView, and a tapped channel is opened through
 * NewsRouter.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.adapter.ChildChannelCenterAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

public class MiddleNavCenterHolder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavCenterHolder(MiddleNavAdapter mainAdapter) {
        super(mainAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // Unchecked cast: the item data must be a list of ChannelBean, the type the click handler
        // casts each row back to.
        List<ChannelBean> list = (List<ChannelBean>) data.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        BaseClickAdapter channelNavAdapter;
        // The adapter is created on first bind. A recycled view swaps in a new
        // ChildChannelCenterAdapter holding the current item's channels.
        if (recyclerView.getAdapter() == null) {
            channelNavAdapter = new ChildChannelCenterAdapter(holder.getContext(), list);
            recyclerView.setAdapter(channelNavAdapter);
        } else {
            channelNavAdapter = new ChildChannelCenterAdapter(holder.getContext(), list);
            // Passing false keeps the existing item views in place for the new adapter to rebind,
            // instead of removing and recycling them first.
            recyclerView.swapAdapter(channelNavAdapter, false);
        }
        // Unlike MiddleNav1Holder, a tap here only opens the channel and reports nothing to
        // IntegralUtils.
        channelNavAdapter.setItemClickListener((position1, data1, v) -> {
            ChannelBean bean = (ChannelBean) data1;
            NewsRouter.openChannelBean(v.getContext(), bean);
        });
    }
}
