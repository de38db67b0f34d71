/*
 * Shows question detail entries through the shared multi-type adapter with a single view type.
 * Every bean maps to TYPE_LIST, which is registered to the item_politic_detail_list layout and
 * PoliticListItemHolder, and each item's key is its id.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticListItemHolder;

public class DetailListAdapter extends MultiItemRecyclerAdapter<QaDetailBean, XYBaseViewHolder> {
    public static final int TYPE_LIST = 1;

    public DetailListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIST, R.layout.item_politic_detail_list, PoliticListItemHolder.class);
    }

    @Override
    protected int getItemType(QaDetailBean item) {
        return TYPE_LIST;
    }

    @Override
    protected String getItemKey(QaDetailBean item) {
        return item.getId();
    }
}
