/*
 * Backs a ViewPager with a mutable list of fragments whose order defines the pages. Adding or
 * removing a fragment notifies the pager. getItemPosition then reports each fragment's new index,
 * so remaining pages stay in place and removed ones are dropped. Tab titles come from each
 * fragment's current department name, so every fragment in the list must be a DeptListFragment.
 */
package net.dravator.priralor.ui.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.dravator.priralor.ui.fragment.DeptListFragment;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void clearFragments() {
        // Does not notify the pager; the change shows after the next addFragment or an explicit
        // notifyDataSetChanged.
        this.fragments.clear();
    }

    public void removeFragment(int position) {
        this.fragments.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment instance, not its position, so after a removal a shifted
        // position is not mapped to a fragment saved under the old id.
        return this.fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // 返回 Fragment 当前的索引，已移除的返回 POSITION_NONE
        if (object instanceof Fragment) {
            int position = this.fragments.indexOf((Fragment) object);
            if (position != -1) {
                return position;
            }
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * 此方法用于该变标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String currentDeptName =
                ((DeptListFragment) fragments.get(position)).getCurrentDeptName();
        if (TextUtils.isEmpty(currentDeptName)) {
            currentDeptName = "请选择";
        }
        return currentDeptName;
    }
}
