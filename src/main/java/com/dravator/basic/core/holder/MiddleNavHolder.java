/*
 * Binds a channel-header list item as a paged grid of channels. The item's channel list is split
 * into pages of up to eight and given to a ViewPager2 through ChannelPagerAdapter. A circle-dot
 * MagicIndicator is attached only when there is more than one page. Before that, when the theme's
 * list style is 2, the item root is restyled as an inset card; the card margin is read once and
 * cached in a field for later binds. A null or empty channel list hides both the pager and the
 * indicator.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelPagerAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MiddleNavHolder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavHolder(MiddleNavAdapter adapter) {
        super(adapter);
    }

    /**
     * Card margin in pixels, loaded from resources on the first card-style bind; 0 means it has
     * not been loaded yet.
     */
    private int horizontalMargin;

    // Splits the channels into pages of 8
    private List<List<ChannelBean>> getChannelList(List<ChannelBean> list) {
        List<List<ChannelBean>> channelBeanList = new ArrayList<>();
        List<ChannelBean> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A new page starts at each index divisible by 8, so 19 channels give pages of 8, 8
            // and 3. Index 0 always opens a page, so the initial tempList is replaced before
            // anything is added to it. An empty input returns an empty list.
            if (i % 8 == 0) {
                tempList = new ArrayList<>();
                channelBeanList.add(tempList);
            }
            tempList.add(list.get(i));
        }
        return channelBeanList;
    }


    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 applies the card look. The root view may be absent from the layout,
        // and then styling is skipped.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View viewRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (viewRoot == null) {
                return;
            }
            viewRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast requires the root's parent to supply margin layout params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = horizontalMargin;
            layoutParams.rightMargin = horizontalMargin;
            // Setting the params again makes the view lay out with the changed margins.
            viewRoot.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        // Unchecked cast: the header item's data is expected to be a list of ChannelBean.
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        ViewPager2 viewPager2 = (ViewPager2) holder.findCachedView(R.id.viewPager2_channel);
        // Keeps up to five pages built on each side of the visible page.
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = (MagicIndicator) holder.findCachedView(R.id.indicator);

        // Returns before setAdapter, so the pager is hidden rather than given an empty adapter.
        if (channels == null || channels.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        viewPager2.setVisibility(View.VISIBLE);
        List<List<ChannelBean>> channelBeanList = getChannelList(channels);
        ChannelPagerAdapter channelPagerAdapter = new ChannelPagerAdapter(channelBeanList);
        viewPager2.setAdapter(channelPagerAdapter);
        // A single page gets no dots, so the indicator is hidden.
        if (channelBeanList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
            circleNavigator.setCircleCount(channelBeanList.size());
            // Dot radius is 2dp converted to pixels. The selected dot uses the theme color and
            // unselected dots use a fixed light grey.
            circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 2f));
            circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColorInt());
            circleNavigator.setUnSelectColor(Color.parseColor("#DEDEDE"));
            indicator.setNavigator(circleNavigator);
            // Links pager page changes to the indicator so the selected dot follows swipes.
            PagerIndicatorBinder.bindViewPager2(indicator, viewPager2);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}
