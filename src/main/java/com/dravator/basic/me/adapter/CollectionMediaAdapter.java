/*
 * Lists collected media items with the shared item_collection layout, bound by
 * CollectionMediaHolder and keyed by bean id. It keeps an edit-mode flag, whose changes redraw
 * every row, and a delete callback that is stored here and read back through getClickListener.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionMediaHolder;

/**
 * 收藏数据
 */

public class CollectionMediaAdapter extends MultiItemRecyclerAdapter<CollectionMediaBean, XYBaseViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    private CollectionMediaClickListener clickListener;
    private boolean editable = false;

    public CollectionMediaAdapter(Context mContext) {
        super(mContext);
        // Reuses the plain collection layout; only the holder differs.
        registerHolder(TYPE_DEFAULT, R.layout.item_collection, CollectionMediaHolder.class);
    }

    @Override
    protected int getItemType(CollectionMediaBean CollectionBean) {
        // All items map to TYPE_DEFAULT, the only registered type.
        return TYPE_DEFAULT;
    }

    @Override
    protected String getItemKey(CollectionMediaBean bean) {
        // The bean id is the item key.
        return bean.getId();
    }

    public CollectionMediaClickListener getClickListener() {
        return clickListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Redraws all rows so each picks up the new flag when rebound.
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setClickListener(CollectionMediaClickListener clickListener) {
        // Stored as given, null included.
        this.clickListener = clickListener;
    }

    /**
     * Callback for the delete (edit_ll) tap on a media collection item, with its adapter position.
     */
    public interface CollectionMediaClickListener {
        void onDelete(CollectionMediaBean data, int position);
    }
}
