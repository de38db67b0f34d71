/*
 * Shows one media article in a web view. initWidget reads contentId and a MediaBean from the
 * arguments, makes the floating button open a related news and topics list, passes item data to
 * the JS interface and loads the bean's URL. When a page finishes, the font size is set once for
 * link type 0, the host activity is notified, and pageFinished is set. After that
 * shouldOpenUrlInNewPage reports true. Back steps through web history before finishing the
 * activity.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ViewClickUtils;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;

import androidx.annotation.NonNull;

/**
 * 圈子新闻详情
 */
@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends BaseWebViewFragment {

    /**
     * Bound by MediaNewsDetailFragment_ViewBinding.
     */
    @BindView(R.id.btn_float)
    ImageView mFloatView;

    private String contentId;
    private MediaBean mediaBean;

    /**
     * Makes initFontSize run only on the first finished page.
     */
    private boolean fontSizeInitialized;

    /**
     * False until the first page finishes, so shouldOpenUrlInNewPage reports false during the
     * initial load and true afterwards.
     */
    private boolean pageFinished;

    /**
     * Holds the related topics and news handed to the recommendation list.
     */
    private ArticleDetailResult articleDetail;

    public MediaNewsDetailFragment() {
    }

    private void loadMediaUrl() {
        webView.loadUrl(mediaBean.getUrl());
    }

    public static MediaNewsDetailFragment newInstance(String contentId, String channelCode, MediaBean mediaBean) {
        MediaNewsDetailFragment fragment = (MediaNewsDetailFragment) ARouter.getInstance()
                .build("/subscribe/fragment/MediaNewsDetailFragment")
                .withString("contentId", contentId)
                .withString("cId", channelCode)
                .withParcelable("media_bean", mediaBean)
                .navigation();
        return fragment;

    }

    @Override
    protected boolean shouldOpenUrlInNewPage() {
        return pageFinished;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_media_news_detail;
    }

    /**
     * Fraction of the content scrolled into view: (offset + view height) / range. Offset 500,
     * height 1000 and range 3000 give 1500/3000 = 0.5. It returns 1 when nothing is left below or
     * when there is no web view.
     */
    public double getScrollProp() {
        if (webView == null) {
            return 1;
        }
        long scrollY = webView.computeVerticalScrollOffset();
        long hadScroll = scrollY + getWebViewHeight();
        if (webView.computeVerticalScrollRange() - hadScroll > 0) {
            return (float) hadScroll / webView.computeVerticalScrollRange();
        } else {
            return 1;
        }
    }

    /**
     * At least 1, so the value is never zero before the view is measured.
     */
    public int getWebViewHeight() {
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = rootView.findViewById(R.id.webView);
        // Clears the background color and its alpha so the view is transparent.
        webView.setBackgroundColor(0x00000000);
        webView.getBackground().setAlpha(0);
        activity = getActivity();
        contentId = getArguments().getString("contentId");
        mediaBean = getArguments().getParcelable("media_bean");
        // Without a media bean nothing is loaded, and the floating button keeps its layout state
        // and has no click action.
        if (mediaBean == null) {
            return;
        }
        articleDetail = new ArticleDetailResult();
        articleDetail.setRelateTopic(mediaBean.getRelateTopic());
        articleDetail.setRelateNews(mediaBean.getRelateNews());
        // Passes whether the link type is 0 to setNewPaperReset.
        setNewPaperReset(mediaBean.getLinkType() == 0);
        // 有相关新闻或话题时，按链接类型决定是否显示推荐按钮
        if (articleDetail.getRelateNews().size() > 0 || articleDetail.getRelateTopic().size() > 0) {
            mFloatView.setVisibility(mediaBean.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }
        // The button can be dragged; a tap opens the recommendation list with contentId and the
        // related-content holder.
        ViewClickUtils.bindDraggable(mFloatView, v -> {
            ARouter.getInstance()
                    .build("/subscribe/webDetailRecommendList")
                    .withString("contentId", contentId)
                    .withParcelable("result", articleDetail)
                    .navigation();
        });
        // Type 11 gets a reduced MediaBean with cover, id, type and title; other types carry only
        // id and type.
        if (null != webJsInterface) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(mediaBean.getContentType());
            newsItemBean.setId(mediaBean.getId());
            if (newsItemBean.getContentType() == 11) {
                MediaBean data = new MediaBean();
                data.setCoverImg_s(mediaBean.getCoverImg_s());
                data.setId(mediaBean.getId());
                data.setContentType(mediaBean.getContentType());
                data.setTitle(mediaBean.getTitle());
                newsItemBean.setMediaBean(data);
            }
            webJsInterface.setNewsItem(newsItemBean);
            // The bean's site id is what the JS interface receives as media id.
            webJsInterface.setMediaId(mediaBean.getSiteId());
        }
        loadMediaUrl();
    }

    /**
     * Forwards the count to the host only when it is a MediaNewsDetailActivity.
     */
    @Override
    public void jsBridgeUpdateVisitCount(@NonNull String id, int visitCount) {
        super.jsBridgeUpdateVisitCount(id, visitCount);
        if (activity instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity) activity).jsBridgeUpdateVisitCount(id, visitCount);
        }
    }

    /**
     * Always consumes back: it steps back in web history or, if there is none, finishes the
     * activity.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // Skips the work once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        if (mediaBean != null && mediaBean.getLinkType() == 0 && !fontSizeInitialized) {
            fontSizeInitialized = true;
            initFontSize();
        }
        ((MediaNewsDetailActivity) activity).onWebViewPageFinished();
        if (!pageFinished) {
            pageFinished = true;
        }
    }
}
