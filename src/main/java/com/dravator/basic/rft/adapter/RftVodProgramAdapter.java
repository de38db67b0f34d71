/*
 * Lists VOD programs as either video or audio rows, both bound by RftProgramListHolder. The layout
 * is chosen not per item but by one adapter-wide itemType, so all rows share it. The adapter also
 * holds a selectMode flag for other code to read.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftProgramListHolder;

public class RftVodProgramAdapter extends MultiItemRecyclerAdapter<VodProgramBean, XYBaseViewHolder> {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    private int itemType = TYPE_VIDEO;
    private boolean selectMode = false;

    public RftVodProgramAdapter(Context context) {
        super(context);
        registerHolder(TYPE_VIDEO, R.layout.item_rft_video, RftProgramListHolder.class);
        registerHolder(TYPE_AUDIO, R.layout.rft_audio_item, RftProgramListHolder.class);
    }

    @Override
    protected int getItemType(VodProgramBean rftLiveBean) {
        // Returns the adapter-wide type for every item. setItemType sends no notify, so rows
        // already shown are not rebound by it.
        return itemType;
    }

    @Override
    protected String getItemKey(VodProgramBean item) {
        return item.getId();
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
