/*
 * Shows the paged content list of one media account and opens the chosen item. Arguments are
 * placed by newInstanceWithChannel through ARouter and read back in initBundle. The base class's
 * requestNewsList leads to requestMediaNews, which builds one of three parameter objects chosen by
 * adapterType and hands it to the presenter. Results come back through handleMediaNewsList, or
 * through handleError on failure. The presenter is created lazily in initData or requestMediaNews,
 * and it is destroyed and cleared in onDestroy.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.adapter.PaiAdapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;

@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaNewsListFragment extends BaseNewsListFragment implements MediaNewsListWrapper.View {

    /**
     * These keys are written by newInstanceWithChannel and read by initBundle, so a renamed key
     * has to change in both places.
     */
    private static final String KEY_ID = "MediaNewsListFragment_id";
    private static final String KEY_NAME = "MediaNewsListFragment_name";
    private static final String KEY_CONTENT_TYPE = "MediaNewsListFragment_contentType";
    private static final String KEY_IS_OWNER = "MediaNewsListFragment_isOwner";
    private static final String KEY_ADAPTER_TYPE = "MediaNewsListFragment_adapterType";
    private static final String KEY_CHANNEL_ID = "MediaNewsListFragment_channelId";

    private String channelId;
    private String mediaId;
    private String name;
    private String contentType;
    private int adapterType;
    private int isOwner;
    /**
     * Holds the total page count from the latest response and stays 0 until the first result
     * arrives.
     */
    private int pageCount = 0;

    private MediaNewsListWrapper.Presenter presenter;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelId = bundle.getString(KEY_CHANNEL_ID);
        mediaId = bundle.getString(KEY_ID);
        name = bundle.getString(KEY_NAME);
        contentType = bundle.getString(KEY_CONTENT_TYPE);
        // A missing adapterType reads as 0, which matches none of the 111, 112 or 113 branches in
        // requestMediaNews, so no list request is sent.
        adapterType = bundle.getInt(KEY_ADAPTER_TYPE);
        // isOwner falls back to 0 when the argument is absent.
        isOwner = bundle.getInt(KEY_IS_OWNER, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter may already exist through setPresenter or requestMediaNews, and this guard
        // keeps it instead of replacing it.
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
    }

    @Override
    protected void initWidget(Bundle rootView) {
        super.initWidget(rootView);
        // Only a PaiAdapter gets list type 111, the same value onItemClick passes on as "type".
        if (adapter instanceof PaiAdapter) {
            ((PaiAdapter) adapter).setListType(111);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Clearing the field makes a later requestMediaNews build a new presenter rather than
            // reuse a destroyed one.
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
        if (adapter1 instanceof NewsItemAdapter) {
            NewsItemBean nvp = ((NewsItemAdapter) adapter1).getItem(position);
            // Items of content type 13 open the short-video pager with the whole loaded list and
            // the tapped position, so paging can continue from there.
            if (nvp.getContentType() == 13) {
                Bundle bundle = new Bundle();
                // The cast requires getData to return an ArrayList, or a ClassCastException is
                // thrown.
                ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter1.getData();
                bundle.putParcelableArrayList("short_video_list", list);
                bundle.putInt("page_num", pageNum - 1);
                bundle.putInt("pages", pageCount);
                bundle.putInt("mPosition", position);
                bundle.putInt("type", 111);
                bundle.putString("mediaId", mediaId);
                bundle.putInt("isOwner", isOwner);
                MediaShortVideoListActivity.startAction(activity, bundle);
            } else {
                AudioBean audioBean = new AudioBean(5);
                audioBean.setMediaId(mediaId);
                String channelId = nvp.getChannelId();
                String channelName = nvp.getChannelName();
                // An item without its own channel falls back to this fragment's mediaId and name,
                // for example an empty channelId becomes mediaId.
                if (TextUtils.isEmpty(channelId)) {
                    channelId = mediaId;
                }
                if (TextUtils.isEmpty(channelName)) {
                    channelName = name;
                }
                // The values are written back into the item in the adapter's list, so the router
                // and the analytics call both receive the same channel.
                nvp.setChannelId(channelId);
                nvp.setChannelName(channelName);
                NewsRouter.openNewsItemWithAudio(context, nvp, audioBean);
                AnalyticsManager.getInstance().trackNewsListClick(nvp.getId(), nvp.getTitle(), channelId, channelName);
            }
        }
    }

    public static MediaNewsListFragment newInstance(int isOwner, String mediaId, String contentType, int adapterType, String name) {
        // An empty channelId means the 112 branch of requestMediaNews sends an empty categoryId
        // unless contentType is "0".
        return newInstanceWithChannel(isOwner, mediaId, contentType, adapterType, name, "");
    }

    public static MediaNewsListFragment newInstanceWithChannel(int isOwner, String mediaId, String contentType, int adapterType, String name, String channelId) {
        // The route path matches the @Route annotation, and navigation() returns the fragment
        // instance carrying these values as arguments for initBundle.
        return (MediaNewsListFragment) ARouter.getInstance()
                .build("/subscribe/fragment/MediaNewsListFragment")
                .withString(KEY_ID, mediaId)
                .withString(KEY_NAME, name)
                .withString(KEY_CONTENT_TYPE, contentType)
                .withString(KEY_CHANNEL_ID, channelId)
                .withInt(KEY_IS_OWNER, isOwner)
                .withInt(KEY_ADAPTER_TYPE, adapterType)
                .navigation();
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLiveList(NewsContentResult result) {
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result) {

    }

    @Override
    public void handleError(boolean handleCode, String method, int code, String message) {
        // The refresh indicator always stops, but the no-content view appears only when nothing is
        // loaded, so a failed load-more keeps the pages already shown.
        finishRefreshLayout();
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        // The page count is stored because onItemClick passes it on as "pages".
        pageCount = result.getPages();
        // The end-of-list flag is set before the items are handed to the base class.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // contentType must be non-null because equals is called on it. Types "17" and "13" get a
        // two-column grid here and 1dp grid spacing in getDividerItemDecoration, so the two checks
        // must stay in step.
        if (contentType.equals("17") || contentType.equals("13")) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);//创建布局管理
            return layoutManager;
        } else {
            return super.getLayoutManager();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (contentType.equals("17") || contentType.equals("13")) {
            GridSpacingDivider gridSpacingDivider = new GridSpacingDivider(ScreenUtils.dip2px(context, 1));
            return gridSpacingDivider;
        } else {
            return super.getDividerItemDecoration();
        }
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new PaiAdapter(context);
    }

    @Override
    protected void requestNewsList() {
        // The base class runs its own request steps first, then the media-specific request
        // follows.
        super.requestNewsList();

        requestMediaNews();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void requestMediaNews() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }

        // A call with adapterType 111 sends mediaId, isOwner, contentType, the page and the
        // current user id.
        if (111 == adapterType) {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = mediaId;
            params.isOwner = isOwner;
            params.contentTypes = contentType;
            params.pageNum = pageNum;
            params.userId = UserInfoManager.getInstance().getUserId();
            presenter.requestMediaNewsList(params);
        } else if (112 == adapterType) {
            GetContentListByCategoryParams params = new GetContentListByCategoryParams();
            // With adapterType 112 and contentType "0", categoryId is empty. With contentType "5",
            // categoryId is channelId.
            params.categoryId = TextUtils.equals("0", contentType) ? "" : channelId;
            params.mediaId = mediaId;
            params.userId = UserInfoManager.getInstance().getUserId();
            params.pageNum = pageNum;
            presenter.requestMediaNewsList(params);
        } else if (113 == adapterType) {
            // A call with adapterType 113 sends only mediaId and the page number.
            GetContentListByRelativeParams params = new GetContentListByRelativeParams();
            params.mediaId = mediaId;
            params.pageNum = pageNum;
            presenter.requestMediaNewsList(params);
        }

    }
}
