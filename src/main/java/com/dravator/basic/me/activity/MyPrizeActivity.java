/*
 * Shows the user's prize list in a MyPrizeFragment below a custom toolbar whose back button closes
 * the screen. The status bar is transparent here, so the toolbar is padded to sit below it.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.MyPrizeFragment;

@Route(path = "/me/activity/MyPrizeActivity")
public class MyPrizeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_prize;
    }

    @Override
    protected void initView2() {
        initToolbar();
        // Runs after the toolbar is set up and places the fragment in fragment_container.
        switchFragment(R.id.fragment_container, MyPrizeFragment.newInstance());

    }

    private void initToolbar() {
        StatusBarUtils.addStatusBarPadding(this, toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#FF2F69AA"));
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_white);
        // The click listener is set here rather than through binding, so the view binding only
        // fills the three fields.
        left_btn.setOnClickListener(this::onLeftBtnClicked);
        title_tv.setText(getText(R.string.my_sweepstakes));
        // The float overload of setTextSize uses scaled pixels, so this gives 17sp.
        title_tv.setTextSize(17);
        title_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void onLeftBtnClicked(View view) {
        finish();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

}
