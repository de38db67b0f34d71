/*
 * Generic recycler adapter that shows items of any type T through CertificationInfoHolder and the
 * item_certification_holder layout, with a single view type for every item.
 */
package com.dravator.certification.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.certification.holder.CertificationInfoHolder;
import com.dravator.modle_media_certification.R;

public class CertificationInfoAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public CertificationInfoAdapter(Context context) {
        super(context);
        // Type 0 is the only registered type, and getItemType returns it for every item.
        registerHolder(0, R.layout.item_certification_holder, CertificationInfoHolder.class);
    }

    @Override
    protected String getItemKey(T item) {
        return null;
    }

    @Override
    protected int getItemType(T item) {
        return 0;
    }

}
