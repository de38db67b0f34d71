/*
 * Shows a fixed-title header over a TreeListFragment made with the three-argument factory. The
 * back button closes the screen, and the search button opens SearchStationActivity by its route
 * path. initTitleBar sets the visibility and icons of the bound header views, so it needs the
 * bindings in place first.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.TreeListFragment;
import com.dravator.basic.core.base.BaseActivity;

@Route(path = "/civilization/treeListActivity")
public class TreeListActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_list;
    }

    @Override
    protected void initView2() {
        initTitleBar();
        // Uses the three-argument factory, unlike StationListActivity, which also passes a station
        // list and an index.
        TreeListFragment fragment = TreeListFragment.newInstance(false, "","");
        switchFragment(R.id.fl_content, fragment);
    }

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.tree_list_title));

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_search);
    }


    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // This path must match the @Route on SearchStationActivity.
            ARouter.getInstance().build("/civilization/SearchStationActivity").navigation();
        }
    }


}
