/*
 * Binds one plate choice from a CommunityChannelBean and styles it by its select flag. A selected
 * plate gets a theme-dependent background and fixed text color. An unselected plate gets the plain
 * plate background and theme_black text. The plate name is set after the styling in both cases.
 */
package com.dravator.basic.community.holder;

import android.graphics.Color;

import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborPublicPlateAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

public class NeighborPublicPlateHolder extends BaseItemBinder<NeighborPublicPlateAdapter, XYBaseViewHolder, CommunityChannelBean> {


    public NeighborPublicPlateHolder(NeighborPublicPlateAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommunityChannelBean item, int position) {
        if (item.isSelect()) {
            // A theme type of 0 picks the blue selected background; any other theme value picks
            // the red one.
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                holder.setBackgroundResource(R.id.plate_title, R.drawable.item_community_public_plate_select_blue);
            } else {
                holder.setBackgroundResource(R.id.plate_title, R.drawable.item_community_public_plate_select_red);
            }
            holder.setTextColor(R.id.plate_title, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundResource(R.id.plate_title, R.drawable.item_neighbor_public_plate_style);
            holder.setTextColor(R.id.plate_title, holder.getContext().getResources().getColor(R.color.theme_black));
        }
        holder.setHtmlOrText(R.id.plate_title, item.getName());
    }

}
