/*
 * Builds a state-saving pager page for each leader channel. A channel that has children becomes a
 * LeaderParentFragment holding those children. Any other channel becomes a LeaderListFragment for
 * its numeric id.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

public class LeaderStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<LeaderChannelBean> leaders;

    public LeaderStatePagerAdapter(@NonNull FragmentManager fragmentManager, List<LeaderChannelBean> leaders) {
        // The one-argument constructor keeps FragmentStatePagerAdapter's older user-visible-hint
        // behavior rather than resuming only the current page.
        super(fragmentManager);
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
        // The children check comes first, so a channel with children never has its id parsed.
        if (leaderChannelBean.hasChildren()) {
            LeaderParentFragment leaderParentFragment = LeaderParentFragment.getInstance(leaderChannelBean.getChildren());
            return leaderParentFragment;
        }

        String id = leaders.get(position).getId();
        // An id that parseInt rejects, including null, leaves the channel at 0; for example "7"
        // gives 7 and "" gives 0.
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
