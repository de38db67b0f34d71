package com.dravator.basic.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;

/**
 * Hosts a service-list fragment under a title bar. The fragment route depends on the site type.
 */
@Route(path = "/main/activity/ServiceActivity")
public class ServiceActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTvTitle;

    @Autowired
    NewsItemBean newsItemBean;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private Fragment contentFragment;

    private boolean isAnimation;

    @BindView(R.id.right_btn)
    ImageButton mImgBtn;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView2() {
        // Must come before newsItemBean is read, since injection fills it from the "newsItemBean"
        // extra.
        ARouter.getInstance().inject(this);
        isAnimation = getIntent().getBooleanExtra("isAnimation", false);
        // The card title is used only when the bean, its style card and a non-empty title all
        // exist. Otherwise the hot-services string is shown.
        if (newsItemBean != null && newsItemBean.getStyleCardBean() != null && !TextUtils.isEmpty(newsItemBean.getStyleCardBean().getTitle())) {
            mTvTitle.setText(newsItemBean.getStyleCardBean().getTitle());
        } else {
            mTvTitle.setText(getResources().getString(R.string.hot_services));
        }
        mImgBtn.setOnClickListener(this::onBackClick);
        StatusBarUtils.setDarkStatusBar(this);
        String path;
        // After recreation the fragment manager may already hold a fragment in fl_content. A new
        // one is routed and added only when none is found.
        contentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (contentFragment == null) {
            if (SiteFeatureUtils.isMainOrSecondary()) {
                path = "/main/GovernmentServiceFragment";
            } else if (SiteFeatureUtils.isSecondVariant()) {
                path = "/main/LJServiceListFragment";
            } else {
                path = "/main/serviceListFragment";
            }
            // The title is read after it was set above, so the fragment gets the same text the bar
            // shows.
            contentFragment = (Fragment) ARouter.getInstance().build(path)
                    .withString("tabName", "activity")
                    .withBoolean("isDetaild", true)
                    .withString("serviceTitle", mTvTitle.getText().toString())
                    .navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, contentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The close animation is applied right after super.finish(), and only when the launch Intent
     * set isAnimation to true.
     */
    @Override
    public void finish() {
        super.finish();
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

}
