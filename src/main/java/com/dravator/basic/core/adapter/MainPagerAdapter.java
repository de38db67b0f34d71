/*
 * FragmentPagerAdapter over a replaceable fragment list. It reports every page as changed, removes
 * old fragments before a list swap, and hides rather than detaches pages that leave the window.
 * When a page is created it is shown again. If a statistics entry exists for its position, the
 * page is also registered with VisibleModuleRegistry under the fragment's hash code.
 */
package com.dravator.basic.core.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.module_uar.statistic.ModuleInfo;
import com.dravator.module_uar.statistic.VisibleModuleRegistry;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentManager fragmentManager;
    private List<String> titles = new ArrayList<>();
    private List<ModuleInfo> statistics;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page is moved to resumed; the others stay at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = mTitles;
        this.fragmentManager = fm;
        // The field initializer has already set fragments to an empty list, so this first call
        // removes nothing and just stores the lists.
        updateFragments(fragments, mTitles);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, which
        // updateFragments relies on.
        return POSITION_NONE;
    }

    public void updateFragments(List<Fragment> fragments, List<String> mTitles) {
        this.titles = mTitles;
        if (this.fragments != null) {
            // Old fragments are removed and the removal is run at once. This keeps
            // super.instantiateItem, which looks fragments up by tag, from finding and reusing a
            // fragment from the previous list.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setStatistics(List<ModuleInfo> statistics) {
        this.statistics = statistics;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Hiding keeps the fragment in the manager, and instantiateItem shows it again when its
        // page returns.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty list gives an empty title; a non-empty list shorter than the page count
        // throws.
        return titles != null && !titles.isEmpty() ? titles.get(position) : "";
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        // Pages without a matching statistics entry, or any page when no statistics were set, are
        // only logged by title.
        if (fragment != null && statistics != null && statistics.size() > position) {
            VisibleModuleRegistry.getInstance().addModule(fragment.hashCode(), statistics.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }
}
