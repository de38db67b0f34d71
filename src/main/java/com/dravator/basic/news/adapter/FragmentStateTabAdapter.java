/*
 * Pages a list of fragments with optional tab titles and lets the caller replace the whole list
 * through setData. setData removes the old fragments from the FragmentManager, stores the new list
 * and notifies the pager. Because getItemPosition returns POSITION_NONE, the pager then drops
 * every page it holds, and instantiateItem checks the base cache against the current list. Pages
 * that leave the pager are only hidden, and instantiateItem shows them again.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentStateTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager;

    public FragmentStateTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * The removals are committed and executed at once, so the old fragments are gone before the
     * pager asks for new pages. When the three-argument constructor calls this, fragments still
     * holds the empty list from its field initializer, so nothing is removed.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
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

    public FragmentStateTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        setData(fragments, titles);
    }

    /**
     * Every page is reported as changed, so notifyDataSetChanged rebuilds all pages instead of
     * keeping any.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is only hidden and stays added to the FragmentManager until setData removes
        // it.
        fragmentManager.beginTransaction()
                .hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // 重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing, null or empty title shows as an empty tab label.
        return position >= titles.size() || TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment != getItem(position)) {
            // The base cache still holds a fragment from an earlier list; drop it and build the page again.
            super.destroyItem(container, position, fragment);
            fragment = (Fragment) super.instantiateItem(container, position);
        }
        // Shows the page again in case destroyItem hid it earlier.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
