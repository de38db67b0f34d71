/*
 * Shows the user's comments by loading the shared activity_my_collect layout, hiding its list and
 * empty views, and placing a NewsCommentFragment in the comment container; the left button closes
 * the screen.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.NewsCommentFragment;

@Route(path = "/me/MyCommentActivity")
public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        initViews();
    }


    private void initViews() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        // The layout also holds the list and empty views used by other screens, so they are hidden
        // and only the fragment container takes the space.
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.fl_comment_container).setVisibility(View.VISIBLE);
        switchFragment(R.id.fl_comment_container, NewsCommentFragment.newInstance());
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        int i = view.getId();
        // Only left_btn is bound to this handler, so the id check always matches here.
        if (i == R.id.left_btn) {
            finish();
        }

    }
}
