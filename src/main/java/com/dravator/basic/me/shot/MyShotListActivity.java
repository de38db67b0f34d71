/*
 * Hosts the user's shot list by showing the title bar with a back button and title, then placing a
 * new MyShotListFragment into fl_content, which loads and lists the shots.
 */
package com.dravator.basic.me.shot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

public class MyShotListActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * The caller's activity serves only as the context for the explicit intent and as the activity
     * that starts it.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MyShotListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shot_list;
    }

    @Override
    protected void initView2() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_light_house));
        leftBtn.setVisibility(View.VISIBLE);
        switchFragment(R.id.fl_content, MyShotListFragment.newInstance());
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        // The id check limits finish to the back button, even if more ids are later added to the
        // OnClick annotation.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
