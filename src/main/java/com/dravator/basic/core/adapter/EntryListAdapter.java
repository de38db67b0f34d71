/*
 * Adapter for a list of cloud entries, all bound through NewsEntryListHolder under one view type,
 * with an editable flag for edit mode.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class EntryListAdapter extends MultiItemRecyclerAdapter<CloudEntryDetailResult, XYBaseViewHolder> {

    public static final int TYPE_ENTRY = 1;

    // 是否是编辑模式
    public boolean editable;

    public EntryListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ENTRY, R.layout.news_item_entry, NewsEntryListHolder.class);
    }

    @Override
    protected String getItemKey(CloudEntryDetailResult model) {
        // The entry code keys the cached binder, so two entries with the same code share one
        // binder.
        return model.getEntryCode();
    }

    @Override
    protected int getItemType(CloudEntryDetailResult model) {
        return TYPE_ENTRY;
    }
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
