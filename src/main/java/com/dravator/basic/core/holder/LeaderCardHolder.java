/*
 * Binds a news-list card that shows a horizontally scrolling row of leader cards. bindData picks
 * one of two layouts by site feature, and both set up the same RecyclerView: a one-span horizontal
 * grid, a spacing divider added once, and an adapter created on the first bind and afterwards only
 * refreshed with the new list. Tapping a leader routes to the leader detail screen with the leader
 * and, when one is set, the current channel, then records a list click in analytics. The more
 * control opens a channel by a fixed alias and is visible only while FlagHolder's flag is set.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.FlagHolder;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.LeaderCardAdapter;
import com.dravator.basic.core.adapter.LeaderCardAdapter2;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.List;

public class LeaderCardHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public LeaderCardHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean data, int position) {
        // Site L gets the card background and the header row (bindWithHeader); every other site gets a
        // transparent background and bindWithoutHeader. Both styles bind the same recycler id.
        if (SiteFeatureUtils.isSiteL()) {
            holder.rootView.setBackgroundResource(R.color.color_card_bg);
            bindWithHeader(holder, data);
        } else {
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
            bindWithoutHeader(holder, data);
        }
    }


    /**
     * Compact style: hides the ll_top header, uses the fl_more frame as the more control, passes
     * 10dp and 12dp to GridSpacingDivider and binds LeaderCardAdapter2.
     */
    private void bindWithoutHeader(XYBaseViewHolder holder, final NewsItemBean data) {
        LinearLayout llTop = holder.getView(R.id.ll_top);
        llTop.setVisibility(View.GONE);
        FrameLayout tvMore = holder.getView(R.id.fl_more);
        // The listener hands NewsRouter a ChannelBean that has only its alias set.
        tvMore.setOnClickListener(v -> {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("mmpoliticalleader");
            NewsRouter.openChannelBean(holder.getContext(), channelBean);
        });
        tvMore.setVisibility(FlagHolder.getFlag() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        // Span count 1 with HORIZONTAL orientation lays every card out in one row that scrolls
        // sideways; a new layout manager is set on each bind.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        // The guard keeps a recycled view at one divider instead of gaining another on every bind.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GridSpacingDivider((int) DensityUtils.dpToPx(holder.getContext(), 10.0F), (int) DensityUtils.dpToPx(holder.getContext(), 12.0F)));
        }
        List<LeaderBean> leaderCardBeans = data.getLeaderCardBeans();
        // The adapter and its click listener are created once per RecyclerView; later binds reuse
        // it through the cast below and replace only the span count and the list.
        if (recyclerView.getAdapter() == null) {
            final LeaderCardAdapter2 adapter = new LeaderCardAdapter2(holder.getContext());
            adapter.setItemClickListener((position, data1, view1) -> {
                Bundle bundle = new Bundle();
                LeaderBean leaderBean = (LeaderBean) data1;
                bundle.putParcelable("LEADER_DATA", leaderBean);
                // Analytics receives these empty strings when the outer adapter has no channel.
                String channelId = "", channelName = "";
                // The channel is read from the outer NewsItemAdapter at tap time, not at bind
                // time, so the listener created on the first bind still reports the adapter's
                // current channel.
                ChannelBean channel = getAdapter().getChannel();
                if (channel != null) {
                    ChannelBean channel2 = getAdapter().getChannel();
                    bundle.putParcelable("CHANNEL_DATA", channel2);
                    channelId = channel2.getId();
                    channelName = channel2.getName();
                }
                // Navigation runs first, then the click is tracked with the leader's id and name
                // plus the channel id and name.
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
                AnalyticsManager.getInstance().trackNewsListClick(leaderBean.getId(), leaderBean.getLeaderName(), channelId, channelName);
            });
            recyclerView.setAdapter(adapter);
            // The span count equals the number of leaders, so 5 beans give 5 and a null list gives
            // 0.
            adapter.setSpanCount(leaderCardBeans != null ? leaderCardBeans.size() : 0);
            adapter.setList(leaderCardBeans);
        } else {
            ((LeaderCardAdapter2) recyclerView.getAdapter()).setSpanCount(leaderCardBeans != null ? leaderCardBeans.size() : 0);
            ((LeaderCardAdapter2) recyclerView.getAdapter()).setList(leaderCardBeans);
        }
    }

    /**
     * The header row is shown, the more control is the tv_more text, and spacing is 14dp where
     * bindWithoutHeader uses 10dp.
     */
    private void bindWithHeader(XYBaseViewHolder holder, final NewsItemBean data) {
        LinearLayout llTop = holder.getView(R.id.ll_top);
        // The header row is shown here, and the tv_more text inside it takes the role that fl_more
        // has in the compact style.
        llTop.setVisibility(View.VISIBLE);
        TextView tvMore = holder.getView(R.id.tv_more);
        tvMore.setOnClickListener(v -> {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("mmpoliticalleader");
            NewsRouter.openChannelBean(holder.getContext(), channelBean);
        });
        tvMore.setVisibility(FlagHolder.getFlag() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() < 1) {
            // 14dp and 12dp are passed to GridSpacingDivider, which is added only while the view
            // has no decoration yet.
            recyclerView.addItemDecoration(new GridSpacingDivider((int) DensityUtils.dpToPx(holder.getContext(), 14.0F), (int) DensityUtils.dpToPx(holder.getContext(), 12.0F)));
        }
        List<LeaderBean> leaderCardBeans = data.getLeaderCardBeans();
        // This follows the same create-once pattern as the compact style, but with
        // LeaderCardAdapter, whose count setter is setColumnCount.
        if (recyclerView.getAdapter() == null) {
            final LeaderCardAdapter adapter = new LeaderCardAdapter(holder.getContext());

            adapter.setItemClickListener((position, data1, view1) -> {
                Bundle bundle = new Bundle();
                LeaderBean leaderBean = (LeaderBean) data1;
                bundle.putParcelable("LEADER_DATA", leaderBean);
                String channelId = "", channelName = "";
                ChannelBean channel = getAdapter().getChannel();
                if (channel != null) {
                    ChannelBean channel2 = getAdapter().getChannel();
                    bundle.putParcelable("CHANNEL_DATA", channel2);
                    channelId = channel2.getId();
                    channelName = channel2.getName();
                }
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
                AnalyticsManager.getInstance().trackNewsListClick(leaderBean.getId(), leaderBean.getLeaderName(), channelId, channelName);
            });
            recyclerView.setAdapter(adapter);
            // The column count tracks the leader count, and a null list gives 0.
            adapter.setColumnCount(leaderCardBeans != null ? leaderCardBeans.size() : 0);
            adapter.setList(leaderCardBeans);
        } else {
            ((LeaderCardAdapter) recyclerView.getAdapter()).setColumnCount(leaderCardBeans != null ? leaderCardBeans.size() : 0);
            ((LeaderCardAdapter) recyclerView.getAdapter()).setList(leaderCardBeans);
        }
    }


}
