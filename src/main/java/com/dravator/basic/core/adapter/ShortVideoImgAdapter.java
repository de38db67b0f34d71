/*
 * Single-type adapter for short video image items that also keeps per-article properties in a map
 * keyed by id. updateProperties merges fetched properties and refreshes the rows with a payload,
 * and getBeanProperties looks them up.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.List;

public class ShortVideoImgAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_SHORT_VIDEO_IMG = 1;
    private HashMap<String, NewsPropertiesBean> properties;//文章id-文章属性 map
    public ShortVideoImgAdapter(Context context) {
        super(context);
        properties = new HashMap<>();
        registerHolder(TYPE_SHORT_VIDEO_IMG, R.layout.item_short_video_img, ShortVideoImgHolder.class);
    }

    @Override
    protected int getItemType(NewsItemBean item) {
        return TYPE_SHORT_VIDEO_IMG;
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @NonNull
    public NewsPropertiesBean getBeanProperties(NewsItemBean bean) {
        HashMap<String, NewsPropertiesBean> map = getPropertyMap();
        // When no entry exists, a new bean built from the id is returned but not stored, so
        // changes to it are lost on the next lookup.
        return ((map != null && map.get(bean.getId()) != null) ? map.get(bean.getId()) : new NewsPropertiesBean(bean.getId()));
    }

    public HashMap<String, NewsPropertiesBean> getPropertyMap() {
        return properties;
    }

    public void updateProperties(NewsPropertiesResult result) {
        if (result == null) {
            return;
        }
        List<NewsPropertiesBean> list = result.getList();
        // Null results and empty lists leave both the map and the rows unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (NewsPropertiesBean bean : list) {
            // A bean whose id is already present replaces the old one; this method only adds or
            // replaces entries.
            properties.put(bean.getBeanId(), bean);
        }
        // The range starts after the header rows and passes PAYLOAD_PROPERTIES_CHANGE, so
        // onBindViewHolder receives it as a partial-update payload.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), NewsItemAdapter.PAYLOAD_PROPERTIES_CHANGE);
    }
}
