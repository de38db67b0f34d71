/*
 * Binds a subscription question-and-answer card. After the base card bind and the shared bottom
 * info, it shows the question content as the title, shows a pinned label when isTop is nonzero,
 * and puts the formatted creation time in place of the hidden source.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;

public class NewsSubscribeQAHolder extends NewsCardViewHolder {

    public NewsSubscribeQAHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int layoutPosition) {
        super.bindData(helper, item, layoutPosition);
        // A null item or one that is not subscribe QA returns right after the base bind, before
        // the bottom info is set.
        if (item == null || !item.isSubscribeQA()) {
            return;
        }
        setBottomInfo(helper, item, layoutPosition);
        SubscribeQABean subscribeQABean = item.getSubscribeQABean();
        if (subscribeQABean != null) {
            helper.setHtmlOrText(R.id.tv_title, subscribeQABean.getContent());
            // Any nonzero isTop value shows the pinned label.
            if (item.getIsTop() == 0) {
                helper.setViewVisibility(R.id.tv_top, View.GONE);
            } else {
                helper.setViewVisibility(R.id.tv_top, View.VISIBLE);
            }
            helper.setHtmlOrText(R.id.tv_news_time, DateUtils.formatDateTime(subscribeQABean.getCreateTime(), false, false));
            helper.setViewVisibility(R.id.tv_news_source, View.GONE);
        }


    }
}
