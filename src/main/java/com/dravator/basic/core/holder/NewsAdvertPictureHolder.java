/*
 * Binds a picture advert. The first picture of the item's AdvertBean sets the image view's size
 * from its ratio string and is then loaded. A label defaulting to "广告" is set. An item with no
 * AdvertBean binds nothing at all.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsAdvertPictureHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsAdvertPictureHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        AdvertBean advertBean = item.getAdvertBean();
        if (advertBean == null) return;
        List<AdvertFileBean> picList = advertBean.getPicList();
        // Only the first picture is used. A null or empty list, or a null first entry, skips the
        // image, but the label is still set.
        if (picList != null && !picList.isEmpty()) {

            AdvertFileBean advertFileBean = picList.get(0);
            if (advertFileBean != null) {

                String ratio = advertFileBean.getRatio();
                // Any ratio that is empty or has no colon is replaced by 16:9 before sizing.
                if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
                    ratio = "16:9";
                }
                ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), holder.getImageView(R.id.iv_news_pic), 1, ratio, 24);
                holder.loadImageAdaptive(R.id.iv_news_pic, advertFileBean.getUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            }
        }


        // An empty label falls back to the default text.
        String label = advertBean.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        holder.setHtmlOrText(R.id.tv_label, label);

    }
}
