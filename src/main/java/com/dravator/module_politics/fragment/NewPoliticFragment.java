/*
 * Builds the politics home screen: a carousel banner, a three-slot ranking strip, three tabbed
 * list pages and an add menu that opens question-entry screens. initWidget sets up the tabs and
 * then calls loadData, which asks NewPoliticPresenter for the carousel items and for one page of
 * three ranking entries. Results come back through handlePoliticCarouses and handleQaIndexList.
 * Failures come back through handleError, which tells the two requests apart by their request tag.
 * Pull-to-refresh repeats both requests and also refreshes the list page on screen. initWidget
 * reads the layout-bound fields directly, so they must already be bound when it runs.
 */
package com.dravator.module_politics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.CarouselUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.module_politics.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Registered under an ARouter path so other modules can get it by path. It is the View side of
 * NewPoliticWrapper, and onItemClick lets it serve as a carousel item click listener.
 */
@Route(path = "/politics/newPoliticFragment")
public class NewPoliticFragment extends BaseFragment implements NewPoliticWrapper.View,
        OnItemClickListener<NewsItemBean> {
    @BindView(R.id.banner)
    CommonCarouselView<NewsItemBean> banner;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.iv_letter)
    ImageView ivLetter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_my_politic)
    TextView tvMyPolitic;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_name_2nd)
    TextView tvName2nd;
    @BindView(R.id.tv_index_2nd)
    TextView tvIndex2nd;
    @BindView(R.id.tv_name_1st)
    TextView tvName1st;
    @BindView(R.id.tv_index_1st)
    TextView tvIndex1st;
    @BindView(R.id.tv_name_3nd)
    TextView tvName3nd;
    @BindView(R.id.tv_index_3rd)
    TextView tvIndex3rd;
    @BindView(R.id.ll_politic_idx)
    LinearLayout llPoliticIdx;
    @BindView(R.id.iv_politic_add)
    ImageView ivPoliticAdd;
    @BindView(R.id.iv_politic_letter)
    ImageView ivPoliticLetter;
    @BindView(R.id.iv_politic_consult)
    ImageView ivPoliticConsult;
    @BindView(R.id.iv_politic_complain)
    ImageView ivPoliticComplain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_rank_first)
    ImageView ivRankFirst;
    @BindView(R.id.iv_rank_second)
    ImageView ivRankSecond;
    /**
     * The field name and the layout id differ here; the binding class uses iv_politic_idx3.
     */
    @BindView(R.id.iv_politic_idx3)
    ImageView ivRankThird;
    /**
     * Built once by setupTabs and kept for later calls.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Holds the three list pages in ViewPager order, so viewPager.getCurrentItem() indexes it
     * directly during refresh.
     */
    private ArrayList<Fragment> pageFragments;
    /**
     * Replaced on every carousel result, and its emptiness alone decides whether showBanner shows
     * the banner.
     */
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();
    /**
     * The latest carousel result; showBanner passes its list to the banner.
     */
    private NewsContentResult newsContent;

    /**
     * Made lazily in loadData, or supplied earlier through setPresenter.
     */
    private NewPoliticPresenter presenter;

    /**
     * Sends two independent requests whose replies arrive later through the handle methods. The
     * ranking request asks for page 1 with size 3, matching the three ranking slots.
     */
    private void loadData() {
        if (null == presenter) {//防止出现空指针
            // The presenter gets this fragment as its view, so its replies call back into
            // handlePoliticCarouses, handleQaIndexList and handleError.
            presenter = new NewPoliticPresenter(getContext(), this);
        }
        presenter.getPoliticCarouses();
        GetQaIndexListParams qaIndexListParams = new GetQaIndexListParams();
        qaIndexListParams.setPageNum(1);
        qaIndexListParams.setPageSize(3);
        presenter.getQaIndexList(qaIndexListParams);
    }

    /**
     * The arguments bundle stays empty, because nothing in this fragment reads its arguments.
     */
    public static NewPoliticFragment newInstance() {
        NewPoliticFragment fragment = new NewPoliticFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates one list fragment per politicType value 1, 2 and 3, puts them in the ViewPager and
     * builds the tab strip above it. The number of titles comes from the string array but the page
     * count is fixed at three, so the array is expected to hold exactly three entries.
     */
    private void setupTabs() {
        pageFragments = new ArrayList<>();
        for (int i=1; i<=3;i++) {
            // For a fragment route, navigation returns the fragment instance and does not start a
            // screen. The refresh listener later casts each page to NewPoliticListFragment.
            pageFragments.add((Fragment) ARouter.getInstance().build("/politics/NewPoliticListFragment")
                    .withInt("politicType", i).navigation(activity));
        }

        if (null == pagerAdapter) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), pageFragments);
        }
        viewPager.setAdapter(pagerAdapter);
        final String[] titles = getResources().getStringArray(R.array.politic_string_array_add);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(0);
        commonNavigator.setRightPadding(0);
        // Builds one title per string and a single underline indicator that the navigator moves
        // between titles.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline has a fixed size of 32dp by 3dp. Its color is black in blue mode;
                // otherwise it is blue for theme type 0 and red for any other theme type.
                LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 32.0));
                if(AppThemeInstance.getInstance().isBlueMode()){
                    linePagerIndicator.setColors(getResources().getColor(R.color.black));
                }else{
                    if (AppThemeInstance.getInstance().getThemeType() == 0){
                        linePagerIndicator.setColors(ContextCompat.getColor(context,R.color.color_theme_blue));
                    }else {
                        linePagerIndicator.setColors(ContextCompat.getColor(context,R.color.color_theme_red));
                    }
                }
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);

                    }
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                    }
                };
                // ColorTransitionPagerTitleView blends the text from the normal color to the
                // selected color as a page scrolls into view. The selected color follows the
                // theme: blue for type 0, red otherwise.
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
                if (AppThemeInstance.getInstance().getThemeType() == 0){
                    colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_theme_blue));
                }else {
                    colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_theme_red));
                }
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tapping a title jumps straight to that page with no scroll animation.
                colorTransitionPagerTitleView.setOnClickListener(v -> selectItem(index, v));
                return colorTransitionPagerTitleView;
            }
            private void selectItem(int position, View view) {
                viewPager.setCurrentItem(position, false);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the ViewPager, and not only with title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * If newsContent is null or has an empty list, the titles stay empty and the banner is hidden.
     * So whenever the else branch runs, newsContent and its list are non-null. The indicator color
     * is blue for theme type 0 and red otherwise.
     */
    private void showBanner() {
        if (bannerTitles.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            int indicatorColor = 0;
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                indicatorColor = getResources().getColor(R.color.color_theme_blue);
            } else {
                indicatorColor = getResources().getColor(R.color.color_theme_red);
            }
            banner.setDataWithStyle(getContext(), newsContent.getList(), AppThemeInstance.getInstance().getCarouselType(), indicatorColor);
        }
    }

    /**
     * Starts false and flips on each toggle, showing or hiding the three add-menu buttons
     * together. Their starting visibility comes from the layout.
     */
    private boolean addMenuExpanded;
    private void toggleAddMenu() {
        addMenuExpanded = !addMenuExpanded;
        ivPoliticComplain.setVisibility(addMenuExpanded ? View.VISIBLE : View.GONE);
        ivPoliticConsult.setVisibility(addMenuExpanded ? View.VISIBLE : View.GONE);
        ivPoliticLetter.setVisibility(addMenuExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Logged-in users go to their own questions; anyone else is sent to the login screen.
     */
    private void openMyPolitic() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/politics/MyPoliticsActivity")
                    .navigation();
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    private void openRankList() {
        ARouter.getInstance().build("/politics/PoliticsRankListActivity")
                .navigation();
    }

    /**
     * type is 1 when reached from iv_question and 2 when reached from iv_letter.
     */
    private void openCommonQuestions(int type) {
        ARouter.getInstance().build("/politics/PoliticsCommonQuestionsActivity")
                .withInt("type", type)
                .navigation();
    }


    /**
     * The ranking strip starts hidden and appears only once a reply holds three or more entries.
     * The add button's icon follows the theme type. Tabs are built before the first load, and the
     * refresh listener is attached last.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        llPoliticIdx.setVisibility(View.GONE);
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_blue);
        } else {
            ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_red);
        }
        setupTabs();
        loadData();
        // Posting waits until the view has been laid out, when its CoordinatorLayout params can
        // hold the behavior. The null check covers a layout without one.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                // 给AppBarLayout.Behavior设置拖动回调，让AppBar始终可以被拖动
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    ((AppBarLayout.Behavior) behavior).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
                }
            }
        });
        // 设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Loads the banner and ranking again; handleQaIndexList or handleError stops the
                // refresh spinner.
                loadData();

                // Only the visible page is refreshed. The cast requires every page built in
                // setupTabs to be a NewPoliticListFragment.
                if (pageFragments.get(viewPager.getCurrentItem()) != null) {
                    ((NewPoliticListFragment) pageFragments.get(viewPager.getCurrentItem())).onRefresh();
                }
            }
        });
    }

    /**
     * The lists are cleared first, so a null or empty result hides the banner instead of leaving
     * stale slides. For example, a result with two items yields two titles and shows the banner.
     */
    @Override
    public void handlePoliticCarouses(NewsContentResult newsContent) {
        this.newsContent = newsContent;
        bannerTitles.clear();
        bannerImages.clear();
        if (newsContent != null && newsContent.getList() != null && !newsContent.getList().isEmpty()) {
            bannerTitles = CarouselUtils.getTitles(newsContent);
            bannerImages = CarouselUtils.getImageUrls(newsContent);
        }
        showBanner();
    }

    @Override
    public void handleQaIndexList(GetQaIndexListResponse response) {
        // Stops the refresh spinner before any early return, so a short or empty list still ends
        // the refresh.
        refreshLayout.finishRefresh();
        // The strip is shown only for three or more entries: with two entries it stays hidden.
        // Past this point, the size checks below always pass. A null entry leaves its slot showing
        // whatever text it had before.
        if (response.getList() == null || response.getList().size() <= 2) {
            llPoliticIdx.setVisibility(View.GONE);
            return;
        }
        llPoliticIdx.setVisibility(View.VISIBLE);
        if (response.getList().size() > 0) {
            final GetQaIndexListResponse.PoliticIndexBean bean0 = response.getList().get(0);
            if (bean0 != null) {
                tvIndex1st.setText(String.valueOf(bean0.getQaIndex()));
                tvName1st.setText(bean0.getUnitName());
            }
        }
        if (response.getList().size() > 1) {
            final GetQaIndexListResponse.PoliticIndexBean bean1 = response.getList().get(1);
            if (bean1 != null) {
                tvIndex2nd.setText(String.valueOf(bean1.getQaIndex()));
                tvName2nd.setText(bean1.getUnitName());
            }
        }
        if (response.getList().size() > 2) {
            final GetQaIndexListResponse.PoliticIndexBean bean2 = response.getList().get(2);
            if (bean2 != null) {
                tvIndex3rd.setText(String.valueOf(bean2.getQaIndex()));
                tvName3nd.setText(bean2.getUnitName());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_politic;
    }

    /**
     * Opens the tapped carousel item through NewsRouter.
     */
    @Override
    public void onItemClick(NewsItemBean itemBean, int position) {
        NewsRouter.openNewsItem(getContext(), itemBean);
    }

    @Override
    public void setPresenter(NewPoliticWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be a NewPoliticPresenter. It replaces any
        // presenter made earlier in loadData.
        this.presenter = (NewPoliticPresenter) presenter;//置换对象
    }

    /**
     * requestTag is the class name of the logic that failed. A carousel failure hides the banner.
     * A ranking failure hides the strip and stops the refresh spinner. The null checks cover views
     * that are already unbound; any other tag is ignored.
     */
    @Override
    public void handleError(boolean pullToRefresh, String requestTag, int resultCode, String msg) {
        if (GetPoliticCarousesLogic.class.getName().equals(requestTag)) {
            if (null != banner) {
                banner.setVisibility(View.GONE);
            }
        } else if (GetQaIndexListLogic.class.getName().equals(requestTag)) {
            if (null != llPoliticIdx) {
                llPoliticIdx.setVisibility(View.GONE);
            }
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Never consumes the back press, so it is left to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
    /**
     * Sends each bound click to its action. The three add-menu buttons open PoliticAddQaActivity
     * with reply false and type 2 for complain, 1 for consult and 3 for letter, then collapse the
     * menu. When no user is logged in, they open login instead and the menu stays open.
     */
    @OnClick({R.id.iv_question, R.id.iv_letter, R.id.tv_my_politic,
            R.id.tv_check_all, R.id.iv_politic_add, R.id.iv_politic_complain, R.id.iv_politic_consult, R.id.iv_politic_letter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_question) {
            openCommonQuestions(1);
        } else if (id == R.id.iv_letter) {
            openCommonQuestions(2);

        } else if (id == R.id.tv_my_politic) {
            openMyPolitic();

        } else if (id == R.id.tv_check_all) {
            openRankList();

        } else if (id == R.id.iv_politic_add) {
            toggleAddMenu();

        } else if (id == R.id.iv_politic_complain) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putBoolean("reply", false);
                NewsRouter.navigate("/politics/PoliticAddQaActivity",bundle);
                toggleAddMenu();
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.iv_politic_consult) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("reply", false);
                NewsRouter.navigate("/politics/PoliticAddQaActivity",bundle);
                toggleAddMenu();
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.iv_politic_letter) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putBoolean("reply", false);
                NewsRouter.navigate("/politics/PoliticAddQaActivity",bundle);
                toggleAddMenu();
            } else {
                NewsRouter.openLogin(activity);
            }
        }
    }

}
