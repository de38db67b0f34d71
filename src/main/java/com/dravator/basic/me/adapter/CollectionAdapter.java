/*
 * Lists collected items in one layout bound by CollectionHolder, keyed by bean id, and carries an
 * edit-mode flag and a delete callback for rows to use. Turning edit mode on or off redraws every
 * row; the listener is only stored here and handed out through getClickListener.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionHolder;

/**
 * 收藏数据
 */

public class CollectionAdapter extends MultiItemRecyclerAdapter<CollectionBean, XYBaseViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    private CollectionClickListener clickListener;
    private boolean editable = false;

    public CollectionAdapter(Context mContext) {
        super(mContext);
        registerHolder(TYPE_DEFAULT, R.layout.item_collection, CollectionHolder.class);
    }

    @Override
    protected int getItemType(CollectionBean CollectionBean) {
        // One view type covers all items, matching the single registered holder.
        return TYPE_DEFAULT;
    }

    @Override
    protected String getItemKey(CollectionBean bean) {
        // The bean id serves as the item key.
        return bean.getId();
    }

    public CollectionClickListener getClickListener() {
        return clickListener;
    }

    public void setEditable(boolean editable) {
        // A full refresh, so every visible row is rebound under the new mode.
        this.editable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setClickListener(CollectionClickListener clickListener) {
        // May be left null; callers of getClickListener get whatever was last set.
        this.clickListener = clickListener;
    }

    /**
     * Callback for the delete (edit_ll) tap on a collection item, with its adapter position.
     */
    public interface CollectionClickListener {
        void onDeleteClick(CollectionBean data, int position);
    }
}
