/*
 * Renders RTFLiveBean entries in a RecyclerView through one view type that uses rft_live_item and
 * RftLiveHolder.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftLiveHolder;

public class RftLiveAdapter extends MultiItemRecyclerAdapter<RTFLiveBean, XYBaseViewHolder> {
    public static final int TYPE_LIVE = 1;

    public RftLiveAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIVE, R.layout.rft_live_item, RftLiveHolder.class);
    }

    @Override
    protected int getItemType(RTFLiveBean rftLiveBean) {
        return TYPE_LIVE;
    }

    @Override
    protected String getItemKey(RTFLiveBean item) {
        // Rows are keyed by the live entry's id, the same way the chat and channel adapters key
        // theirs.
        return item.getId();
    }
}
