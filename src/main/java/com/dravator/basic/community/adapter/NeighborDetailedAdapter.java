/*
 * Renders a post's detail view as a mixed list: a top item, comment rows and a no-comment
 * placeholder, each chosen by the item's style value. A bind that carries payload key 1 refreshes
 * only the praise count text instead of the whole row. sortOrder is stored for callers and is not
 * read here.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.CommunityNoCommentHolder;
import com.dravator.basic.community.holder.NeighborDetailedCommentHolder;
import com.dravator.basic.community.holder.NeighborDetailedTopHolder;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

import java.util.List;

public class NeighborDetailedAdapter extends MultiItemRecyclerAdapter<NeighborDetailedBean, XYBaseViewHolder> {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_NO_COMMENT = 2;


    /**
     * Only stored and returned; changing it neither reorders nor refreshes anything.
     */
    private int sortOrder = 0;

    public NeighborDetailedAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TOP, R.layout.item_neighbor_detailed_top, NeighborDetailedTopHolder.class);
        registerHolder(TYPE_COMMENT, R.layout.item_neighbor_detailed_comment, NeighborDetailedCommentHolder.class);
        registerHolder(TYPE_NO_COMMENT, R.layout.item_community_comment_no, CommunityNoCommentHolder.class);
    }


    @Override
    protected String getItemKey(NeighborDetailedBean item) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // With no payloads, this does a full bind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //payloads 包含更改类型的key
            int key = (int) payloads.get(0);
            // Key 1 means the praise count changed. For example, a count of 5 writes "5" followed
            // by the suffix text. Other keys change nothing.
            if (key == 1) {
                //局部刷新
                NeighborDetailedBean neighborDetailedBean = getItem(position);
                TextView loveTv = holder.getTextView(R.id.item_content_praise);
                if (neighborDetailedBean != null) {
                    loveTv.setText(neighborDetailedBean.getPraiseCount() + "条点赞");
                }
            }
        }


    }

    @Override
    protected int getItemType(NeighborDetailedBean item) {
        // The style must be 0, 1 or 2, the three types registered in the constructor.
        return item.getStyle();
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }


}
