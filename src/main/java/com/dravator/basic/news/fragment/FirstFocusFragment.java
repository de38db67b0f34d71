/*
 * Shows a channel news list whose header is a horizontal banner carousel when banner data exists.
 * getData asks the presenter for news and banners. Results return through handleBannerResult and
 * handleNewsListResult. The banner result decides whether the carousel header is present, whether
 * the adapter's recommend flag is on, and whether the root background is transparent or white.
 * Floating and pop-up ad data are looked up by the current channel's id through AdvertManager.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.CarouselImageItem;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.BaseItemDivider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

@Route(path = "/news/fragment/FirstFocusFragment")
public class FirstFocusFragment extends NewsChannelFragment {

    private CarouselView2<NewsItemBean> carouselView;

    /**
     * The position argument is unused; only the item bean decides where the router goes.
     */
    private void openBannerItem(NewsItemBean itemBean, int position) {
        NewsRouter.openNewsItem(context, itemBean);
    }

    /**
     * When b is true the header text and progress turn white; when false they go back to color_66
     * and the header's default progress color. A header that is not a SmartRefreshHeaderView is
     * left untouched.
     */
    private void setRefreshHeaderWhite(boolean b) {
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if (refreshHeader instanceof SmartRefreshHeaderView) {
            SmartRefreshHeaderView refreshHeaderView = (SmartRefreshHeaderView) refreshHeader;
            if (b) {
                refreshHeaderView.setStatusTextColor(Color.WHITE);
                refreshHeaderView.setProgressColor(Color.WHITE);
            } else {
                refreshHeaderView.setStatusTextColor(ContextCompat.getColor(context, com.dravator.basic.common.R.color.color_66));
                refreshHeaderView.setProgressColor(SmartRefreshHeaderView.DEFAULT_PROGRESS_COLOR);
            }
        }
    }

    @Override
    public void loadFloatView() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean popData = AdvertManager.getInstance().getFloatPopData(channelBean.getId());
            // The data is stored in the inherited field even when it cannot be shown yet. The
            // field is cleared only after showFloatView runs, so a non-null value means data that
            // has not been displayed.
            super.popData = popData;
            if (popData != null && rootView != null) {
                showFloatView(popData);
                super.popData = null;
            }
        }
    }

    @Override
    public void showPopDialog() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean popData = AdvertManager.getInstance().getPopUpData(channelBean.getId());
            // A dialog is shown only when ad data exists, the root view is built and the inherited
            // popDialog reference is null.
            if (popData != null && rootView != null && popDialog == null) {
                PopNewsDialogFragment dialogFragment = PopNewsDialogFragment.newInstance(popData);
                dialogFragment.show(getChildFragmentManager(), PopNewsDialogFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void getData() {
        // Uses the inherited channel field and the current pageNum.
        presenter.requestNewsData(true, true, true, channel, pageNum);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(context)
                .showLastDivider()
                .drawableProvider(new BaseItemDivider.DividerDrawableProvider() {
                    @Override
                    public Drawable dividerDrawable(int itemIndex, RecyclerView parent) {
                        // The first row gets the transparent divider and every later row gets the
                        // normal one. showLastDivider also puts a divider after the final row.
                        if (itemIndex == 0) {
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
                        }
                        return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
                    }
                })
                .build();
    }


    @Override
    public void handleBannerResult(NewsContentResult banners) {
        // A null list and an empty list both take the else branch, which removes all headers.
        List<NewsItemBean> list = banners.getList();
        if (list != null && !list.isEmpty()) {
            // The carousel is created once and reused on later banner results. Only its pages and
            // settings are refreshed.
            if (carouselView == null) {
                carouselView = new CarouselView2<>(context);
            }
            carouselView.setPages(new CarouselImageItem(), list);

            carouselView.setScale(1.0f);

            carouselView.setCarouselTopMargin(16);
            carouselView.setCarouselBottomMargin(16);
            // The ViewPager2's first child is its internal RecyclerView. Padding it with
            // clipToPadding off lets neighbouring pages show inside the padding.
            ViewPager2 viewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);
            View view = viewPager2.getChildAt(0);
            if (view instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) view;
                rv.setClipToPadding(false);
                // A single page gets 16dp on both sides, so it sits centered. Several pages get
                // 12dp left and 40dp right, so part of the next page peeks in on the right.
                if (list.size() == 1) {
                    rv.setPadding((int) DensityUtils.dp2px(context, 16f), 0, (int) DensityUtils.dp2px(context, 16f), 0);
                } else {
                    rv.setPadding((int) DensityUtils.dp2px(context, 12f), 0, (int) DensityUtils.dp2px(context, 40f), 0);
                }
            }
            carouselView.setInfinite(false);
            carouselView.setItemInterval(12f);
            carouselView.setScrollDuration(10000);
            carouselView.setIndicatorsVisibility(View.GONE);
            carouselView.setOnItemClickListener((itemData, position) -> openBannerItem(itemData,position));
            // Because the same carousel instance is reused, this check keeps a second banner
            // result from adding it as a header again.
            if (adapter.getHeaderLayoutCount() < 1) {
                adapter.addHeaderView(carouselView);
            }

            ((NewsItemAdapter) adapter).setRecommendVisible(true);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            setRefreshHeaderWhite(false);
        } else {
            // Without banners, the header is removed and the list falls back to a white
            // background.
            setRefreshHeaderWhite(false);
            adapter.removeAllHeaderView();
            ((NewsItemAdapter) adapter).setRecommendVisible(false);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsData) {
        renderNewsResult(newsData);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The background is set directly here, while isSettingBgColor below reports false.
        setBgColor();
    }

    @Override
    protected boolean isSettingBgColor() {
        return false;
    }
}
