/*
 * Shows each stored search string as the text of tv_name in a list_item_hot_search_record row.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class HotSearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchRecordAdapter() {
        super(R.layout.list_item_hot_search_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
