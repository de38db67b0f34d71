/*
 * Shows the signed-in user's points and level above two swipeable tabs, a daily-task page and a
 * points-detail page, both loaded as fragments by ARouter path. Each onResume checks whether a
 * phone is bound. If one is, it shows the points header and asks the presenter for the points, and
 * the presenter answers through handlePersonalIntegral or handleError. If none is, it hides the
 * header and shows a bind-phone prompt instead. The presenter is created on the first load and
 * destroyed with the activity.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.CustomColorTransitionPagerTitleView;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailActivityPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity extends BaseActivity<IntegralDetailActivityPresenter> implements IntegralDetailActivityWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Bound by a bare numeric id rather than an R constant; mTvRule below is bound the same way.
     */
    @BindView(11398)
    TextView mTvIntegral;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(11399)
    TextView mTvRule;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private MainPagerAdapter pagerAdapter;

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(IntegralDetailActivity.this);
        initTitleBar();
        initViewPager();
    }

    private void initViewPager() {
        // Index 0 is the daily-task tab and index 1 the points-detail tab, which must match the
        // order in which the fragments are added below.
        String[] titles = new String[]{"每日任务", "积分明细"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(IntegralDetailActivity.this.context, R.color.color_center_text_99_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(IntegralDetailActivity.this.context, R.color.color_text_00_ff));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles[index]);
                // Each title captures its own index, so tapping it moves the pager to that page.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                // Adds 20dp of horizontal padding on each side, converted to pixels.
                simplePagerTitleView.setPadding(DensityUtils2.dp2px(20), 0, DensityUtils2.dp2px(20),0);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper keeps the indicator in step with swipes on the pager; the title clicks
        // above handle the opposite direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        // navigation() returns a plain Object for the route, which is cast to Fragment; a route
        // that yields something else would throw here.
        fragmentList.add((Fragment) ARouter.getInstance().build("/me/IntegralDaysTaskFragment").navigation());
        fragmentList.add((Fragment) ARouter.getInstance().build("/me/activity/IntegralFragment").navigation());
        // The adapter is built only once, so a second call to initViewPager would keep the first
        // fragment list and not use the new one.
        if (pagerAdapter==null){
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    private void initTitleBar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.string_mine_integral));
        // The rule and bind-phone handlers are static method references: they route by path and
        // touch no activity state.
        mTvRule.setOnClickListener(IntegralDetailActivity::onRuleClick);
        ((GradientDrawable) mTvBindPhone.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColorInt());
        mTvBindPhone.setOnClickListener(IntegralDetailActivity::onBindPhoneClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private static void onRuleClick(View view) {
        // 积分规则
        NewsRouter.routeTo("/me/activity/IntegralRuleActivity");
    }

    private static void onBindPhoneClick(View view) {
        //绑定手机
        ARouter.getInstance().build("/me/bindPhone").navigation();
    }

    @Override
    public void setPresenter(IntegralDetailActivityWrapper.Presenter presenter) {
        // The presenter arrives typed as the wrapper interface and is narrowed to the concrete
        // class that this activity's presenter field holds.
        this.presenter = (IntegralDetailActivityPresenter) presenter;
    }

    private void loadIntegral() {
        // Created lazily on the first load, so no presenter exists until a bound phone is seen;
        // later resumes reuse the same one.
        if (presenter == null) {
            presenter = new IntegralDetailActivityPresenter(this, this);
        }
        presenter.getPersonalIntegral();
    }


    @Override
    public void handleError(boolean isCache, String tag, int errorCode, String message) {
        // Only errors tagged with PersonalIntegralLogic's class name are handled and all others
        // are ignored; on that failure the points show as 0 and the level line is hidden.
        if (TextUtils.equals(tag, PersonalIntegralLogic.class.getName())) {
            mTvIntegral.setText("0");
            mTvLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        mTvIntegral.setText(String.valueOf(response.getAvailableIntegral()));
        String levelInfo;
        // With a grade name, the text is the now_level string, the grade, two spaces, "段位：" and
        // the name; for example, grade 3 named Gold gives now_level + "3  段位：Gold". Without a
        // name, only the grade follows the prefix.
        if (!TextUtils.isEmpty(response.getGradeName())) {
            levelInfo = getString(R.string.now_level) + response.getGrade() + "  段位：" + response.getGradeName();
        } else {
            levelInfo = getString(R.string.now_level) + response.getGrade();
        }
        mTvLevel.setText(levelInfo);
        mTvLevel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens that never loaded, because no phone was bound and so no
        // presenter was created.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen re-checks the binding and, when a
        // phone is bound, fetches the points again.
        if (UserInfoManager.getInstance().isPhoneBound()) {
            rlBindPhone.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
            loadIntegral();
        } else {
            // The empty view is given type 9 with the bind-phone prompt as its text while the
            // points header is hidden.
            emptyView.setErrorTypeWithText(9, getResources().getString(R.string.bind_phone_prompt));
            rlBindPhone.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }
}
