/*
 * Lists collected news with title and publish time in the item_collection layout. Each row shows a
 * delete icon only while edit mode is on.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CollectBean;
import com.dravator.basic.me.R;

/**
 * 收藏数据
 */

public class NewsCollectionAdapter extends BaseClickAdapter<CollectBean, XYBaseViewHolder> {
    /**
     * False by default, so rows start without the delete icon.
     */
    private boolean editable;

    public NewsCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_collection;
    }

    @Override
    public int resolveViewType(int i) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, CollectBean item) {
        holder.setHtmlOrText(R.id.tv_content, item.getTitle());
        holder.setHtmlOrText(R.id.tv_date, item.getPublishTime());
        // Uses GONE rather than INVISIBLE, so outside edit mode the icon takes up no space.
        holder.setViewVisibility(R.id.iv_del, editable ? View.VISIBLE : View.GONE);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every row so the icon's visibility follows the new flag.
        notifyDataSetChanged();
    }
}
