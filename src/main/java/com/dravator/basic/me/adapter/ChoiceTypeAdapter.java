/*
 * Holds the content-type choices shown in a list with a single holder type, and tracks which
 * choice type is selected. setSelectedType stores the type, flags each item whose choiceType
 * matches it and redraws the whole list.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ChoiceTypeHolder;

import java.util.List;

/**
 * 当前选择内容类型
 */

public class ChoiceTypeAdapter extends MultiItemRecyclerAdapter<ChoiceTypeBean, XYBaseViewHolder> {

    /**
     * Starts at 0, but no item is flagged until setSelectedType runs.
     */
    private int selectedType = 0;

    public ChoiceTypeAdapter(Context mContext, List<ChoiceTypeBean> mList) {
        super(mContext);
        // The given list's elements are added to the adapter's own item list.
        getItems().addAll(mList);
        registerHolder(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    public ChoiceTypeAdapter(Context mContext) {
        super(mContext);
        registerHolder(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    @Override
    protected int getItemType(ChoiceTypeBean channel) {
        // Every item uses the one registered holder type, 0.
        return 0;
    }

    @Override
    protected String getItemKey(ChoiceTypeBean bean) {
        return null;
    }

    /**
     * Items are appended through appendItem, not placed at index 0.
     */
    @Override
    public void addItemToTop(ChoiceTypeBean data) {
        appendItem(data);
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        // Every match is flagged, so several items sharing the type are all marked selected; if
        // none match, none are selected.
        for (ChoiceTypeBean item : getItems()) {
            item.setSelected(item.getChoiceType() == selectedType);
        }
        notifyDataSetChanged();
    }

    public int getSelectedType() {
        return selectedType;
    }
}
