/*
 * Feeds a multi-type recycler list in which every item gets the type stored in viewType, so one
 * instance shows one kind of row at a time. The constructor maps type codes 15 to 20 to a layout
 * and holder each, and callers pick the row kind with setViewType before items are bound. keyword
 * is only stored and handed back.
 */
package com.dravator.basic.civilization.adapter;

import android.content.Context;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.holder.ActionPracticeHolder;
import com.dravator.basic.civilization.holder.ActionShowHolder;
import com.dravator.basic.civilization.holder.SearchHolder;
import com.dravator.basic.civilization.holder.SubsFilterHolder;
import com.dravator.basic.civilization.holder.SubsHistoryHolder;
import com.dravator.basic.civilization.holder.SubsItemHolder;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;

public class ActionAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_ACTION_SHOW = 15;
    public static final int TYPE_ACTION_PRACTICE = 16;
    public static final int TYPE_SUBS = 17;
    public static final int TYPE_SUBS_FILTER = 18;
    public static final int TYPE_SUBS_HISTORY = 19;
    public static final int TYPE_SEARCH = 20;


    public int viewType;
    private String keyword;

    public ActionAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ACTION_SHOW, R.layout.item_action_show, ActionShowHolder.class);
        registerHolder(TYPE_ACTION_PRACTICE, R.layout.item_action_practice, ActionPracticeHolder.class);
        registerHolder(TYPE_SUBS, R.layout.item_subs, SubsItemHolder.class);
        registerHolder(TYPE_SUBS_FILTER, R.layout.item_subs_filter, SubsFilterHolder.class);
        registerHolder(TYPE_SUBS_HISTORY, R.layout.item_subs_history, SubsHistoryHolder.class);
        // TYPE_SEARCH inflates the same item_subs_filter layout as TYPE_SUBS_FILTER but binds it
        // with SearchHolder.
        registerHolder(TYPE_SEARCH, R.layout.item_subs_filter, SearchHolder.class);
    }

    @Override
    protected String getItemKey(T item) {
        // Returns null for every item, so no item carries a key.
        return null;
    }

    @Override
    protected int getItemType(T item) {
        // Every item reports the same type; until setViewType is called this is 0, which matches
        // none of the registered codes.
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
