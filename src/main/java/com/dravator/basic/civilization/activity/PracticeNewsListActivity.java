/*
 * Screen that inflates the practice news list layout and does no further setup, since initView2 is
 * empty.
 */
package com.dravator.basic.civilization.activity;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.base.BaseActivity;

public class PracticeNewsListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_news_list;
    }

    @Override
    protected void initView2() {

    }
}
