/*
 * Hosts one certification form fragment, chosen by the authenticate_type extra, and forwards
 * activity results to it. initView2 sets the title from the extras, asks the router for a fragment
 * for type 1, 2 or 3, and adds it under a fixed tag. onActivityResult later finds the fragment by
 * that tag. Missing extras or any other type value leave the container empty.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;

@Route(path = "/mc/activity/MCertificationActivity")
public class MCertificationActivity extends BaseActivity {
    /**
     * The add in initView2 and the lookup in onActivityResult must both use this same tag.
     */
    private static final String FRAGMENT_TAG = "fragment_tag";
    /**
     * 60 * 1000 ms is one minute and INTERVAL is one second; these and ID_CARD_LENGTH (18) are not
     * read in this class.
     */
    public static final long DURATION = 60 * 1000;
    public static final long INTERVAL = 1000;
    public static final int ID_CARD_LENGTH = 18;

    @BindView(R.id.left_btn)
    ImageView left_btn;
    @BindView(R.id.title_tv)
    TextView tvTitle;

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        tvTitle.setText(bundle.getString("title"));
        //判断跳转的认证类型 1 企业   2 个人    3 政务
        Fragment fragment = null;
        // The router builds each fragment with the whole bundle, so the form receives the same
        // extras this activity got.
        switch (bundle.getInt("authenticate_type")) {
            case 1:
                fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McCompanyFragment").with(bundle).navigation();
                break;
            case 2:
                fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McPersonalFragment").with(bundle).navigation();
                break;
            case 3:
                fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McGovernmentFragment").with(bundle).navigation();
                break;
            default:
                break;
        }
        // An unknown type such as 0 or 4 leaves fragment null, so only the title bar is shown.
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //为该fragment设置一个tag,方便后边findFragmentByTag()
        transaction.add(R.id.fl_container, fragment, FRAGMENT_TAG);

        // This commit goes ahead even if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
        //显示
        transaction.show(fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //把结果转发给内嵌的fragment
        getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.left_btn})
    void onClick(View view) {
        int viewId = view.getId();
        if (R.id.left_btn == viewId) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_certification;
    }
}
