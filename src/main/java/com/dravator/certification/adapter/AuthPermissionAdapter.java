/*
 * Feeds MediaServiceBean items into a recycler list in which every item uses view type 0, shown by
 * AuthPermissionHolder with the item_permission_holder layout.
 */
package com.dravator.certification.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.holder.AuthPermissionHolder;
import com.dravator.modle_media_certification.R;

public class AuthPermissionAdapter extends MultiItemRecyclerAdapter<MediaServiceBean, XYBaseViewHolder> {

    public AuthPermissionAdapter(Context context) {
        super(context);
        // getItemType returns 0 for every item, so this one registration covers every row.
        registerHolder(0, R.layout.item_permission_holder, AuthPermissionHolder.class);
    }

    @Override
    protected String getItemKey(MediaServiceBean item) {
        return null;
    }

    @Override
    protected int getItemType(MediaServiceBean item) {
        return 0;
    }

}
