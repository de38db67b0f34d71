/*
 * Binds one fans ranking row: the first three positions get their own rank drawable, later
 * positions get a 1-based rank number, and every row shows the user's circular head image, a
 * shortened user name and the price value. Each call works only from the item and position the
 * adapter passes in, with no state kept between rows.
 */
package com.dravator.basic.core.gift.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.FansRankBean;

public class LiveFansRankHolder extends BaseItemBinder<LiveGiftAdapter, XYBaseViewHolder, FansRankBean> {

    public LiveFansRankHolder(LiveGiftAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, FansRankBean item, int position) {
        // Both rank views are hidden first so a reused row never keeps the icon or number from its
        // previous position; each branch below then shows only the one it needs.
        helper.setViewVisibility(R.id.iv_fans_icon, View.GONE);
        helper.setViewVisibility(R.id.tv_num, View.GONE);
        if (position == 0) {
            helper.setViewVisibility(R.id.iv_fans_icon, View.VISIBLE);
            helper.getImageView(R.id.iv_fans_icon).setImageResource(R.drawable.ic_fans_first);

        } else if (position == 1) {
            helper.setViewVisibility(R.id.iv_fans_icon, View.VISIBLE);
            helper.getImageView(R.id.iv_fans_icon).setImageResource(R.drawable.ic_fans_secend);

        } else if (position == 2) {
            helper.setViewVisibility(R.id.iv_fans_icon, View.VISIBLE);
            helper.getImageView(R.id.iv_fans_icon).setImageResource(R.drawable.ic_fans_third);
        } else {
            // Positions are 0-based, so position 3 shows "4".
            helper.setHtmlOrText(R.id.tv_num, String.valueOf(position + 1));
        }
        ImageLoader.loadImageWithPlaceholders(ImageLoader.TYPE_CIRCLE, helper.getContext(), helper.getImageView(R.id.iv_user_head), item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        String title = item.getUserName();
        // Long user names are cut to 10 characters
        if (!TextUtils.isEmpty(item.getUserName()) && item.getUserName().length() > 10) {
            // For example a 12-character name keeps its first 10 characters plus an ellipsis,
            // while a name of exactly 10 characters is shown unchanged.
            title = item.getUserName().substring(0, 10) + "...";
        }
        helper.setHtmlOrText(R.id.tv_title, title);
        helper.setHtmlOrText(R.id.tv_coin_count, String.valueOf(item.getPrice()));

    }

}
