/*
 * Hosts the media news list screen. initView2 sets the title, obtains an AuthInfoFragment by its
 * route path and adds it to the container under a fixed tag. Activity results that reach this
 * activity are forwarded to that fragment, found again by the same tag.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.certification.fragment.AuthInfoFragment;
import com.dravator.modle_media_certification.R;

@Route(path = "/mc/activity/AuthInfoActivity")
public class AuthInfoActivity extends BaseActivity {

    /**
     * Written when the fragment is added and read when forwarding results; both places depend on
     * this one value.
     */
    private static final String FRAGMENT_TAG = "fragment_tag";

    @BindView(R.id.left_btn)
    ImageButton left_btn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_info;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);

        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_news_list));

        // The cast requires the route to resolve to an AuthInfoFragment; any other fragment type
        // throws ClassCastException here.
        AuthInfoFragment authInfoFragment = (AuthInfoFragment) NewsRouter.getFragmentByPath("/mc/activity/AuthInfoFragment");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.fl_container, authInfoFragment, FRAGMENT_TAG);
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // of the change not being restored with that state.
        beginTransaction.commitAllowingStateLoss();
        beginTransaction.show(authInfoFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looks the fragment up by the tag used in initView2, so results reach the fragment that
        // was added there.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.left_btn})
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.left_btn == viewId) {
            finish();
        }
    }
}
