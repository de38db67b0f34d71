/*
 * Lays out leader cards in one layout whose width and head icon size depend on spanCount, then
 * fills in the name, the level text and the head image. Each card's width is half of the screen
 * width minus margins. The icon is the smaller 50dp size when spanCount is above 2 and 60dp
 * otherwise.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LeaderCardAdapter2 extends BaseClickAdapter<LeaderBean, XYBaseViewHolder> {

    /**
     * Stays 0 until setSpanCount is called, so cards bound before then use the 60dp branch; a
     * later change applies only when rows are bound again.
     */
    private int spanCount;
    private final int gapPx = (int) DensityUtils.dp2px(10f);
    private final int paddingPx = (int) DensityUtils.dp2px(12f);
    private final int smallIconSize = (int) DensityUtils.dp2px(50f);
    private final int largeIconSize = (int) DensityUtils.dp2px(60f);

    public LeaderCardAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_leader_detail_card;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, LeaderBean bean) {
        RCImageView imageView = holder.getView(R.id.iv_head);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        ViewGroup.LayoutParams params = holder.convertView.getLayoutParams();
        if (spanCount > 2) {
            params.width = (DensityUtils.getScreenWidth(holder.getContext()) - paddingPx - 2 * gapPx - (int) DensityUtils.dp2px(23f)) / 2;
            layoutParams.height = layoutParams.width = smallIconSize;
        } else {
            // Example: on a 1080px screen where dp2px gives 36px for padding and 30px for gap, the
            // width is (1080 - 72 - 30) / 2 = 489px.
            params.width = (DensityUtils.getScreenWidth(holder.getContext()) - 2 * paddingPx - gapPx) / 2;
            layoutParams.height = layoutParams.width = largeIconSize;
        }
        // Both params objects are changed in place and then set back so the new sizes take effect.
        holder.convertView.setLayoutParams(params);
        imageView.setLayoutParams(layoutParams);
        holder.setHtmlOrText(R.id.tv_name, bean.getLeaderName());
        holder.setHtmlOrText(R.id.tv_intro, bean.getAdministrativeLevel());
        Glide.with(holder.getImageView(R.id.iv_head))
                .load(bean.getLeaderListIcon()).placeholder(R.drawable.ic_user_default).into(imageView);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
