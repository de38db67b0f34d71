/*
 * Lists VOD categories through a single view type that uses item_vod_category and
 * RftVodCategoryHolder, and gives no key per item.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodCategoryHolder;

public class RftVodCategoryAdapter extends MultiItemRecyclerAdapter<VodCategoryListResult, XYBaseViewHolder> {
    /**
     * Index of the selected category, 0 by default. setSelectedIndex only stores the value and
     * sends no notify, so any redraw of rows must be requested by the caller.
     */
    private int selectedIndex;

    public RftVodCategoryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_CATEGORY, R.layout.item_vod_category, RftVodCategoryHolder.class);
    }

    public static final int TYPE_CATEGORY = 1;

    @Override
    protected int getItemType(VodCategoryListResult rftLiveBean) {
        return TYPE_CATEGORY;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected String getItemKey(VodCategoryListResult item) {
        return null;
    }
}
