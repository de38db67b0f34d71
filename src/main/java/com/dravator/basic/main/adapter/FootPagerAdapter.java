/*
 * Supplies the bottom-level pages of a ViewPager as fragments built through ARouter, one per
 * FootListBean. getItem builds a fragment, records a ModuleInfo for statistics and caches the
 * fragment by position. instantiateItem then shows that fragment and registers the recorded
 * ModuleInfo with VisibleModuleRegistry, keyed by the fragment's hash code. Pages are hidden
 * rather than removed when they leave the pager. Every page reports POSITION_NONE, so a data
 * change re-instantiates them all.
 */
package com.dravator.basic.main.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.module_uar.statistic.ModuleInfo;
import com.dravator.module_uar.statistic.VisibleModuleRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootPagerAdapter extends FragmentPagerAdapter {

    private final List<FootListBean> footList;
    private final FragmentManager fragmentManager;
    private final List<ModuleInfo> statisticsList;
    /**
     * Holds the last fragment that getItem built for each position. Positions that were never
     * built have no entry, so getCachedFragment returns null for them.
     */
    private final HashMap<Integer, Fragment> fragmentCache;

    public FootPagerAdapter(@NonNull FragmentManager fm, List<FootListBean> footList) {
        // Only the current page is moved to RESUMED; the other pages go no further than STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        this.footList = footList;
        this.statisticsList = new ArrayList<>();
        this.fragmentCache = new HashMap<>();
    }

    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the page instead of calling super, so the fragment stays in the FragmentManager
        // and super.instantiateItem can find it again later. commitAllowingStateLoss lets this run
        // even after state has been saved.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return footList == null ? 0 : footList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Stores the statistics entry at this position. instantiateItem reads this list by position.
        while (statisticsList.size() <= position) {
            // Pads with nulls so that set() below never goes out of range. For example, an empty
            // list and position 3 give four nulls, and then index 3 is filled.
            statisticsList.add(null);
        }
        statisticsList.set(position, new ModuleInfo(footList.get(position).getToolType()));
        // the first tab may use a site-specific home fragment
        String route;
        // The checks run in order and the first true one picks the route. Every position other
        // than 0 uses the generic MainFragment route.
        if (position == 0) {
            if(SiteFeatureUtils.isFirstVariant()) {
                route = "/main/MainCanKaoFragment";
            } else if(SiteFeatureUtils.isSiteL()) {
                route = "/main/MainJiaXiuFragment";
            } else if (SiteFeatureUtils.isVariantF()) {
                route = "/main/MainEerDuoSiFragment";
            } else if (SiteFeatureUtils.isMainOrSecondary()) {
                route = "/main/MainYiWuFragment";
            } else if (SiteFeatureUtils.isSiteOrQ()) {
                route = "/main/MainNTHFragment";
            } else {
                route = "/main/MainFragment";
            }
        } else {
            route = "/main/MainFragment";
        }
        // FOOT_INDEX tells the new fragment which tab it is. The result of navigation() is cast,
        // so each route must resolve to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build(route)
                .withInt("FOOT_INDEX", position)
                .navigation();
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction()
                .show(fragment).commitAllowingStateLoss();

        // The size and null checks cover pages whose getItem was not called by this adapter
        // instance, such as a fragment the FragmentManager already held. Those pages only get a
        // debug log.
        if (statisticsList.size() > position && statisticsList.get(position) != null) {
            VisibleModuleRegistry.getInstance().addModule(fragment.hashCode(), statisticsList.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }

        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so all of them are
        // instantiated again instead of being kept.
        return POSITION_NONE;
    }
}
