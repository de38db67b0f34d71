/*
 * Cascading department picker that shows one tab and one list fragment for each level of the
 * department tree. setNetSourceData appends a level for a non-empty list. Picking a department in
 * a fragment calls onDeptSelected, which renames that level's tab, drops deeper levels and feeds
 * the department's children back into setNetSourceData. When a picked department has no children,
 * its name and the comma-joined IDs of every level go to the hosting activity and the picker
 * resets. The shared level field holds the 1-based level that the next appended fragment gets.
 */
package net.dravator.priralor.ui.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData;
import com.dravator.politics.gy.R;

import java.util.List;

import net.dravator.priralor.ui.activity.PriraLorQuestionSubmitActivity;
import net.dravator.priralor.ui.adapter.FragmentTabAdapter;
import net.dravator.priralor.ui.fragment.DeptListFragment;

public class DeptPickerView extends FrameLayout {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private PriraLorDeptData dept;
    public volatile int level = 1;
    private FragmentManager fragmentManager;

    private FragmentTabAdapter pagerAdapter;

    public DeptPickerView(@NonNull Context context) {
        this(context, null);
    }

    public DeptPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeptPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.priralor_view_dept_picker, this);
        tabLayout = this.findViewById(R.id.tabLayout);
        viewPager = this.findViewById(R.id.viewPager);
        if (null == fragmentManager) {
            fragmentManager = FragmentManagerProvider.getFragmentManager(getContext());
        }
        pagerAdapter = new FragmentTabAdapter(fragmentManager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    private void initListener() {
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the first tab drops every deeper level
                if (position == 0 && pagerAdapter != null) {
                    // Counts down from the last index and stops before 0, so a removal never
                    // shifts a page still to be removed; with 3 pages it removes index 2, then 1.
                    for (int i = pagerAdapter.getCount(); --i >= 1; ) {
                        pagerAdapter.removeFragment(i);
                    }
                    tabLayout.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    private void onDeptSelected(PriraLorDeptData dept, int lev) {
        if (null != dept) {
            this.dept = dept;
            // Example: a pick in the level-2 list gives lev 2, so tab 1 is retitled, pages from
            // index 2 on are dropped, and the children become level 3 at index 2.
            level = lev + 1;
            tabLayout.getTitleView(lev - 1).setText(dept.getName());
            while (pagerAdapter.getCount() > lev) {
                pagerAdapter.removeFragment(lev);
            }
            setNetSourceData(dept.getChildList());
        }
    }

    private String getDeptId() {
        if (null == pagerAdapter) return "";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Every page added by setNetSourceData is a DeptListFragment; the result holds one ID
            // per level, for example "a,b,c" for three levels.
            id.append(((DeptListFragment) pagerAdapter.getItem(i)).getCurrentId());
            if (i != pagerAdapter.getCount() - 1) id.append(",");
        }
        return id.toString();
    }

    public void reset() {
        level = 1;
        dept = null;
        pagerAdapter.clearFragments();
        tabLayout.notifyDataSetChanged();
    }

    public void setNetSourceData(List<PriraLorDeptData> data) {
        if (null != data && !data.isEmpty()) {
            DeptListFragment fragment = new DeptListFragment();
            fragment.setDeptList(data);
            fragment.setLevel(level);
            fragment.setListener(this::onDeptSelected);
            pagerAdapter.addFragment(fragment);
            tabLayout.notifyDataSetChanged();
            // Level n sits at page index n - 1, so this shows the page just added.
            viewPager.setCurrentItem(level - 1);
        } else {
            // No deeper level left: hand the chosen department chain to the activity
            if (null != dept) {
                ((PriraLorQuestionSubmitActivity) getContext()).setDeptPickerData(dept.getName(), getDeptId());
            }
            // The cast above requires the view's context to be that activity. Resetting clears all
            // pages, so the picker starts again at level 1 after a completed choice or an empty
            // list.
            reset();
            return;
        }
    }
}
