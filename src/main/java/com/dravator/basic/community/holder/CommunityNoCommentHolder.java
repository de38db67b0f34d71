/*
 * Registers a row type for NeighborDetailedBean items whose binding does nothing. bindData ignores
 * both the item and the position, so everything the row shows comes from its layout.
 */
package com.dravator.basic.community.holder;

import com.dravator.basic.community.adapter.NeighborDetailedAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

public class CommunityNoCommentHolder extends BaseItemBinder<NeighborDetailedAdapter, XYBaseViewHolder, NeighborDetailedBean> {


    public CommunityNoCommentHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborDetailedBean item, int position) {
    }

}
