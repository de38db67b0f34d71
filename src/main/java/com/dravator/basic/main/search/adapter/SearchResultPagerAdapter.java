/*
 * Builds the search result tabs, giving each position a new fragment made with the current
 * keyword. Most positions are news lists filtered by a type list; the others are entry,
 * department, policy channel, service and short video searches. Tab titles come from a string
 * array resource, indexed by position. getItemPosition reports every page as gone, so
 * notifyDataSetChanged makes the pager drop and rebuild its fragments, and a keyword passed to
 * setKeyword reaches the rebuilt pages.
 */
package com.dravator.basic.main.search.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.fragment.ClassifySearchShortVideoFragment;
import com.dravator.basic.main.search.fragment.SearchChannelNewsFragment;
import com.dravator.basic.main.search.fragment.SearchDeptFragment;
import com.dravator.basic.main.search.fragment.SearchEntryFragment;
import com.dravator.basic.main.search.fragment.SearchNewsTypeFragment;
import com.dravator.basic.main.search.fragment.SearchServiceListFragment;

public class SearchResultPagerAdapter extends FragmentStatePagerAdapter {

    private String keyword;
    private Context context;

    public SearchResultPagerAdapter(Fragment fragment, String keyword) {
        super(fragment.getChildFragmentManager());
        this.keyword = keyword;
        context = fragment.getContext();
    }

    /**
     * Only fragments created after this call see the new keyword, so call notifyDataSetChanged
     * afterwards to rebuild the open pages.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return SearchNewsTypeFragment.newInstance(keyword, "1,2,5,6,8,9,10,11,15");
        } else if (position == 1) {
            return SearchNewsTypeFragment.newInstance(keyword, "4,14");
        } else if (position == 2) {
            return SearchEntryFragment.newInstance(keyword);
        } else if (position == 3) {
            return SearchDeptFragment.newInstance(keyword);
        } else if (position == 4) {
            // The policy tab reuses the channel news fragment with a bare channel whose only set
            // field is its alias.
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("policy");
            return SearchChannelNewsFragment.newInstance(channelBean, keyword);
        } else if (position == 5) {
            return SearchServiceListFragment.newInstance(keyword);
        } else if (position == 6) {
            return ClassifySearchShortVideoFragment.newInstance(keyword);
        } else if (position == 7) {
            return SearchNewsTypeFragment.newInstance(keyword, String.valueOf(6));
        } else if (position == 8) {
            return SearchNewsTypeFragment.newInstance(keyword, "17,7");
        }
        // With a count of ten, position 9 is the only one that reaches this fallback.
        return SearchNewsTypeFragment.newInstance(keyword, String.valueOf(2));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The array needs an entry for each of the ten positions, or this index throws.
        return context.getResources().getStringArray(R.array.search_result_tab)[position];
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
