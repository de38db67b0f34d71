/*
 * Pages one ChannelGridFragment per channel, creating each fragment from the channel's alias and
 * using the channel's name as the tab title. addChannels appends to the internal list and tells
 * the pager to refresh, and nothing here removes a channel.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.ChannelGridFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private final List<ChannelBean> channels = new ArrayList<>();

    public ChannelPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addChannels(List<ChannelBean> channels){
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, and
        // only the alias, not the whole bean, reaches the fragment.
        return ChannelGridFragment.newInstance(channels.get(position).getAlias());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
