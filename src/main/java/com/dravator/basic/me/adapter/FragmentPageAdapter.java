/*
 * Passes a fragment manager and a fixed fragment list to MainPagerAdapter and adds no behaviour of
 * its own.
 */
package com.dravator.basic.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.adapter.MainPagerAdapter;

import java.util.List;

/**
 * content fragment pager
 */

public class FragmentPageAdapter extends MainPagerAdapter {


    public FragmentPageAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm, mFragmentList);
    }
}
