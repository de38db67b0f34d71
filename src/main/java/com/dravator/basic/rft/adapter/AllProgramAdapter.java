/*
 * Adapter for a list of ProgramBean items in which every item uses one holder type with the
 * one-photo layout, and each item is keyed by its id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.AllProgramHolder;

public class AllProgramAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {
    private static final int ITEM_ONE_PHOTO = 1;

    public AllProgramAdapter(Context context) {
        super(context);
        // getItemType always returns this type, so this single registration covers every item.
        registerHolder(ITEM_ONE_PHOTO, R.layout.news_item_one_photo_left, AllProgramHolder.class);
    }

    @Override
    protected String getItemKey(ProgramBean itemEntity) {
        return itemEntity.getId();
    }

    @Override
    protected int getItemType(ProgramBean itemEntity) {
        return ITEM_ONE_PHOTO;
    }
}
