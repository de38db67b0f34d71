/*
 * Pages channels through FragmentStatePagerAdapter, getting each page's fragment from an ARouter
 * lookup of the "/news/fragment/NewsFragment" route. Each fragment receives a "channel" argument
 * holding a reduced ChannelBean, and the tab title is the channel's name. A null channel list
 * gives zero pages.
 */
package com.dravator.basic.main.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;

public class NewsFragmentStateAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ChannelBean> channels;

    @SuppressLint("UseSparseArrays")
    public NewsFragmentStateAdapter(FragmentManager fm, ArrayList<ChannelBean> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }


    @Override
    public Fragment getItem(int position) {
        ChannelBean beanAtPosition = channels.get(position);
        Bundle bundle = new Bundle();
        // The argument copy carries only the id and JSON path, so the other fields of the channel
        // bean are not passed to the fragment.
        ChannelBean channelArg = new ChannelBean();
        channelArg.setId(beanAtPosition.getId());
        channelArg.setJsonPath(beanAtPosition.getJsonPath());
        bundle.putParcelable("channel",channelArg);
        // ARouter's navigation() returns an Object here, so the result is cast to Fragment.
        return (Fragment) ARouter.getInstance()
                .build("/news/fragment/NewsFragment")
                .with(bundle).navigation();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

}
