/*
 * Shows ProgramBean entries as a VOD list through one view type that uses rft_vod_list_item and
 * RftVodListHolder, with rows keyed by program id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodListHolder;

public class RftVodListAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {
    public static final int TYPE_LIST = 1;

    public RftVodListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIST, R.layout.rft_vod_list_item, RftVodListHolder.class);
    }

    @Override
    protected int getItemType(ProgramBean rftLiveBean) {
        // Every item maps to TYPE_LIST, the only type registered in the constructor, so no item
        // can ask for a layout that was never registered.
        return TYPE_LIST;
    }

    @Override
    protected String getItemKey(ProgramBean item) {
        return item.getId();
    }
}
