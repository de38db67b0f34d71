/*
 * Binds a topic timeline card: a themed label, an HTML title, an optional cover image, and a
 * vertical list that shows up to three timeline entries. Tapping the "more" link or any row opens
 * a news item through NewsRouter. Before opening, the topic id is written to the shared static
 * AppConstants.emptyString. When the item itself has no channel id or name, startDetailActivity
 * falls back to the values from the owning adapter.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.TopicTimelineAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;

public class TopicTimelineHolder extends NewsCardViewHolder {

    public TopicTimelineHolder(NewsItemAdapter adapter) {
        super(adapter);
    }


    /**
     * Opens the item in its own channel when the item carries one. For example, a bean with an
     * empty channel id but the channel name "Local" opens with the adapter's channel id and the
     * name "Local".
     */
    private void startDetailActivity(Context context, NewsItemBean bean) {
        String channelId = bean.getChannelId();
        String channelName = bean.getChannelName();
        NewsRouter.openNewsItemInChannelById(context, bean, null,
                TextUtils.isEmpty(channelId) ? getAdapter().getChannelId() : channelId,
                TextUtils.isEmpty(channelName) ? getAdapter().getChannelName() : channelName);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        NewsTopicBean topicBean = item.getTopicBean();
        // The superclass binding has already run, so a card without a topic keeps only that common
        // binding and none of the timeline parts.
        if (topicBean == null) {
            return;
        }
        int themeRes = AppThemeInstance.getInstance().getThemeColorRes();
        TextView label = holder.getView(R.id.tv_label);
        // Builds a rounded 4dp background in the current theme color on each bind, so a theme
        // change shows up the next time the card is bound.
        label.setBackground(ColorUtils2.createRoundDrawable(0, themeRes, themeRes, SizeUtils.dp2px(4)));

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvMore = holder.getView(R.id.tv_more);
        // An empty or null title is set directly instead of being parsed, which clears any text
        // left from a recycled view.
        if (!TextUtils.isEmpty(topicBean.getTitle())) {
            tvTitle.setText(Html.fromHtml(topicBean.getTitle()));
        } else {
            tvTitle.setText(topicBean.getTitle());
        }
        // The "more" link passes the card's own item rather than a timeline entry, so it opens the
        // whole topic.
        tvMore.setOnClickListener(v -> {
            AppConstants.emptyString = topicBean.getId();
            startDetailActivity(holder.getContext(), item);
        });

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        // Each bind installs a fresh vertical layout manager and, further down, a fresh
        // TopicTimelineAdapter. No list state carries over from the previous item bound to this
        // view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextUtils.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Prefers the small cover URL and falls back to the full one. If both are empty, the
        // background is hidden rather than left showing an old image.
        String url = TextUtils.isEmpty(topicBean.getmCoverImg_s()) ? topicBean.getmCoverImg() : topicBean.getmCoverImg_s();
        RCImageView ivRCImageViewBg = holder.getView(R.id.iv_bg);
        if (TextUtils.isEmpty(url)) {
            ivRCImageViewBg.setVisibility(View.GONE);
        } else {
            ivRCImageViewBg.setVisibility(View.VISIBLE);
            ImageLoaderManager.newBuilder(holder.getContext())
                    .placeholder(R.drawable.vc_default_image_4_1)
                    .load(url).into(ivRCImageViewBg);
        }

        List<NewsItemBean> list = topicBean.getTimeLineList();
        BaseQuickAdapter adapter = new TopicTimelineAdapter();
        recyclerView.setAdapter(adapter);
        if (list != null) {
            // At most three entries are shown. For example, a list of 5 shows entries 0 to 2 and
            // makes "more" visible, while a list of 3 shows all of them and hides "more". subList
            // is a view backed by the topic's list.
            if (list.size() <= 3) {
                tvMore.setVisibility(View.GONE);
                adapter.setList(list);
            } else {
                tvMore.setVisibility(View.VISIBLE);
                adapter.setList(list.subList(0, 3));
            }
        } else {
            tvMore.setVisibility(View.GONE);
            adapter.setList(new ArrayList<>());
        }
        // Opens the tapped entry itself. The entry's own channel is used when present, otherwise
        // the adapter's channel.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            AppConstants.emptyString = topicBean.getId();
            NewsItemBean itemBean = (NewsItemBean) baseQuickAdapter.getItem(i);
            startDetailActivity(holder.getContext(), itemBean);
        });
    }
}
