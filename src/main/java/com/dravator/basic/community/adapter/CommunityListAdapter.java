/*
 * Shows community list entries through the shared multi-type adapter, with one row type bound by
 * CommunityListHolder and each item keyed by its id. It also carries keyword, expanded and checked
 * state. Their setters only store the value and trigger no rebind, so callers must refresh the
 * list themselves.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.CommunityListHolder;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityListBean;

public class CommunityListAdapter extends MultiItemRecyclerAdapter<CommunityListBean, XYBaseViewHolder> {

    public static final int TYPE_LIST = 0;

    private String keyword;

    private boolean expanded;

    private boolean checked;

    public CommunityListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIST, R.layout.item_community_list, CommunityListHolder.class);
    }

    @Override
    protected int getItemType(CommunityListBean item) {
        // Every item maps to TYPE_LIST, the only type registered in the constructor.
        return TYPE_LIST;
    }

    @Override
    protected String getItemKey(CommunityListBean item) {
        return item.getId();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
