/*
 * Pages topic channels and builds each page's fragment through the ARouter path
 * /news/topicChannelListFragment. getItem copies the channel's name, id, group JSON URL, group
 * type and version into a new NewsTopicBean. It passes that bean along with the channelId and
 * channelName given to the constructor. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
 * on screen is resumed.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class TopicChannelPagerAdapter extends FragmentPagerAdapter {

    private List<TopicChannelBean> channels;

    private String channelId;
    private String channelName;

    public TopicChannelPagerAdapter(@NonNull FragmentManager fm, List<TopicChannelBean> channels, String channelId, String channelName) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.channels = channels;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        // A null list gives no pages; getItem and getPageTitle read the list without this check.
        return channels == null ? 0 : channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TopicChannelBean bean = channels.get(position);
        NewsTopicBean newsTopicBean = new NewsTopicBean();
        newsTopicBean.setTitle(bean.getName());
        newsTopicBean.setId(bean.getId());
        newsTopicBean.setGroupJsonUrl(bean.getGroupJsonUrl());
        newsTopicBean.setTopicGroupType(bean.getTopicGroupType());
        newsTopicBean.setVersion(bean.getVersion());
        // A version of 0 is replaced by the current time in milliseconds, so such a page gets a
        // new version each time its fragment is built.
        if (newsTopicBean.getVersion() == 0) {
            newsTopicBean.setVersion(System.currentTimeMillis());
        }
        // The route's result is cast to Fragment, so that path must resolve to a Fragment class.
        return (Fragment) ARouter.getInstance().build("/news/topicChannelListFragment")
                .withParcelable("topicBean", newsTopicBean)
                .withString("channelId", channelId)
                .withString("channelName", channelName).navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
