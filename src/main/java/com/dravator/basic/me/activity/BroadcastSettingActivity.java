/*
 * Shows a speed-grade slider for voice broadcast and saves each change immediately to shared
 * preferences under one key, which is read back to place the slider when the screen opens.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

/**
 * 功能描述 : 播报设置
 * 1.语速档位存储
 */
@Route(path = "/me/BroadcastSettingActivity")
public class BroadcastSettingActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rangeBar)
    RangeBar rangeBar;

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_broadcast_setting);
        leftBtn.setVisibility(View.VISIBLE);

        // Grade 1 is used when nothing has been stored yet; the stored value is applied to the bar
        // before the listener is attached, so the initial placement is not written back.
        final int speedGrade = SpUtils.getInt(activity, "BROADCAST_VOICE_SPEED_GRADE",1);
        rangeBar.setThumbIndices(speedGrade);
        // Every slider change is persisted at once; there is no save button, and leaving the
        // screen keeps whatever was last set.
        rangeBar.setOnRangeBarChangeListener((rangeBar, leftPinValue) -> saveSpeedGrade(rangeBar,leftPinValue));
    }

    /**
     * Only the reported pin value is stored; the bar argument is unused.
     */
    private void saveSpeedGrade(RangeBar rangeBar, int leftPinValue) {
        SpUtils.putInt(activity,"BROADCAST_VOICE_SPEED_GRADE",leftPinValue);
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broadcast_setting;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }
}
