/*
 * Shows a news list whose single header holds an image carousel and a channel navigation row, each
 * filled by its own result. handleBannerResult and handleChannelListByCode both call
 * initBannerHeader first. It inflates the header once and adds it to the adapter once, so
 * whichever result arrives first creates it. Clicking a carousel page opens the item through
 * NewsRouter, and news list results go straight to renderNewsResult.
 */
package com.dravator.basic.news.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.ChannelThumbAdapter;
import com.dravator.carousel.CarouselItemBinder;
import com.dravator.carousel.CarouselView2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/fragment/ZZGYAskPoliticsFragment")
public class ZZGYAskPoliticsFragment extends NewsFragment {
    private CarouselView2<NewsItemBean> carouselView;
    //首屏导航
    private RecyclerView navRecyclerView;
    /**
     * Created on the first channel result and reused for later ones.
     */
    private ChannelThumbAdapter navAdapter;

    /**
     * Dynamically create and add the carousel header view.
     */
    @Override
    protected void initBannerHeader() {
        // Inflated only once; later calls reuse the same view and the carousel and nav references
        // taken from it.
        if (bannerView == null) {
            bannerView = LayoutInflater.from(context).inflate(R.layout.layout_header_zzgy_ask_politics, null);
            carouselView = bannerView.findViewById(R.id.carousel);
            navRecyclerView = bannerView.findViewById(R.id.rv_mid_nav);
        }
        // bannerView goes in through addHeaderView only while getHeaderLayoutCount returns below 1.
        if (adapter.getHeaderLayoutCount() < 1) {
            adapter.addHeaderView(bannerView);
        }
    }

    @Override
    public void getData() {
        presenter.requestNewsData(channel, pageNum);
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        initBannerHeader();
        List<NewsItemBean> list = result.getList();
        // A non-empty list rebinds every page and shows the carousel; a null or empty list hides
        // it.
        if (list != null && !list.isEmpty()) {
            if (carouselView == null) {
                carouselView = new CarouselView2<>(context);
            }
            carouselView.setVisibility(View.VISIBLE);
            carouselView.setPages(new CarouselItemBinder<NewsItemBean>() {
                @Override
                public int getLayoutId() {
                    return R.layout.layout_carousel_img;
                }

                @Override
                public void bindView(View view, NewsItemBean item) {
                    ImageView iv = view.findViewById(R.id.iv_img);
                    // The same placeholder drawable is used while loading and on error.
                    ImageLoader.loadImage(0,getContext(), iv,
                            item.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                }
            }, list);

            carouselView.setScale(1f);

            carouselView.setIndicatorsVisibility(View.GONE);
            carouselView.setOnItemClickListener((item, position) -> openNewsDetail(item, position));
            // The root background switches to the trans color only when banner items exist.
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
        } else {
            carouselView.setVisibility(View.GONE);
        }
    }

    private void openNewsDetail(NewsItemBean item, int position) {
        NewsRouter.openNewsItem(context, item);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        initBannerHeader();
        channelList = result.getList();
        if (navAdapter == null) {
            navAdapter = new ChannelThumbAdapter();
        }
        // The adapter is set on every result, so the same adapter instance stays attached.
        navRecyclerView.setAdapter(navAdapter);
        // A null or empty channel list hides the nav row and clears what it showed before.
        if (channelList != null && channelList.size() > 0) {
            navRecyclerView.setVisibility(View.VISIBLE);
            navAdapter.setList(channelList);
        } else {
            navRecyclerView.setVisibility(View.GONE);
            // An empty list is passed to setList rather than leaving the earlier channels in place.
            navAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // List results get no extra handling here and go straight to renderNewsResult.
        renderNewsResult(result);
    }
}
