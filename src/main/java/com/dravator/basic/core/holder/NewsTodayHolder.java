/*
 * Fills a channel header with a ViewFlipper of headlines. bindData clears the flipper and inflates
 * one item_today view per news item, showing its long title in two ellipsized lines. Each view
 * opens its item and logs the click. It then starts flipping and makes the whole container open
 * the channel alias used by skipChannelPage.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.analytics.AnalyticsManager;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsTodayHolder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public NewsTodayHolder(MiddleNavAdapter adapter) {
        super(adapter);
    }

    private void skipChannelPage(Context context) {
        NewsRouter.openChannelAlias(context, "jinriyaowen");
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData entity, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) entity.getItemData();
        // The flipper is emptied on every bind because the holder is reused; otherwise headlines
        // from earlier binds would pile up.
        ViewFlipper viewFlipper = (ViewFlipper) helper.findCachedView(R.id.homepage_notice_vf);
        if (viewFlipper != null) {
            viewFlipper.removeAllViews();
        }
        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {

            for (int i = 0; i < newsItemBeans.size(); i++) {
                // The lambda needs an effectively final copy of the loop index. With three items,
                // the views capture 0, 1 and 2.
                int selPostion = i;
                View view = View.inflate(helper.getContext(), R.layout.item_today, null);
                TextView tv = view.findViewById(R.id.tv_title);
                // setLines(2) fixes every headline at two lines, so the flipped views keep one
                // height.
                tv.setLines(2);
                tv.setMaxLines(2);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setText(newsItemBeans.get(i).getLongTitle());
                view.setOnClickListener(v -> {
                    NewsItemBean newsItemBean = newsItemBeans.get(selPostion);
                    NewsRouter.openNewsItem(helper.getContext(), newsItemBean);
                    AnalyticsManager.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                });
                viewFlipper.addView(view);
            }
        }
        viewFlipper.startFlipping();
        helper.getView(R.id.ll_container).setOnClickListener(v -> {
            skipChannelPage(v.getContext());
        });
    }

}
