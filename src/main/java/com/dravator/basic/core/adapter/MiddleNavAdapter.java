/*
 * Adapter for channel header blocks, in which each ChannelHeaderData's own type number picks one
 * of thirteen registered layout and holder pairs. Blocks are added through addItem or
 * addOrReplace, which update a block in place when an equal one is already listed; removeByType
 * drops one. The channel and news properties are held here and read through the getters. Setting
 * new properties repaints every row with a payload instead of a full rebind.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.List;

public class MiddleNavAdapter extends MultiItemRecyclerAdapter<ChannelHeaderData, XYBaseViewHolder> {

    private NewsPropertiesResult newsProperties;
    /**
     * 列表数据对应的频道信息
     */
    private ChannelBean channelBean;

    public MiddleNavAdapter(Context context) {
        super(context);
        registerHolder(20003, R.layout.layout_middle_nav, MiddleNavHolder.class);
        registerHolder(20008, R.layout.layout_middle_nav_1, MiddleNav1Holder.class);
        registerHolder(20011, R.layout.layout_middle_nav_center, MiddleNavCenterHolder.class);
        registerHolder(20001, R.layout.layout_top_news_style2, TopNewsStyle2Holder.class);
        registerHolder(20002, R.layout.layout_top_news_style4, TopNewsStyle4Holder.class);
        registerHolder(20004, R.layout.layout_middle_nav_service, MiddleNavServiceHolder.class);
        registerHolder(20005, R.layout.layout_today_news, NewsTodayHolder.class);
        registerHolder(20000, R.layout.layout_top_news_style_common, TopNewsStyleCommonHolder.class);
        registerHolder(20006, R.layout.layout_top_news_style1, TopNewsStyle1Holder.class);
        registerHolder(20007, R.layout.layout_top_news_style3, TopNewsStyle3Holder.class);
        registerHolder(20009, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        // Types 20009 and 20012 share the same layout and holder class, but each type keeps its
        // own binder cache.
        registerHolder(20012, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerHolder(20010, R.layout.layout_top_news_style6, TopNewsStyle6Holder.class);
    }

    @Override
    protected String getItemKey(ChannelHeaderData channelHeaderData) {
        // The binder cache is keyed by the block's hashCode, so a block whose hash changes will
        // get a new binder.
        return String.valueOf(channelHeaderData.hashCode());
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public NewsPropertiesResult getNewsProperties() {
        return newsProperties;
    }

    @Override
    protected int getItemType(ChannelHeaderData channelHeaderData) {
        return channelHeaderData.getType();
    }

    /**
     * Only the first block of the given type is removed; removeItem also drops its cached binder.
     */
    public void removeByType(int type) {
        List<ChannelHeaderData> list = getData();
        for (ChannelHeaderData data : list) {
            if (data.getType() == type) {
                removeItem(data);
                break;
            }
        }
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public void addItem(ChannelHeaderData data) {
        addOrReplace(false, data);
    }

    public void addOrReplace(boolean first, ChannelHeaderData data) {
        List<ChannelHeaderData> list = getData();
        // An empty list and a missing block are handled the same way: the block is inserted at the
        // top when first is true and appended otherwise.
        if (list.isEmpty()) {
            if (first) {
                addItemAt(0, data);
            } else {
                appendItem(data);
            }
        } else {
            // indexOf matches by ChannelHeaderData.equals, so an equal block counts as already
            // present.
            int index = list.indexOf(data);
            if (index < 0) {
                if (first) {
                    addItemAt(0, data);
                } else {
                    appendItem(data);
                }
            } else {
                // For these two types the element is swapped in the list returned by getData, and
                // a change is signalled with the payload 20009, so the row takes the payload bind
                // path. Other types go through setData.
                if (data.getType() == 20009 || data.getType() == 20012) {
                    list.set(index, data);
                    notifyItemChanged(index, 20009);
                } else {
                    setData(index, data);
                }
            }
        }
    }

    public void setNewsProperties(NewsPropertiesResult newsProperties) {
        this.newsProperties = newsProperties;

        // The range starts after the header rows and passes the properties-change payload defined
        // in NewsItemAdapter.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), NewsItemAdapter.PAYLOAD_PROPERTIES_CHANGE);
    }
}
