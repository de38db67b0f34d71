/*
 * Lets the user pick one of four text sizes on a RangeBar, previews the choice on a sample
 * TextView and persists it under "WORD_SIZE". The stored value is a 1-based level from 1 to 4,
 * while the bar's thumb and textSizes use 0-based indices. So each read subtracts one and each
 * save adds one.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

@Route(path = "/me/FontSizeSettingActivity")
public class FontSizeSettingActivity extends BaseActivity {

    @BindView(R.id.rangeBar)
    RangeBar rangeBar;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    /**
     * Sizes in sp, indexed by thumb position; the default level 2 maps to index 1, which is 16sp.
     */
    int[] textSizes = {14, 16, 18, 20};

    @Override
    protected void initView2() {
        tv_detail.setText(AppThemeInstance.getInstance().getDescription());
        int textSizeLevel = SpUtils.getInt(activity, "WORD_SIZE", 2);
        // For example, a saved level 3 gives index 2, so the preview is drawn at 18sp and the
        // thumb starts on the third stop.
        tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes[textSizeLevel - 1]);
        rangeBar.setThumbIndices(textSizeLevel - 1);
        rangeBar.setOnRangeBarChangeListener((rangeBar1, leftThumbIndex) -> {
            applyTextSize(rangeBar1, leftThumbIndex);
        });
    }

    /**
     * 更改字体
     */
    private void applyTextSize(RangeBar rangeBar, int leftThumbIndex) {
        saveTextSize(activity, leftThumbIndex);
        // The save runs before this range check, but an index outside 0 to 3 is neither stored nor
        // applied, because saveTextSize has no case for it either.
        if (leftThumbIndex >= 0 && leftThumbIndex < textSizes.length) {
            tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes[leftThumbIndex]);
        }
    }

    /**
     * 保存字体
     */
    private void saveTextSize(Activity activity, int leftThumbIndex) {
        // Any index without a matching case leaves the stored level unchanged.
        switch (leftThumbIndex) {
            case 0:
                SpUtils.putInt(activity, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(activity, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(activity, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(activity, "WORD_SIZE", 4);
                break;
        }
    }

    @OnClick(R.id.ib_back)
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_size_setting;
    }
}
