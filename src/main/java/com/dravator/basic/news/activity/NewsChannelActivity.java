/*
 * Builds the channel-edit screen from the channel list passed in the intent and reports the result
 * to other screens through EventBus when the activity finishes. initView2 sorts the channels into
 * fixed, subscribed and unsubscribed groups and hands them to a ChannelFragment. It also records
 * each channel's alias and subscribed flag, in order, in channelTemps. finish compares that
 * snapshot with the fragment's current list and posts a ChannelListChangeEvent. While it is open,
 * the activity keeps the last channel picked through ChannelSelectEvent and includes it in that
 * event.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelTempBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.ChannelFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻频道编辑页
 */
@Route(path = "/news/changeChannel")
public class NewsChannelActivity extends BaseActivity {

    /**
     * Bundle keys the channel fragment reads its three channel groups and the channel id from.
     */
    private final static String SELECTED_LABELS_KEY = "selected_labels";
    private final static String ALWAYS_SELECTED_LABELS_KEY = "always_selected_labels";
    private final static String UNSELECTED_LABELS_KEY = "unselected_labels";
    private final static String CHANNEL_ID_KEY = "channel_id";

    private ChannelFragment labelFragment;
    private ChannelBean selectedChannel;
    /**
     * A snapshot of alias and subscribed flag (1 or 0) taken before editing. hasChannelChanged
     * compares against it by position.
     */
    private List<ChannelTempBean> channelTemps = new ArrayList<>();

    @Override
    protected void initView2() {
        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context);
        }
        ARouter.getInstance().inject(this);
        List<ChannelBean> initSelectedLables = new ArrayList<>();
        List<ChannelBean> alwaysSelectedLabels = new ArrayList<>();
        List<ChannelBean> unSelectedLabels = new ArrayList<>();
        boolean isGooglePlayStore = AppThemeInstance.getInstance().isAndroidStoreMarket(this);
        List<ChannelBean> channelList = this.getIntent().getParcelableArrayListExtra("channelList");
        int selectIndex = getIntent().getIntExtra("selectIndex", 0);
        String channelId = getIntent().getStringExtra("channelId");
        // With no list, no fragment is created, so labelFragment stays null and finish posts
        // nothing.
        if (channelList == null) return;
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean channel = channelList.get(i);
            // selectIndex counts positions in the full intent list, including any channel skipped
            // below.
            channel.setMainSelected(selectIndex == i);
            // On a store build with live disabled, the live channel aliased "zhibo" is left out of
            // all groups and out of the snapshot.
            if (isGooglePlayStore && SiteFeatureUtils.isLiveDisabled() && TextUtils.equals(channel.getAlias(), "zhibo") && TextUtils.equals(channel.getSourceType(), "live")) {
                continue;
            }
            // Fixed channels count as subscribed (1) in the snapshot. Other channels use their
            // isDefaultSub value.
            if (channel.getIsFixed() == 1) {
                channelTemps.add(new ChannelTempBean(channel.getAlias(), 1));
                alwaysSelectedLabels.add(channel);
            } else {
                if (channel.getIsDefaultSub() == 1) {
                    channelTemps.add(new ChannelTempBean(channel.getAlias(), 1));
                    initSelectedLables.add(channel);
                } else {
                    channelTemps.add(new ChannelTempBean(channel.getAlias(), 0));
                    unSelectedLabels.add(channel);
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECTED_LABELS_KEY, (Serializable) initSelectedLables);
        bundle.putSerializable(ALWAYS_SELECTED_LABELS_KEY, (Serializable) alwaysSelectedLabels);
        bundle.putSerializable(UNSELECTED_LABELS_KEY, (Serializable) unSelectedLabels);
        bundle.putString(CHANNEL_ID_KEY, channelId);
        labelFragment = (ChannelFragment) ARouter.getInstance().build("/news/LabelEerDuoSiFragment").with(bundle).navigation();
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, labelFragment).commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        if (labelFragment != null && channelTemps != null) {
            // Posted before super.finish, so subscribers get the change before the activity
            // closes. This covers the toolbar tap and every other path that calls finish.
            EventBus.getDefault().post(new ChannelListChangeEvent(selectedChannel, hasChannelChanged(), labelFragment.getChannelList()));
        }
        super.finish();
    }

    private boolean hasChannelChanged() {
        // The fragment's current list is indexed with the snapshot's indexes, so it needs at least
        // as many entries as channelTemps.
        List<ChannelBean> oldChannels = labelFragment.getChannelList();
        boolean hasChannelChanged = false;
        for (int i = 0; i < channelTemps.size(); i++) {
            ChannelTempBean oldChannel = channelTemps.get(i);
            ChannelBean newChannel = oldChannels.get(i);
            // Fixed channels are skipped. Example: snapshot [a:1, b:0], current [b:1, a:0],
            // neither fixed → index 0 aliases differ, so the result is true and the loop stops.
            if (newChannel.getIsFixed() == 0) {
                if (!oldChannel.getAlias().equals(newChannel.getAlias()) || oldChannel.getIsDefaultSub() != newChannel.getIsDefaultSub()) {
                    hasChannelChanged = true;
                    break;
                }
            }
        }
        return hasChannelChanged;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && labelFragment != null && labelFragment.isChannelEnabled()) {
            // Returning true consumes the back key while the fragment reports isChannelEnabled(),
            // so the activity isn't finished by back then.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent channelSelectEvent) {
        if (channelSelectEvent != null && channelSelectEvent.getChannelBean() != null) {
            // Only a non-null channel replaces the stored one, so the last valid pick is what
            // finish reports.
            selectedChannel = channelSelectEvent.getChannelBean();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_channel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
        // Paired with the register in initView2.
        EventBus.getDefault().unregister(context);
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked() {
        finish();
    }
}
