/*
 * Hosts a SubscribeListFragment and handles three header icons. Back closes the screen, search
 * routes to a subscription search screen, and filter opens a popup whose choice reloads the
 * fragment by institute type. The popup is built on its first use and reused after that.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.SubscribeListFragment;
import com.dravator.basic.civilization.widget.SubsFilterPopup;
import com.dravator.basic.core.base.BaseActivity;

@Route(path = "/civilization/subscribeListActivity")
public class SubscribeListActivity extends BaseActivity {

    /**
     * Set in initView2; applyFilter relies on that having happened before any filter choice.
     */
    private SubscribeListFragment listFragment;
    private SubsFilterPopup filterPopup;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subs_list;
    }

    @Override
    protected void initView2() {
        listFragment = SubscribeListFragment.newInstance("");
        switchFragment(R.id.fl_content, listFragment);
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_filter})
    public void onViewClicked(View view) {
        final int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_search) {
            ARouter.getInstance().build("/civilization/SearchBaseSubsActivity").navigation();
        } else if (i == R.id.iv_filter) {
            if (filterPopup == null) {
                // The popup's callback runs applyFilter, which reloads the list and then dismisses
                // this same popup.
                filterPopup = new SubsFilterPopup(this,  this::applyFilter);
            }
            filterPopup.showPopupWindow();
        }
    }

    private void applyFilter(String instituteType) {
        listFragment.loadPageData(instituteType);
        filterPopup.dismiss();
    }
}
