/*
 * Backs a ViewPager with a list of fragments that can be replaced as a whole. setFragments first
 * removes the fragments it held before from the FragmentManager, then swaps in the new list and
 * notifies the pager. getItemPosition then makes the pager drop and re-request every page.
 */
package com.dravator.basic.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public void setFragments(List<Fragment> frgmentList) {
        // Remove the previously attached fragments before replacing the list
        if (fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment: fragments){
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            // Runs the removal now rather than later, so the old fragments are gone before the
            // pager asks getItem for the new pages.
            fragmentManager.executePendingTransactions();
        }
        fragments.clear();
        fragments.addAll(frgmentList);
        notifyDataSetChanged();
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
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged destroy all current pages and
        // build each one again from the new list.
        return POSITION_NONE;
    }

}
