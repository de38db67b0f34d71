/*
 * Lists recommended subscriptions in one layout, where each row is a circular logo above a name.
 * The data list goes to the base adapter in the constructor, and every position resolves to view
 * type 0.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class RecommendMediaAdapter extends BaseClickAdapter<SubscribeBean, XYBaseViewHolder> {

    public RecommendMediaAdapter(Context context, List<SubscribeBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_item_media_recommend;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, SubscribeBean subscribeBean) {
        ImageView imageView = holder.getImageView(R.id.iv_img);
        // An empty logo sets the placeholder directly without calling the loader. Otherwise the
        // URL goes to the loader along with the same placeholder resource.
        if (TextUtils.isEmpty(subscribeBean.getLogo())) {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, holder.getContext(), imageView, subscribeBean.getLogo(), R.drawable.ic_circle_replace);
        }

        holder.setHtmlOrText(R.id.tv_name, subscribeBean.getName());
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }
}
