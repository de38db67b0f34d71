/*
 * Supplies the gift panel's tab fragments: one tab per title, the first showing FreeGiftFragment
 * over the full gift list and every other tab an EmptyFragment.
 */
package com.dravator.basic.core.gift.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.core.gift.fragment.EmptyFragment;
import com.dravator.basic.core.gift.fragment.FreeGiftFragment;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.List;

public class GiftTabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<GiftListResponse.GiftBean> gifts;

    public GiftTabPagerAdapter(List<String> titles, List<GiftListResponse.GiftBean> gifts, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // The tab count follows titles alone; null titles give no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Only position 0 receives the gift list.
            return FreeGiftFragment.newInstance(gifts);
        } else {
            return EmptyFragment.newInstance();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // For null titles an empty title is returned, although getCount then reports no pages.
        return titles == null ? "" : titles.get(position);
    }
}
