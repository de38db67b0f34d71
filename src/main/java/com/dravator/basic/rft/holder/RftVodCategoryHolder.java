/*
 * Binds one VodCategoryListResult as a titled section holding a nested two-column grid of its
 * programs. bindData makes a fresh RftChoiceChannelAdapter, wires it to the section's RecyclerView
 * through initRecycleView, fills it with the category's programs, and links the more button to the
 * category's more page. Tapping a program opens live detail when isLiving is 1, or the detail path
 * from SiteFeatureUtils otherwise. Either way it posts an AddCountEvent, and every route passes
 * the outer adapter's selected index as RTFType.
 */
package com.dravator.basic.rft.holder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;
import com.dravator.basic.rft.adapter.RftVodCategoryAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 视听专题
 */
public class RftVodCategoryHolder extends BaseItemBinder<RftVodCategoryAdapter, XYBaseViewHolder, VodCategoryListResult> {

    /**
     * Both fields refer to the section being bound now. bindData must set them before calling
     * initRecycleView, which reads them.
     */
    private RecyclerView vodRecycleView;
    private RftChoiceChannelAdapter mAdapter;

    public RftVodCategoryHolder(RftVodCategoryAdapter adapter) {
        super(adapter);
    }

    /**
     * Installs a new vertical two-column GridLayoutManager and the current inner adapter on each
     * bind, then sets the inner adapter's program click handling.
     */
    private void initRecycleView(XYBaseViewHolder holder) {
        GridLayoutManager newsGrid = new GridLayoutManager(holder.getContext(), 2);
        newsGrid.setOrientation(GridLayoutManager.VERTICAL);
        vodRecycleView.setLayoutManager(newsGrid);
        vodRecycleView.setAdapter(mAdapter);
        // A recycled RecyclerView keeps its decorations, and each added divider would add more
        // spacing. The check ensures only the first bind adds one.
        if (vodRecycleView.getItemDecorationCount() == 0) {
            vodRecycleView.addItemDecoration(new GridSpacingDivider(DensityUtils2.dp2px(5)));
        }
        // getAdapter().getSelectedIndex() is read when the tap happens, not when the row is bound,
        // so RTFType reflects the selection at tap time.
        mAdapter.setItemClickListener((i, o, view) -> {
            ProgramBean bean = (ProgramBean) o;
            // Only isLiving equal to 1 opens live detail, with just channelId and RTFType. Any
            // other value sends the full set of program extras to the VOD detail path for the
            // selected index.
            if (1 == bean.getIsLiving()) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putInt("RTFType", getAdapter().getSelectedIndex());
                NewsRouter.navigate("/rft/RftLiveDetailActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putString("programId", bean.getId());
                bundle.putString("programCover", bean.getCover());
                bundle.putInt("RTFType", getAdapter().getSelectedIndex());
                bundle.putString("programName", bean.getProgramName());
                bundle.putString("share_url", bean.getShareUrl());
                bundle.putString("roomId", bean.getRoomId());
                bundle.putInt("chatRoomType", bean.getChatRoomType());
                bundle.putInt("chatType", bean.getChatType());
                NewsRouter.navigate(SiteFeatureUtils.getVodDetailPath(getAdapter().getSelectedIndex()), bundle);
            }
            // Selected index 2 posts the event with 26 and every other index with 27. The event is
            // posted after navigation is requested, whichever page opens.
            if (2 == getAdapter().getSelectedIndex()) {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
            } else {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
            }
        });
    }

    @Override
    public void bindData(XYBaseViewHolder holder, VodCategoryListResult bean, int position) {
        // A null bean leaves the row's views as they were.
        if (bean != null) {
            // A new inner adapter on each bind means a recycled row never shows another section's
            // programs.
            mAdapter = new RftChoiceChannelAdapter(holder.getContext());
            vodRecycleView = (RecyclerView) holder.getView(R.id.rv_vod_category);
            holder.setHtmlOrText(R.id.tv_channel_name, bean.getCategory());
            // With a single section the more button stays hidden. Otherwise it shows when the
            // category total is 8 or more: a total of 7 hides it, and 8 shows it.
            if (getAdapter().getItemCount() == 1) {
                holder.setViewVisibility(R.id.vod_channel_more, View.GONE);
            } else {
                holder.setViewVisibility(R.id.vod_channel_more, bean.getTotal() >= 8 ? View.VISIBLE : View.GONE);
            }
            initRecycleView(holder);
            mAdapter.updateItems(true, bean.getProgramList());
            holder.setOnClickListener(R.id.vod_channel_more, view -> {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", bean.getCategoryId());
                bundle.putInt("RTFType", getAdapter().getSelectedIndex());
                bundle.putString("title", bean.getCategory());
                NewsRouter.navigate("/rft/RftVodMoreActivity", bundle);
            });
        }
    }
}
