/*
 * Shows a list of LastPeriodBean items using a single row type, so every item gets the same layout
 * and holder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ShowNewsPaperHolder;

/**
 * Newspaper issues, three to a row: every LastPeriodBean is bound with ShowNewsPaperHolder.
 */
public class PaperPeriodAdapter extends MultiItemRecyclerAdapter<LastPeriodBean, XYBaseViewHolder> {

    /**
     * This is the only view type, and getItemType returns it for every item, so an item's contents
     * never pick its layout.
     */
    public static final int TYPE_PERIOD = 0;

    public PaperPeriodAdapter(Context context) {
        super(context);
        // Pairs type 0 with item_paper_period and ShowNewsPaperHolder.
        registerHolder(TYPE_PERIOD, R.layout.item_paper_period, ShowNewsPaperHolder.class);
    }

    @Override
    protected int getItemType(LastPeriodBean item) {
        return TYPE_PERIOD;
    }

    @Override
    protected String getItemKey(LastPeriodBean item) {
        // No item supplies a key; null comes back whatever the bean holds.
        return null;
    }
}
