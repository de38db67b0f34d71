/*
 * Binds a row of service entries: the item's NewsItemBean list is shown in a RecyclerView through
 * ChannelNavAdapter2. Lists longer than five are cut to the first four entries plus a synthetic
 * "more" entry of content type 102. Tapping "more" routes to the main page with
 * first_navigation_position 3; any other entry opens through NewsRouter.
 */
package com.dravator.basic.core.holder;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelNavAdapter2;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class MiddleNavServiceHolder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavServiceHolder(MiddleNavAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.findCachedView(R.id.rv_service);
        // Unchecked cast; a null list would throw on the size() call below.
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) item.getItemData();
        List<NewsItemBean> subList = null;
        // Example: 7 entries become entries 0 to 3 plus "more", giving 5 tiles. Exactly 5 entries
        // are shown unchanged, so no more than five tiles appear. The copy leaves the item's own
        // list untouched when "more" is appended.
        if (newsItemBeans.size() > 5) {
            subList = new ArrayList<>(newsItemBeans.subList(0, 4));
            NewsItemBean newsItemBean = new NewsItemBean("more", 102);
            subList.add(newsItemBean);
        } else {
            subList = newsItemBeans;
        }
        ChannelNavAdapter2 channelNavAdapter = new ChannelNavAdapter2(subList);
        channelNavAdapter.setOnItemClickListener((baseQuickAdapter, view1, pos) -> {
            NewsItemBean item1 = channelNavAdapter.getItem(pos);
            // 102 marks the appended "more" entry
            if (item1.getContentType() == 102) {
                Bundle bundle = new Bundle();
                bundle.putInt("first_navigation_position", 3);
                // Navigates with a fade_out exit animation, using the holder's context.
                ARouter.getInstance().build("/main/main").with(bundle).withTransition(0, R.anim.fade_out).navigation(holder.getContext());
                return;
            }
            NewsRouter.openNewsItem(holder.getContext(), item1);
        });
        recyclerView.setAdapter(channelNavAdapter);
    }
}
