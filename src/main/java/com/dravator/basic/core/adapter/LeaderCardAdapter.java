/*
 * Card adapter for leader entries with a single layout. Its bind step sizes each card and its
 * photo from the screen width and the column count, then fills in the name, level and photo.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LeaderCardAdapter extends BaseClickAdapter<LeaderBean, XYBaseViewHolder> {
    //卡片总列数
    private int columnCount;
    //卡片边缘间距
    private final int edgePadding = (int) DensityUtils.dp2px(12.0F);
    //卡片之间间距
    private final int cardSpacing = (int) DensityUtils.dp2px(14.0F);

    public LeaderCardAdapter(Context context) {
        super(context);
    }

    /**
     * Read on each bind, so a change affects only cards bound afterwards; the default 0 takes the
     * two-column sizing.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public int resolveViewType(int position) {
        // Every position shares view type 0 and the one layout below.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_leader_detail_card2;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, LeaderBean item) {
        LinearLayout llContainer = holder.getView(R.id.ll_container);
        int screenWidth = DensityUtils.getScreenWidth(holder.getContext());
        ViewGroup.LayoutParams itemLp = holder.rootView.getLayoutParams();
        RCImageView rcImageView = holder.getView(R.id.iv_head);
        LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) rcImageView.getLayoutParams();
        // Column counts above 2 use the narrower size. Taking 1dp as 1px on a 360-wide screen, the
        // card width is (360 - 12 - 28 - 31) / 2 = 144 with integer division, against (360 - 24 -
        // 14) / 2 = 161 in the other branch.
        if (columnCount > 2) {
            //item的宽
            itemLp.width = (screenWidth - edgePadding - cardSpacing * 2 - (int) DensityUtils.dp2px(31.0F)) / 2;
            //item里图片的尺寸
            imgLp.width = (int) DensityUtils.dp2px(88.0F);
            imgLp.height = (int) DensityUtils.dp2px(118.0F);
            llContainer.setPadding(0, edgePadding, 0, edgePadding);
        } else {
            itemLp.width = (screenWidth - edgePadding * 2 - cardSpacing) / 2;
            //item里图片的尺寸
            imgLp.width = (int) DensityUtils.dp2px(98.0F);
            imgLp.height = (int) DensityUtils.dp2px(130.0F);
            llContainer.setPadding(0, (int) DensityUtils.dp2px(16.0F), 0, (int) DensityUtils.dp2px(6.0F));
        }
        // The changed params are set back so both views lay out with the new sizes.
        holder.rootView.setLayoutParams(itemLp);
        rcImageView.setLayoutParams(imgLp);
        holder.setHtmlOrText(R.id.tv_name, item.getLeaderName());
        holder.setHtmlOrText(R.id.tv_intro, item.getAdministrativeLevel());
        // The default user drawable shows until the icon has loaded.
        Glide.with(holder.getContext()).load(item.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(rcImageView);
    }
}
