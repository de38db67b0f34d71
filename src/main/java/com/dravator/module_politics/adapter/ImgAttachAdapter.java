/*
 * Shows image attachments with a single registered view type, TYPE_IMG, bound by
 * PoliticImgItemHolder to the image item layout. Every attachment maps to that type and gets a
 * null key, so no per-item id is supplied.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticImgItemHolder;

public class ImgAttachAdapter extends MultiItemRecyclerAdapter<AttachBean, XYBaseViewHolder> {
    public static final int TYPE_IMG = 0;

    public ImgAttachAdapter(Context context) {
        super(context);
        registerHolder(TYPE_IMG, R.layout.item_politic_detail_img_item, PoliticImgItemHolder.class);
    }

    @Override
    protected int getItemType(AttachBean item) {
        return TYPE_IMG;
    }

    @Override
    protected String getItemKey(AttachBean item) {
        return null;
    }
}
