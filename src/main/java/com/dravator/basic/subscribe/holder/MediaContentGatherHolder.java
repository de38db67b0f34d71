/*
 * Binds a NewsItemBean row for NewsContentAdapter by writing only the creation time of the item's
 * MediaBean into tv_time, so getMediaBean() must not return null.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.NewsContentAdapter;

public class MediaContentGatherHolder extends BaseItemBinder<NewsContentAdapter, XYBaseViewHolder, NewsItemBean> {
    public MediaContentGatherHolder(NewsContentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, NewsItemBean item, int position) {
        baseViewHolder.setHtmlOrText(R.id.tv_time, item.getMediaBean().getCreatetime());
    }
}
