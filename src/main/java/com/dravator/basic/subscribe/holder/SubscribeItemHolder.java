/*
 * Binds a subscription entry into a row with a circular logo, a name, a verification badge and a
 * follow button, and forwards follow-button clicks to the adapter's item click listener. Items of
 * any other content type, or with no subscription bean, are left untouched, so the row keeps
 * whatever the previous bind set on it.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.NewsSubscribeAdapter;

public class SubscribeItemHolder extends BaseItemBinder<NewsSubscribeAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Kept alongside the base class's copy; the bind code reads the adapter through getAdapter()
     * instead.
     */
    private NewsSubscribeAdapter adapter;

    public SubscribeItemHolder(NewsSubscribeAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // 46: subscription content type
        if (item.getContentType() == 46) {
            SubscribeBean subscribeBean = item.getSubscribeBean();
            if (subscribeBean != null) {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_logo), subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                TextView textView = holder.getTextView(R.id.tv_name);
                // When the adapter has a search keyword, matches in the name are highlighted with
                // the color_4385f4 resource color; with no keyword the plain name is shown.
                if (!TextUtils.isEmpty(getAdapter().getKeyword())) {
                    textView.setText(NumberFormatUtils.highlightKeyword(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4), subscribeBean.getName(), getAdapter().getKeyword()));
                } else {
                    textView.setText(subscribeBean.getName());
                }
                holder.setViewVisibility(R.id.tv_summary, View.GONE);
                // The badge shows only when the vip authentication flag equals 1; any other value
                // hides it.
                holder.setViewVisibility(R.id.iv_logo_v, (subscribeBean.getIsVipAuthentication()==1) ? View.VISIBLE : View.GONE);
                FollowButton followButton = (FollowButton) holder.getView(R.id.btn_subs);
                // The follow button is hidden when UserInfoManager already holds this media id,
                // and its followed look comes from isSubscribe being exactly 1.
                if (UserInfoManager.getInstance().containsMediaId(subscribeBean.getId())){
                    followButton.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
                followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
                // The click reports the position captured at bind time; if the adapter has no
                // listener set, the click does nothing.
                holder.setOnClickListener(R.id.btn_subs, view -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick(getAdapter(),view, position);
                    }
                });
            }
        }
    }
}
