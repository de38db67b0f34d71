/*
 * Shows a news article in a web view, built from an ArticleDetailResult passed as the
 * "article_detail_result" argument. initWidget styles the web view, stores the host activity and
 * calls loadArticleDetail. That method sets up the draggable recommend button, gives the JS
 * interface a NewsItemBean and loads the article URL. JS bridge sharing and visit-count callbacks
 * are passed on to the host when it is a NewsDetailActivity. pageLoaded turns true after the first
 * page finishes, and from then on shouldOpenUrlInNewPage returns true.
 */
package com.dravator.basic.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.ViewClickUtils;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.NewsDetailActivity;

import kotlin.Unit;

/**
 * 新闻内容页
 */
@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment {
    @BindView(R.id.btn_float)
    ImageView mFloatView;

    private ArticleDetailResult articleDetail;
    /**
     * False until the first onWebViewPageFinished call; it controls whether later URLs open in a
     * new page.
     */
    private boolean pageLoaded;

    /**
     * 查看相关列表
     *
     * @param view view
     */
    private void openRecommendList(View view) {
        // Reached only through the float button, which loadArticleDetail binds after its null
        // check, so articleDetail is set by then.
        ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", articleDetail.getId())
                .withParcelable("result", articleDetail).navigation();
    }

    private void loadArticleUrl() {
        webView.loadUrl(articleDetail.getUrl());
    }

    /**
     * Builds the fragment through its ARouter route, with the result as a parcelable argument that
     * loadArticleDetail later reads.
     */
    public static NewsDetailFragment newInstance(ArticleDetailResult result) {
        return (NewsDetailFragment) ARouter.getInstance()
                .build("/news/NewsDetailFragment")
                .withParcelable("article_detail_result", result)
                .navigation();
    }

    @Override
    protected boolean shouldOpenUrlInNewPage() {
        return pageLoaded;
    }

    protected void loadArticleDetail() {
        articleDetail = getArguments().getParcelable("article_detail_result");
        // Without an article the fragment binds nothing and loads no URL.
        if (articleDetail == null) {
            return;
        }
        // Passes true only for link type 0.
        setNewPaperReset(articleDetail.getLinkType() == 0);

        //根据 相关稿件和相关专题数量 的和 来判断是否显示推荐列表，如果为0就不显示
        if (articleDetail.getRelateNews().size() > 0 || articleDetail.getRelateTopic().size() > 0) {
            mFloatView.setVisibility(articleDetail.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }

        // The drag and click binding is made whether or not the button is visible.
        ViewClickUtils.bindDraggable(mFloatView, v -> openRecommendList(v));

        // 跳转过来的id 还需要传递到js

        if (webJsInterface != null) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(articleDetail.getContentType());
            newsItemBean.setId(articleDetail.getId());
            if (newsItemBean.getContentType() == 1) {
                NewsArticleBean mNewsArticleBean = new NewsArticleBean();
                mNewsArticleBean.setCoverImg_s(articleDetail.getMCoverImg_s());
                mNewsArticleBean.setId(articleDetail.getId());
                mNewsArticleBean.setContentType(articleDetail.getContentType());
                mNewsArticleBean.setTitle(articleDetail.getTitle());
                newsItemBean.setArticleBean(mNewsArticleBean);
            } else if (newsItemBean.getContentType() == 11) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setCoverImg_s(articleDetail.getMCoverImg_s());
                mediaBean.setId(articleDetail.getId());
                mediaBean.setContentType(articleDetail.getContentType());
                mediaBean.setTitle(articleDetail.getTitle());
                newsItemBean.setMediaBean(mediaBean);
            }
            webJsInterface.setNewsItem(newsItemBean);
            webJsInterface.setMediaId(articleDetail.getSiteId());
        }
        // The URL loads even when the JS interface is null.
        loadArticleUrl();

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_news_detail;
    }

    /**
     * 获取阅读进度
     * 可见内容底处<=0 ,则直接表示阅读完整个页面
     *
     * @return 百分比
     */
    public double getScrollProp() {
        // Starts at 1, so a missing web view or a page scrolled to its end counts as fully read.
        // Example: offset 500 and height 1000 give a distance of 1500; with a range of 3000 the
        // result is 0.5. When the distance reaches the range, the value stays at 1.
        double scrollProp = 1;
        int distance = 0;
        if (webView != null) {
            distance = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long range = webView.computeVerticalScrollRange();
            if (range - distance > 0) {
                scrollProp = (float) distance / (float) range;
            }
        }
        return scrollProp;
    }

    public int getWebViewHeight() {
        // Returns at least 1, even before measurement.
        return webView == null ? 1 : Math.max(webView.getMeasuredHeight(), 1); // max 防止除数为0
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ARouter.getInstance().inject(this);
        webView.setBackgroundColor(Color.TRANSPARENT);//背景透明
        webView.getBackground().setAlpha(0);
        // Stored before loadArticleDetail so the bridge methods can check the host type.
        activity = getActivity();
        loadArticleDetail();
    }

    /**
     * When the host is a NewsDetailActivity with share info, copies the share URL to the
     * clipboard, shows a toast, reports the share and returns the URL. In every other case it
     * returns null.
     */
    @Override
    public String jsBridgeCopyShareUrl() {
        if (activity instanceof NewsDetailActivity) {
            ShareInfo shareInfo = ((NewsDetailActivity) activity).getNewsDetailShareInfo();
            if (shareInfo == null) {
                return null;
            }
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", shareInfo.getShareUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(activity.getString(com.dravator.basic.core.R.string.copied));
            ShareHelper.getInstance().reportShareInfo(shareInfo);
            return shareInfo.getShareUrl();
        }
        return null;
    }

    @Override
    public void jsBridgeShareNeedPoster(kotlin.jvm.functions.Function1<Boolean, Unit> needPoster) {
        // The poster callback is handed on unchanged; with any other host it is never called here.
        if (activity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) activity).jsBridgeShareNeedPoster(needPoster);
        }
    }

    @Override
    public void jsBridgeSharePoster() {
        super.jsBridgeSharePoster();
        if (activity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) activity).jsBridgeSharePoster();
        }
    }

    @Override
    public void jsBridgeSingleShare(ShareInfo info, SHARE_MEDIA mShareMedia) {
        super.jsBridgeSingleShare(info, mShareMedia);
        if (activity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) activity).jsBridgeSingleShare(info, mShareMedia);
        }
    }

    @Override
    public void jsBridgeUpdateVisitCount(@androidx.annotation.NonNull String articleId, int visitCount) {
        super.jsBridgeUpdateVisitCount(articleId, visitCount);
        if (activity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) activity).jsBridgeUpdateVisitCount(articleId, visitCount);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        // Always returns true, so the back press is consumed even after the activity is finished.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Left empty: this page shows no progress.
     */
    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView mWebView, String url) {
        // The font size is reapplied on every page finish, but only for link type 0 articles.
        if (articleDetail != null && articleDetail.getLinkType() == 0) {
            initFontSize();
        }
        if (activity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) activity).onWebViewPageFinished();
        }
        if (!pageLoaded){
            pageLoaded = true;
        }
    }

    /**
     * Calls the page's giveScrollHeight function. For example, ratio 30 evaluates
     * "javascript:giveScrollHeight(30)"; the returned value is ignored.
     */
    public void setScrollY(int ratio) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:giveScrollHeight(" + ratio + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

}
