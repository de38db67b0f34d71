/*
 * Binds a middle-navigation row of channels into a nested RecyclerView. Under the card list style
 * it also styles the row root with a card background and horizontal margins. The nested
 * ChannelNavAdapter is created on the first bind and refilled on later binds. A tapped channel is
 * opened through NewsRouter and reported to IntegralUtils by name.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.adapter.ChannelNavAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.IntegralUtils;

import java.util.List;

public class MiddleNav1Holder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card margin in pixels, read from resources on the first card-style bind; 0 means it has not
     * been read yet.
     */
    private int horizontalMargin;

    public MiddleNav1Holder(MiddleNavAdapter mainAdapter) {
        super(mainAdapter);
    }

    /**
     * 设置卡片列表
     */
    private void setCardList(XYBaseViewHolder holder) {
        // Only this list style changes the layout. Under other styles the background and margins
        // are left as they were.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {//卡片样式
            View rlItemLayout = holder.getViewOrNull(R.id.rl_item_root);
            // Layouts without rl_item_root skip the card styling.
            if (null == rlItemLayout) {
                return;
            }
            rlItemLayout.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rlItemLayout.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            lp.leftMargin = horizontalMargin;
            lp.rightMargin = horizontalMargin;
            rlItemLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        setCardList(holder);
        // Unchecked cast: the header data's item list must hold ChannelBean entries, or the click
        // handler's cast fails.
        List<ChannelBean> list = (List<ChannelBean>) data.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ChannelNavAdapter channelNavAdapter;
        // The first bind creates the adapter. A recycled view keeps its adapter and only has its
        // data replaced, so the RecyclerView is not reattached.
        if (recyclerView.getAdapter() == null) {
            channelNavAdapter = new ChannelNavAdapter(holder.getContext(), list);
            recyclerView.setAdapter(channelNavAdapter);
        } else {
            channelNavAdapter = (ChannelNavAdapter) recyclerView.getAdapter();
            channelNavAdapter.replaceData(list);
        }
        // The listener is set again on each bind. Its cast of data1 assumes every row is a
        // ChannelBean.
        channelNavAdapter.setItemClickListener((position1, data1, v) -> {
            ChannelBean bean = (ChannelBean) data1;
            NewsRouter.openChannelBean(v.getContext(), bean);
            IntegralUtils.reportActivity(bean.getName());
        });
    }
}
