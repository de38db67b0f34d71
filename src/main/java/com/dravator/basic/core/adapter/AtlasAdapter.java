/*
 * Atlas list adapter whose three view types map to three layouts; the two multi-image layouts
 * share one holder class, and the item id serves as the key.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 图集列表adapter，按位置轮换三种样式
 */
public class AtlasAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_ATLAS_SINGLE = 1;//单图
    public static final int TYPE_ATLAS_LEFT1_RIGHT2 = 2;//左1图右2图
    public static final int TYPE_ATLAS_LEFT2_RIGHT1 = 3;//左2图右1图
    public AtlasAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ATLAS_SINGLE, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        registerHolder(TYPE_ATLAS_LEFT1_RIGHT2, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        registerHolder(TYPE_ATLAS_LEFT2_RIGHT1, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }

    @Override
    protected int getItemType(NewsItemBean item) {
        // Position 0 gives 0%3+1 = 1 (single), 1 gives 2, 2 gives 3, and 3 wraps back to 1, so the
        // style depends on where the item sits, not on its data.
        return getItemPosition(item)%3+1;
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        NewsItemBean bean = (NewsItemBean) item;
        return bean.getId();
    }
}
