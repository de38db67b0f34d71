/*
 * Hosts a web page in a UrlFragment placed in contentFrame, driven by values the router injects
 * from the intent. initView2 injects the fields first, fills webBean from a "web_bean" extra if
 * needed, and then attaches the fragment. Title bar and share updates go through this activity to
 * the fragment. When pageInfo has a non-empty page id, the activity adds page integral on setup,
 * tracks page stay in onResume and onPause, and reports duration in onDestroy. onNewIntent swaps
 * in a new WebBean and refreshes the same fragment.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.presenter.user.AutoLoginUrlPresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.module_uar.bean.param.PageInfoBean;

@Route(path = "/main/url")
public class UrlActivity extends BaseActivity<AutoLoginUrlPresenter> implements AutoLoginUrlWrapper.View {

    /**
     * Injected from the "webBean" extra.
     */
    @Autowired
    WebBean webBean;
    @Autowired(name = "web_url")
    String webUrl;
    @Autowired
    String title;
    @Autowired
    boolean getHtmlTitle;
    @Autowired(name = "page_info")
    PageInfoBean pageInfo;
    private UrlFragment urlFragment;

    /**
     * Routes here with the bean under "web_bean", the key that initView2 reads when injection
     * leaves webBean null.
     */
    public static void startAction(Activity context, WebBean webBean) {
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", webBean).navigation();
    }

    @Override
    protected void initView2() {
        // Injection comes first so that every field read below already holds its intent value.
        ARouter.getInstance().inject(this);
        ImmersiveHelper.getInstance().applyStatusBarStyle(getWindow());
        if (null == webBean) {
            webBean = getIntent().getParcelableExtra("web_bean");
        }
        // A fragment already in contentFrame, such as one the fragment manager restored after
        // recreation, is reused. This keeps a second copy from being added.
        urlFragment = (UrlFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (urlFragment == null) {
            urlFragment = UrlFragment.newInstance(webBean, getHtmlTitle);
        }
        if (!urlFragment.isAdded()) {
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, urlFragment).commitAllowingStateLoss();
        }
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getPageId())) {
            IntegralUtils.addPageIntegral(this, pageInfo.getPageId());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The close animation is skipped when the page URL equals the theme's home URL. In that
        // case the default transition applies.
        if (null != webBean) {
            if (TextUtils.equals(AppThemeInstance.getInstance().getHomeUrl(), webBean.getUrl())) {
                return;
            }
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public void setPresenter(AutoLoginUrlWrapper.Presenter presenter) {
        this.presenter = (AutoLoginUrlPresenter) presenter;
    }

    @Override
    public void handleError(boolean isRetry, String error, int errorCode, String msgType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void hideTitleBar(boolean gone) {
        super.hideTitleBar(gone);
        if (null != urlFragment) {
            urlFragment.hideTitleBar(gone);
        }
    }

    @Override
    public void updateShareData(ShareInfo shareInfo) {
        super.updateShareData(shareInfo);
        if (null != urlFragment) {
            urlFragment.updateShareData(shareInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // For type 2, the main screen is brought forward with CLEAR_TOP and SINGLE_TOP, which
        // removes activities above it. This activity then finishes instead of going back normally.
        if (webBean != null && webBean.getType() == 2) {
            ARouter.getInstance().build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getPageId())) {
            // Calls with true here and false in onPause, marking the start and end of each visible
            // stay.
            AnalyticsManager.getInstance().trackPageStay(true, pageInfo.getPageId(), pageInfo.getPageName(),
                    pageInfo.getPageUrl(), String.valueOf(pageInfo.getPageType()), null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getPageId())) {
            AnalyticsManager.getInstance().trackPageStay(false, pageInfo.getPageId(), pageInfo.getPageName(),
                    pageInfo.getPageUrl(), String.valueOf(pageInfo.getPageType()), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getPageId())) {
            // enterTime comes from BaseActivity.
            StatisticsUtils.reportPageDuration(pageInfo, 1d, enterTime);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. Only "web_bean" is read again;
        // pageInfo and the other fields keep their injected values.
        setIntent(intent);
        WebBean newWebBean = intent.getParcelableExtra("web_bean");
        if (newWebBean != null) {
            webBean = newWebBean;
            // This relies on initView2 having already set urlFragment.
            urlFragment.onRefresh(webBean);
        }
    }
}
