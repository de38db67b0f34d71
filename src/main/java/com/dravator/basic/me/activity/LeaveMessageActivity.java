/*
 * Hosts the leave-message fragment under a simple toolbar. initView2 injects router arguments,
 * sets up the back button and title, then gets the fragment by route path and places it in the
 * fragment container through switchFragment.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.me.R;

@Route(path = "/me/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_message;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        initToolbar();
        // The fragment is looked up by path string, so this path must match the route the fragment
        // registers.
        Fragment leaveMessageFragment = NewsRouter.getFragmentByPath("/me/activity/LeaveMessageFragment");
        switchFragment(R.id.fragment_container, leaveMessageFragment);
    }

    private void initToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        // Back goes through onBackPressed rather than finish, so the activity's normal back
        // handling applies.
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.leave_message_title));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
}
