/*
 * Shows live-stream gifts as grid cells, with the price line chosen by each gift's present type.
 * For free gifts it shows either a plain "免费" label or a countdown label built from the countdown
 * field. updateCountdown sets that field as 59 minus the seconds passed. The gift name view's tag
 * caches the id of the gift last bound to it, so the icon and name are reloaded only when a
 * recycled cell shows another gift. The newsLive flag picks one of two cell layouts.
 */
package com.dravator.basic.core.gift.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.List;

public class GiftListAdapter2 extends GiftBaseRecyclerAdapter<GiftListResponse.GiftBean, GiftListAdapter2.GiftViewHolder> {
    /**
     * Picks the cell layout in getLayoutId; the default false gives the regular live layout.
     */
    private boolean newsLive;

    private boolean free;


    public GiftListAdapter2(Context mContext, List<GiftListResponse.GiftBean> items) {
        super(mContext, items);
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * When the whole list is free, the per-gift count is hidden. Otherwise the count shows only
     * when it is above zero, and the label carries the zero-padded countdown.
     */
    private void bindFreeGift(GiftViewHolder holder, GiftListResponse.GiftBean bean) {
        if (free) {
            holder.freeCountText.setVisibility(View.INVISIBLE);
            holder.scoreText.setText("免费");
        } else {
            if (bean.getFreeGiftCount() > 0) {
                holder.freeCountText.setVisibility(View.VISIBLE);
                holder.freeCountText.setText(String.valueOf(bean.getFreeGiftCount()));
            } else {
                holder.freeCountText.setVisibility(View.INVISIBLE);
            }
            // With countdown 7, "%02d" yields "07", so the label reads "免费（00: 07）".
            holder.scoreText.setText(String.format("免费（00: %s）", String.format("%02d", countdown)));
        }
    }

    @Override
    protected int getLayoutId() {
        if (newsLive)
            return R.layout.item_news_live_gift;
        return R.layout.item_live_gift;
    }

    @Override
    protected void bindItem(@NonNull GiftViewHolder holder, GiftListResponse.GiftBean bean, int position) {
        // The tag is null on a fresh holder, so TextUtils.isEmpty is true and the first bind
        // always loads the icon and name.
        String id = (String) holder.nameText.getTag();
        // Hidden on every bind so a recycled cell never keeps another gift's count; bindFreeGift
        // may show it again.
        holder.freeCountText.setVisibility(View.INVISIBLE);
        // The icon and name are only reloaded when the holder shows a different gift
        if (TextUtils.isEmpty(id) || !holder.nameText.getTag().equals(bean.getId())) {
            ImageLoader.load(5, holder.icon.getContext(), holder.icon, bean.getPresentIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.nameText.setText(bean.getPresentName());
        } else if (bean.getPresentType() == 1) {
            bindFreeGift(holder, bean);
        }
        // Type 1 is free, type 3 is priced with the "金币" suffix and type 2 with the "积分" suffix;
        // any other type leaves the score text untouched.
        if (bean.getPresentType() == 1) {
            bindFreeGift(holder, bean);
        } else if (bean.getPresentType() == 3) {
            holder.scoreText.setText(bean.getCost() + " 金币");
        } else if (bean.getPresentType() == 2) {
            holder.scoreText.setText(bean.getCost() + " 积分");

        }
        holder.continuityBadge.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // Stored last, after all binding, so the next bind of this same gift skips the image
        // reload above.
        holder.nameText.setTag(bean.getId());
    }

    /**
     * Only stored and returned here; binding reads isSelect on the bean instead.
     */
    private int selectedIndex;

    /**
     * Seconds shown in the non-free label; setCountdown sets it directly, and updateCountdown
     * derives it.
     */
    private int countdown;

    @Override
    protected GiftViewHolder createViewHolder(View view) {
        return new GiftViewHolder(view);
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameText;
        private ImageView continuityBadge;
        private TextView scoreText;
        private TextView freeCountText;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_gift_icon);
            nameText = itemView.findViewById(R.id.tv_gift_name);
            continuityBadge = itemView.findViewById(R.id.iv_continuity);
            scoreText = itemView.findViewById(R.id.tv_present_score);
            freeCountText = itemView.findViewById(R.id.tv_free_count);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isNewsLive() {
        return newsLive;
    }

    public void setNewsLive(boolean newsLive) {
        this.newsLive = newsLive;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void updateCountdown(long secondPassed) {
        // For example, 52 seconds passed gives 59 - 52 = 7.
        countdown = (int) (59 - secondPassed);
    }
}
