/*
 * Binds each page, a list of channels, into a nested four-column grid of ChildChannelAdapter
 * items; tapping a channel records a service visit, opens it through NewsRouter and reports
 * activity under the channel name.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.IntegralUtils;

import java.util.List;

public class ChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    /**
     * Listener for child grid taps; data must be a ChannelBean or the cast throws. The visit is
     * recorded before navigation, and activity is reported after it.
     */
    private void onChildItemClick(int position, Object data, View itemView) {
        ChannelBean channelBean = (ChannelBean) data;
        IntegralUtils.recordServiceVisit(1, channelBean.getId());
        NewsRouter.openChannelBean(getContext(), channelBean);
        IntegralUtils.reportActivity(channelBean.getName());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager is created only on the first bind of this view.
        // Later binds reuse it and swap in a child adapter holding the bound page's channels.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        ChildChannelAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new ChildChannelAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        } else {
            // A recycled view already has an adapter, so swapAdapter with false replaces it
            // without first removing and recycling the current child views.
            adapter = new ChildChannelAdapter(getContext(), item);
            recyclerView.swapAdapter(adapter, false);
        }
        // Set on each bind because every bind creates a new child adapter.
        adapter.setItemClickListener(this::onChildItemClick);
    }
}
