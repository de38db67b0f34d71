/*
 * Lists LabelBean items with a single row type, laid out by item_label_list and bound by
 * ShieldLabelItemHolder.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.ShieldLabelItemHolder;

public class LabelAdapter extends MultiItemRecyclerAdapter<LabelBean, XYBaseViewHolder> {

    public LabelAdapter(Context context) {
        super(context);
        registerHolder(1, R.layout.item_label_list, ShieldLabelItemHolder.class);
    }

    @Override
    protected int getItemType(LabelBean bean) {
        // Every bean maps to type 1, the only type registered in the constructor.
        return 1;
    }

    @Override
    protected String getItemKey(LabelBean bean) {
        // The label string is the item key, so two beans with the same label share a key.
        return bean.getLabel();
    }

}
