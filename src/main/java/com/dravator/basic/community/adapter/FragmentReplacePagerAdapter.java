/*
 * Pages a list of fragments that can be replaced wholesale. setFragments first removes the old
 * fragments from the FragmentManager, then swaps in the new list and notifies the pager.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt from the new list.
 */
package com.dravator.basic.community.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentReplacePagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentReplacePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public void setFragments(List<Fragment> list) {
        // Removal runs only when an old list exists and the manager currently holds at least one
        // fragment.
        if (fragments != null && fragmentManager.getFragments().size() > 0) {
            // 清空原Fragment的数据、恢复状态
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            // The transaction is committed allowing state loss and executed at once, so the old
            // fragments are gone before the pager asks for new items.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        fragments = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No page state is saved, so fragments from the old list are not restored into the new
        // one.
        return null;
    }

}
