/*
 * Compound view showing one topic channel as a title, a "more" link and a RecyclerView of its
 * items. setTopicBean picks the list by topic group type: type 2 gets a two-column grid of
 * short-video thumbnails, and any other type gets a vertical news list with a divider and loaded
 * item properties. Item clicks open content through NewsRouter. "More" navigates to the full topic
 * channel list through ARouter.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

public class TopicView extends LinearLayout {


    private TextView titleView;
    private TextView moreView;
    private RecyclerView recyclerView;
    private NewsItemAdapter adapter;
    /**
     * Kept from construction and used to build layout managers, adapters and routes.
     */
    private Context context;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.topic_view, this, true);
        titleView = view.findViewById(R.id.tv_topic_more_title);
        moreView = view.findViewById(R.id.tv_topic_more);
        recyclerView = view.findViewById(R.id.rv_topic);
        // The logo beside the "more" link is always hidden in this view.
        view.findViewById(R.id.iv_topic_more_logo).setVisibility(View.GONE);
    }

    public void setTopicBean(TopicChannelBean channelBean) {
        titleView.setText(channelBean.getName());
        // Removing every decoration first keeps repeated calls from stacking dividers; the grid
        // branch then adds none.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        if (channelBean.getTopicGroupType() == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);

            // This adapter is local. The adapter field, which loadProperties updates, is set only
            // in the list branch.
            ShortVideoImgAdapter shortVideoAdapter = new ShortVideoImgAdapter(context);
            recyclerView.setAdapter(shortVideoAdapter);
            // Passes all grid items, the tapped position and the channel id and name to
            // NewsRouter.openNewsListAt.
            shortVideoAdapter.setItemClickListener((position, itemData, view) -> openChannel(shortVideoAdapter, channelBean, position, itemData, view));
            shortVideoAdapter.appendItems(channelBean.getContentList());

        } else {
            adapter = new NewsItemAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not take part in nested scrolling
            // with an enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(ItemDecorationUtils.createThemeDivider(context));

            adapter.setItemClickListener((position, itemData, view) -> openNewsItem(channelBean, position, itemData, view));
            adapter.appendItems(channelBean.getContentList());

            // Item properties are requested for the same items, and the result is applied through
            // updateProperties on the adapter field.
            loadProperties(channelBean.getContentList());
        }

        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTopicBean newsTopicBean = new NewsTopicBean();
                newsTopicBean.setTitle(channelBean.getName());
                newsTopicBean.setId(channelBean.getId());
                newsTopicBean.setGroupJsonUrl(channelBean.getGroupJsonUrl());
                newsTopicBean.setTopicGroupType(channelBean.getTopicGroupType());
                newsTopicBean.setVersion(channelBean.getVersion());
                // A zero version is replaced by the current time, so the bean passed on always
                // carries a non-zero version.
                if (newsTopicBean.getVersion() == 0) {
                    newsTopicBean.setVersion(System.currentTimeMillis());
                }
                ARouter.getInstance().build("/news/topicChannelList")
                        .withParcelable("topicBean", newsTopicBean).navigation();
            }
        });

    }

    /**
     * itemData and view are not used; the whole item list and the tapped index are passed on
     * instead.
     */
    private static void openChannel(ShortVideoImgAdapter adapter, TopicChannelBean channelBean, int position, Object itemData, View view) {
        NewsRouter.openNewsListAt((ArrayList<NewsItemBean>) adapter.getItems(), position,
                channelBean.getId(),
                channelBean.getName());
    }

    private void openNewsItem(TopicChannelBean channelBean, int position, Object itemData, View view) {
        // Items in this list are NewsItemBean instances. An empty channel id or name is filled
        // from the topic channel.
        NewsItemBean newsItemBean = (NewsItemBean) itemData;
        String channelId = newsItemBean.getChannelId();
        String channelName = newsItemBean.getChannelName();
        if (TextUtils.isEmpty(channelId)) {
            channelId = channelBean.getId();
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = channelBean.getName();
        }
        // The item object itself is updated, so the filled channel id and name stay on it after
        // opening.
        newsItemBean.setChannelId(channelId);
        newsItemBean.setChannelName(channelName);
        NewsRouter.openNewsItem(context, newsItemBean);
    }


    public void onReadCountEvent(ReadCountEvent event){
        if(adapter instanceof NewsItemAdapter){

        }
    }
    protected void loadProperties(List<NewsItemBean> data) {
        NewsPropertiesUtils.loadNewsProperties(data, newsPropertiesResult -> {
            // adapter is null until a non-grid topic has been bound, and in that case the callback
            // does nothing.
            if(adapter!=null){
                adapter.updateProperties(newsPropertiesResult);
            }
            return null;
        });
    }

}
