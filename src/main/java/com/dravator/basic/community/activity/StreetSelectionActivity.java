/*
 * Routed screen that fetches the fragment registered at
 * "/community/fragment/StreetSelectionFragment" through ARouter and places it into view_content
 * with switchFragment; the layout supplies the container.
 */
package com.dravator.basic.community.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseActivity;

@Route(path = "/community/activity/StreetSelectionActivity")
public class StreetSelectionActivity extends BaseActivity {

    @Override
    protected void initView2() {
        // navigation() returns an Object, so it is cast to Fragment before being swapped in.
        Fragment   mFragment  =  (Fragment) ARouter.getInstance().build("/community/fragment/StreetSelectionFragment").navigation();
        switchFragment(R.id.view_content, mFragment);
     }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_street_selection;
    }
}
