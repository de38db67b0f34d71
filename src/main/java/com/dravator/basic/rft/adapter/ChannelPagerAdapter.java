/*
 * Supplies three pages for the current channel: a program guide, an on-demand list, and a page
 * looked up by route that receives the channel in a bundle. Page ids mix the hash of the channel
 * id into the position, so a new channel gives new ids and the pager drops the old pages instead
 * of reusing them. With no channel set, every position shows a placeholder page.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;

/**
 * 功能模块：频道ViewPager
 */
public class ChannelPagerAdapter extends FragmentStateAdapter {

    /**
     * Null until setChannel is called; setChannel only stores the value, so the pages change once
     * the adapter is notified.
     */
    private RTFLiveBean channelBean;

    public ChannelPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (channelBean == null) {
            return TestFragment.newInstance("暂无内容", null);
        }
        if (position == 0) {
            return EPGFragment.newInstance(channelBean.isOpenRecord(), channelBean.getId(), channelBean.getIsBroadcastImg());
        } else if (position == 1) {
            return RftVodListFragment.newInstance(channelBean.getId(), 2);
        } else {
            // Every position from 2 up lands here; with getItemCount at 3 that is position 2 only.
            Bundle bundle = new Bundle();
            bundle.putString("channelId", channelBean.getId());
            bundle.putInt("RTFType", 2);
            bundle.putBoolean("IS_POLLING", true);
            bundle.putParcelable("rtfLiveBean", channelBean);
            Fragment fragment = NewsRouter.navigateForFragment("/rft/RftChatFragment", bundle);
            return fragment;
        }
    }

    public void setChannel(RTFLiveBean liveBean) {
        channelBean = liveBean;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * For example, if the channel id hashes to 500 the pages get ids 500, 501 and 502; with no
     * channel they are 0, 1 and 2. The sum is computed in int before it is widened to long.
     */
    @Override
    public long getItemId(int position) {
        // 以频道 ID 区分不同频道下的页面
        return (long) (channelBean != null ? position + channelBean.getId().hashCode() : position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Matches only the ids of the current channel, so a saved page from an earlier channel is
        // reported absent and discarded.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }
}
