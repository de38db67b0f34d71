/*
 * Detail screen for an action show entry, sharing the activity_action_details layout with
 * ActionDetailsActivity. initView2 injects actionId from the intent, makes the back and share
 * buttons visible and shows the loading state. It then hosts, in fl_content, the fragment obtained
 * from the show-details route with that id. The share button delegates to the fragment, and
 * showEmptyView changes the empty-layout state.
 */
package com.dravator.basic.civilization.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;

/**
 * 文明实践详情
 */
@Route(path = "/civilization/actionShowDetailActivity")
public class ActionShowDetailsActivity extends BaseActivity {

    public static final String ACTION_ID = "action_id";

    @Autowired(name = ACTION_ID)
    String actionId;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    private ActionShowDetailsFragment detailFragment;


    private void initTitleBar() {
        // Unlike ActionDetailsActivity, this sets no title text, and the back button keeps the
        // layout's own image.
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_details;
    }

    @Override
    protected void initView2() {
        // Must come before the fragment is built, or a null actionId is passed on.
        ARouter.getInstance().inject(this);
        initTitleBar();
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        detailFragment = (ActionShowDetailsFragment) ARouter.getInstance()
                .build("/civilization/ActionShowDetailsFragment")
                .withString(ACTION_ID, actionId)
                .navigation();
        replaceFragment(R.id.fl_content, detailFragment);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI receives the results of share screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Navigation may return null, and then a share tap does nothing.
            if (detailFragment != null) {
                detailFragment.setShare();
            }
        }
    }

    public void showEmptyView(int errorType) {
        mEmptyLayout.setErrorType(errorType);
    }

}
