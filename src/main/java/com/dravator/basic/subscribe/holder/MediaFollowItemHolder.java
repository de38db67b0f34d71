/*
 * Binds a SubscribeBean row for MediaFollowAdapter, showing a circular logo, the name and a badge
 * that follows the item's VIP authentication flag.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaFollowAdapter;

public class MediaFollowItemHolder extends BaseItemBinder<MediaFollowAdapter, XYBaseViewHolder, SubscribeBean> {
    public MediaFollowItemHolder(MediaFollowAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, SubscribeBean item, int position) {
        ImageView imageView = baseViewHolder.getImageView(R.id.iv_logo);
        // An empty or null logo URL sets the placeholder directly instead of starting a load; the
        // non-empty case passes the same placeholder to the loader as its fallback.
        if (TextUtils.isEmpty(item.getLogo())) {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, baseViewHolder.getContext(), imageView, item.getLogo(), R.drawable.ic_circle_replace);
        }
        baseViewHolder.setHtmlOrText(R.id.tv_name, item.getName());
        // Only a flag of exactly 1 shows the badge; 0 or any other value hides it.
        baseViewHolder.setViewVisibility(R.id.iv_v, item.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
    }
}
