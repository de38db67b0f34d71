/*
 * Recycler-list fragment registered at the route /civilization/PracticeActionFragment on top of
 * BaseLRecyclerViewFragment.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;

@Route(path = "/civilization/PracticeActionFragment")
public class PracticeActionFragment extends BaseLRecyclerViewFragment {

    @Override
    protected BaseClickAdapter createAdapter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void itemClick(int position, Object mdata, View view) {

    }

    /**
     * Returning false leaves back-press handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
