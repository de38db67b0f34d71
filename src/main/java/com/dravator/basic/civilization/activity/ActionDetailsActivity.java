/*
 * Detail screen for a single action, reached through its route. initView2 first lets ARouter fill
 * actionId from the intent, then prepares the title bar and shows the loading state. It then
 * obtains the detail fragment from the router with the same id and places it in fl_content. The
 * share button hands off to that fragment, and showEmptyView lets other code change the
 * empty-layout state after loading.
 */
package com.dravator.basic.civilization.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.ActionDetailFragment;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;

/**
 * 文明实践详情
 */
@Route(path = "/civilization/actionDetailActivity")
public class ActionDetailsActivity extends BaseActivity {

    /**
     * The same key is read by the injector into actionId and passed on as the fragment's argument,
     * so both ends use one name.
     */
    public static final String ACTION_ID = "action_id";

    @Autowired(name = ACTION_ID)
    String actionId;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    private ActionDetailFragment detailFragment;


    private void initTitleBar() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(AppContextUtils.getString(R.string.action_detail));

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_details;
    }

    @Override
    protected void initView2() {
        // Injection must come before the fragment is built, otherwise actionId is still null when
        // it is handed to withString.
        ARouter.getInstance().inject(this);
        initTitleBar();
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        detailFragment = (ActionDetailFragment) ARouter.getInstance()
                .build("/civilization/ActionDetailFragment")
                .withString(ACTION_ID, actionId)
                .navigation();
        replaceFragment(R.id.fl_content, detailFragment);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows started through UMShareAPI return here, so the result is forwarded to it
        // after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // The fragment comes from router navigation and may be null, in which case a share tap
            // does nothing.
            if (detailFragment != null) {
                detailFragment.setShare();
            }
        }
    }

    public void showEmptyView(int errorType) {
        mEmptyLayout.setErrorType(errorType);
    }

}
