/*
 * Binds one SubscribeBean row for FollowMoreAdapter. The row shows a circular logo, a name
 * highlighted against the adapter's search keyword, a badge and a follow button. The adapter
 * supplies the keyword and the click listener. Taps on the button go back to that listener along
 * with the row position.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.FollowMoreAdapter;

public class FollowMoreItemHolder extends BaseItemBinder<FollowMoreAdapter, XYBaseViewHolder, SubscribeBean> {

    private FollowMoreAdapter adapter;

    public FollowMoreItemHolder(FollowMoreAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, SubscribeBean item, int position) {
        ImageLoader.loadImageWithFallback(ImageLoader.TYPE_CIRCLE, baseViewHolder.getContext(), baseViewHolder.getImageView(R.id.iv_logo), item.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView titleTv = baseViewHolder.getTextView(R.id.tv_name);
        // With an empty or null keyword the name is set as plain text; otherwise highlightKeyword
        // tints the keyword matches with color_4385f4.
        if (!TextUtils.isEmpty(getAdapter().getKeyword())) {
            //设置关键字变颜色
            titleTv.setText(NumberFormatUtils.highlightKeyword(ContextCompat.getColor(baseViewHolder.getContext(), R.color.color_4385f4), item.getName(), getAdapter().getKeyword()));
        } else {
            titleTv.setText(item.getName());
        }
        // The summary line is hidden on every bind, so this row never shows it.
        baseViewHolder.setViewVisibility(R.id.tv_summary, View.GONE);
        baseViewHolder.setViewVisibility(R.id.iv_logo_v, item.getIsVipAuthentication() == 1? View.VISIBLE:View.GONE);
        /*
         0表示未认证，1表示已认证
         */
        FollowButton view = (FollowButton) baseViewHolder.getView(R.id.btn_subs);
        view.setFollowed(item.getIsSubscribe() == 1);
        // The button is hidden when UserInfoManager already contains this item's id and shown
        // otherwise. Both cases are set on each bind because recycled rows keep the visibility of
        // their previous item.
        view.setVisibility(!UserInfoManager.getInstance().containsMediaId(item.getId()) ? View.VISIBLE : View.GONE);
        baseViewHolder.setOnClickListener(R.id.btn_subs, v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                // A null listener makes the tap a no-op; otherwise the listener receives the
                // adapter, the button and the position this row was bound with.
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
            }
        });
    }
}
