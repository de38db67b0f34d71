/*
 * Supplies a ViewPager with a caller-given list of fragments, tracks the page currently shown, and
 * registers each page's module statistics when it is instantiated. Replacing the list removes the
 * old fragments from the manager. Every page then reports POSITION_NONE, so the pager recreates
 * all pages from the new list.
 */
package com.dravator.basic.core.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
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

public class NewsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Module info matched to fragments by position; a shorter or null list just skips registration
     * for the pages beyond its end.
     */
    private List<ModuleInfo> statistics = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    @SuppressLint("WrongConstant")
    public NewsPagerAdapter(FragmentManager fm) {
        // Only the current page's fragment is moved to the resumed state; the others stop at
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setFragments(List<Fragment> fragments) {
        // A null or empty list is ignored, and the current pages stay.
        if (fragments == null || fragments.isEmpty()) return;
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                ft.remove(fragment);
            }
            // The old fragments are removed at once, with state loss allowed and pending
            // transactions executed, so the superclass does not find and reuse them when the new
            // pages are instantiated.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public void setStatistics(List<ModuleInfo> statistics) {
        this.statistics = statistics;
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
    public long getItemId(int position) {
        // Each fragment instance's hashCode serves as its id, so new instances get fragment tags
        // different from the old ones.
        return fragments.get(position).hashCode();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (statistics != null && statistics.size() > position) {
            VisibleModuleRegistry.getInstance().addModule(fragment.hashCode(), statistics.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    // 数据刷新时让所有页面重新创建
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
