/*
 * Maps each leader channel to a LeaderListFragment for its numeric channel id, and only the
 * current page is resumed.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;

import java.util.List;

public class LeaderPagerAdapter extends FragmentPagerAdapter {
    private List<LeaderChannelBean> leaders;

    public LeaderPagerAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> leaders) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.leaders = leaders;
    }

    @Override
    public int getCount() {
        return leaders.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean leaderChannelBean = leaders.get(position);
        String id = leaderChannelBean.getId();
        // A null or non-numeric id makes parseInt throw, and the catch keeps the default of 0. So
        // "12" gives channel 12 and "abc" gives channel 0.
        int channelID = 0;
        try {
            channelID = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LeaderListFragment leaderListFragment = LeaderListFragment.getInstance(channelID);
        return leaderListFragment;
    }
}
