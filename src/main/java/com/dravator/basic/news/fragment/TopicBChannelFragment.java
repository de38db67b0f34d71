/*
 * Shows a topic's channels as a tab strip above a ViewPager of channel pages. On the first
 * onCreateView it injects the routed arguments, inflates and binds the layout, then runs loadData.
 * If a topic detail JSON response was passed in, it derives topicDetail from it and builds the
 * tabs from its channel list right away. Otherwise it asks the presenter for the topic detail, and
 * the tabs are built when handleTopicChannel or handleTopicDetailJson is called. The root view is
 * cached, so later view recreations only rebind it and detach it from its old parent, without
 * loading data again.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.TopicChannelPagerAdapter;
import com.dravator.basic.news.widget.TopicPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/TopicBChannelFragment")
public class TopicBChannelFragment extends BaseFragment2 implements TopicChannelDetailWrapper.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator     indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * These four fields are filled from the fragment arguments by the ARouter inject call in
     * onCreateView.
     */
    @Autowired
    TopicDetailResult        topicDetail;
    @Autowired
    TopicDetailJsonResponse  topicDetailJson;
    @Autowired
    String channelId;
    @Autowired
    String channelName;

    private TopicChannelDetailPresenter presenter;
    /**
     * Kept across onDestroyView so that a recreated view reuses the same tree and the tabs already
     * built.
     */
    private View                     rootView;
    Unbinder unbinder;
    private String                   topicId;

    /**
     * Splits a title longer than 10 characters after its 10th character, for the two-line tab
     * text: a 13-character "ABCDEFGHIJKLM" becomes "ABCDEFGHIJ\nKLM". Titles of 10 characters or
     * fewer, and null or empty titles, are returned unchanged.
     */
    private String wrapTitle(String title){
        if (TextUtils.isEmpty(title)){
            return title;
        }
        if (title.length()>10){
            return title.substring(0,10)+"\n"+title.substring(10);
        }
        return title;
    }

    /**
     * A null or empty channel list returns early, leaving no tabs and no pager adapter.
     */
    private void bindChannelTabs(final List<TopicChannelBean> channels) {
        if (channels==null||channels.isEmpty()){
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            private void selectPage(int index,View view) {
                // Switches pages without a scroll animation when a tab title is tapped.
                viewPager.setCurrentItem(index,false);
            }

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TopicPagerTitleView titleView = new TopicPagerTitleView(context);
                titleView.setSingleLine(false);
                titleView.setLines(2);
                titleView.setPadding((int) DensityUtils.dp2px(12),(int)DensityUtils.dp2px(6),(int)DensityUtils.dp2px(12),(int)DensityUtils.dp2px(6));
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.common_title));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                titleView.setText(wrapTitle(channels.get(index).getName()));
                // The listener captures this tab's index, so each title selects its own page.
                titleView.setOnClickListener(v->selectPage(index,v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator drawable is drawn under the selected title.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Each channel page receives the routed channelId and channelName along with the channel
        // list.
        TopicChannelPagerAdapter pagerAdapter = new TopicChannelPagerAdapter(getChildFragmentManager(),channels,channelId,channelName);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the indicator's selected tab in step with ViewPager scrolling and page changes.
        ViewPagerHelper.bind(indicator,viewPager);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A transparent ColorDrawable whose width is overridden to 8dp acts as a fixed gap between
        // tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(),8);
            }
        });

    }

    /**
     * When both topicDetailJson and topicDetail are absent, the request goes out with a null
     * topicId; pageNum and pageSize come from the base fragment.
     */
    private void loadData() {
        if (topicDetailJson != null) {
            // topicDetail taken from the JSON response replaces any separately passed topicDetail,
            // and its carousel list is filled from the response.
            topicDetail = topicDetailJson.getTopicDetail();
            topicDetail.setCarouselList(topicDetailJson.getCarouseList());
        }
        if (topicDetail != null) {
            topicId = topicDetail.getId();
        }
        if (topicDetailJson != null) {
            bindChannelTabs(topicDetailJson.getChannelList());
        } else {
            TopicArticleParams params = new TopicArticleParams();
            params.setTopicId(topicId);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            if (presenter == null) {
                presenter = new TopicChannelDetailPresenter(getContext(), this);
            }
            presenter.requestTopicDetail(false,params);
        }
    }

    /**
     * Topic detail, follow and live-program results are not used by this fragment, so these
     * callbacks do nothing.
     */
    @Override
    public void handleTopicDetail(NewsDetailResult result) {

    }

    /**
     * Both channel callbacks feed the same tab building that loadData uses for a preloaded JSON
     * response.
     */
    @Override
    public void handleTopicChannel(TopicChannelArticleListResponse response) {
        bindChannelTabs(response.getChannelList());
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        bindChannelTabs(response.getChannelList());
    }

    /**
     * The first call inflates, injects and loads; later calls reuse the cached root and only
     * rebind, because onDestroyView unbinds each time.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            ARouter.getInstance().inject(this);
            rootView = inflater.inflate(R.layout.fragment_topic_b_channel, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            loadData();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
            // A cached view may still be attached to its previous container, and a view can have
            // only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams mediaParams) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams mediaParams) {

    }

    @Override
    public void handleError(boolean isShowTipsMsg, String into_lrecyclerview, int what, String msg) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    /**
     * The presenter is destroyed and nulled here, and a later view recreation with the cached root
     * does not run loadData again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null){
            unbinder.unbind();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(TopicChannelDetailWrapper.Presenter presenter) {
        // The cast requires the concrete TopicChannelDetailPresenter; any other implementation
        // throws ClassCastException.
        this.presenter = (TopicChannelDetailPresenter) presenter;
    }
}
