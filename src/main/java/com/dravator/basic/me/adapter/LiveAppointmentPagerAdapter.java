/*
 * Supplies two tabs, not started and started, each a LiveAppointmentFragment obtained through
 * ARouter with the tab index passed as its type argument.
 */
package com.dravator.basic.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public class LiveAppointmentPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles = new String[]{"未开始", "已开始"};

    public LiveAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // Position 0 or 1 becomes the type, so fragment types follow the title order; the cast
        // expects the route to resolve to a Fragment.
        return (Fragment) ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, so adding a title adds a page.
        return titles.length;
    }
}
