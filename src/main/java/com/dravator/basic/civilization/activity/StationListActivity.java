/*
 * Shows a title bar and a TreeListFragment for one station, using the station list, id, title,
 * index and possessType from a bundle injected by the router. Injection must run before
 * initTitleBar, which copies those values into fields. initTitleBar in turn must run before the
 * fragment is built from them.
 */
package com.dravator.basic.civilization.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.TreeListFragment;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.practice.StationBean;

import java.util.ArrayList;

@Route(path = "/civilization/stationListActivity")
public class StationListActivity extends BaseActivity {

    /**
     * These fields are filled only by initTitleBar; before it runs they hold null or 0.
     */
    String titleName;
    String requestId;
    ArrayList<StationBean> stationList;
    int index;
    int possessType;
    /**
     * Set by the router injector in initView2. It is null before that, or if the intent has no
     * "bundle" extra, in which case initTitleBar throws NullPointerException.
     */
    @Autowired
    Bundle bundle;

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
        ARouter.getInstance().inject(StationListActivity.this);
        initTitleBar();
        // The first argument is true for any possessType other than 2; a missing possessType key
        // reads as 0 and so gives true.
        TreeListFragment fragment = TreeListFragment.newInstance(possessType != 2, requestId, titleName, stationList, index);
        switchFragment(R.id.fl_content, fragment);
    }

    private void initTitleBar() {
        stationList = bundle.getParcelableArrayList("stationList");
        requestId = bundle.getString("requestId");
        titleName = bundle.getString("titleName");
        index = bundle.getInt("index");
        possessType = bundle.getInt("possessType");
        titleTv.setVisibility(View.VISIBLE);
        // String.valueOf turns a missing title into the text "null" instead of failing.
        titleTv.setText(String.valueOf(titleName));

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);

        rightBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.ic_search);
    }


    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }

    public void setPageTitle(String title) {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(String.valueOf(title));
    }
}
