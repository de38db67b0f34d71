/*
 * A minimal screen that inflates activity_politic, binds one text view and does nothing more
 * during setup.
 */
package com.dravator.module_politics.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.module_politics.R;

public class PoliticActivity extends BaseActivity {


    @BindView(R.id.tv_test)
    TextView tv_test;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_politic;
    }

    @Override
    protected void initView2() {
    }


}
