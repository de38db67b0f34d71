/*
 * Shows one shot's details and is reached through the /me/ShotDetailActivity route with a SHOT_ID
 * extra. initView2 injects that id, shows the back and share buttons with a loading state, and
 * places a ShotDetailsFragment built from the id into fl_content. The share button hands off to
 * that fragment. The lifecycle callbacks pause, resume and release the shared video player, and
 * back presses go to the player first.
 */
package com.dravator.basic.me.shot;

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
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.me.R;

/**
 * 我的-随手拍-详情
 */
@Route(path = "/me/ShotDetailActivity")
public class ShotDetailsActivity extends BaseActivity {

    /**
     * Filled by the ARouter injection in initView2 and null until that call.
     */
    @Autowired(name = "SHOT_ID")
    String shotId;

    private ShotDetailsFragment detailsFragment;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shot_detail;
    }

    @Override
    protected void initView2() {
        // Injection must come before newInstance below, or the fragment would be built with a null
        // id.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        detailsFragment = ShotDetailsFragment.newInstance(shotId);
        switchFragment(R.id.fl_content, detailsFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share flows started from this screen
        // receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the video manager consumes the back press, the activity stays open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared video player when this screen is destroyed, matching the pause and
        // resume calls below.
        VideoManager.releaseVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
    }

    /**
     * Lets other code change the empty layout state, for example to clear the loading state set in
     * initView2.
     */
    public void showEmptyView(int errnoType) {
        mEmptyLayout.setErrorType(errnoType);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.right_btn) {
            // Guards against a share tap that arrives before initView2 has created the fragment.
            if (detailsFragment != null) {
                detailsFragment.setShare();
            }
        }
    }

    public void showShareBtn(boolean isShow) {
        rightBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
