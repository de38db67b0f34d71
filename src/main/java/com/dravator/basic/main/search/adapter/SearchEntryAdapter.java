/*
 * Binds each entry search result to a row by putting its title into the name view. Unlike the
 * department, service and suggestion adapters, it applies no keyword highlight.
 */
package com.dravator.basic.main.search.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.main.R;

public class SearchEntryAdapter extends BaseQuickAdapter<SearchEntryResponse.EntryBean.EntryListBean, BaseViewHolder> {

    public SearchEntryAdapter() {
        super(R.layout.item_entry);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SearchEntryResponse.EntryBean.EntryListBean entryListBean) {
        baseViewHolder.setText(R.id.tv_name, entryListBean.getTitle());
    }
}
