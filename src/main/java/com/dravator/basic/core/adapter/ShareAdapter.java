/*
 * Lists share targets through ShareHolder in one of three layouts, chosen by shareType for all
 * items at once.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ShareHelper;

public class ShareAdapter extends MultiItemRecyclerAdapter<ShareHelper.ShareItem, XYBaseViewHolder> {
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_SHARE_POSTER = 2;
    public static final int TYPE_SHARE_VERTICAL = 3;
    private int shareType;

    public ShareAdapter(Context context) {
        super(context);
        registerHolder(TYPE_SHARE, R.layout.share_item, ShareHolder.class);
        registerHolder(TYPE_SHARE_POSTER, R.layout.share_poster_item, ShareHolder.class);
        registerHolder(TYPE_SHARE_VERTICAL, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    protected int getItemType(ShareHelper.ShareItem item) {
        // An unset shareType (0) falls back to TYPE_SHARE, and other values are returned
        // unchanged, so only 1 to 3 match a registered holder.
        if (shareType == 0) {
            return TYPE_SHARE;
        }
        return shareType;
    }

    @Override
    protected String getItemKey(ShareHelper.ShareItem item) {
        return item.hashCode() + "";
    }

    public void setShareType(int shareType){
        // Sends no change notice, so rows already on screen keep their layout until the list is
        // refreshed.
        this.shareType = shareType;
    }
}
