/*
 * Lists ProgramBean entries as channel choices through one view type using rft_choice_channel_item
 * and RftChoiceChannelHolder, with each row keyed by the program's id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChoiceChannelHolder;

public class RftChoiceChannelAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {
    public static final int TYPE_CHANNEL = 1;

    public RftChoiceChannelAdapter(Context context) {
        super(context);
        registerHolder(TYPE_CHANNEL, R.layout.rft_choice_channel_item, RftChoiceChannelHolder.class);
    }

    @Override
    protected int getItemType(ProgramBean rftLiveBean) {
        // Every program uses the single registered type, so this value must stay equal to the one
        // passed to registerHolder.
        return TYPE_CHANNEL;
    }

    @Override
    protected String getItemKey(ProgramBean item) {
        return item.getId();
    }
}
