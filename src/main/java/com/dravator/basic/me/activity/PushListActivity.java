/*
 * Lists push messages in a paged, pull-to-refresh list and opens each one when tapped. The base
 * recycler activity supplies the list, the paging state and the loading views; this class gives it
 * an adapter and a divider. It asks PushMessagePresenter for page pageIndex on start, on refresh
 * and on load more. Results come back through showPushMessageList, which replaces or appends
 * items, and failures come back through handleError.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.user.PushMessagePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PushMessageAdapter;
import com.dravator.basic.me.databinding.ActivityMyMsgBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/me/MyMsgActivity")
public class PushListActivity extends BaseRecyclerViewActivity<ActivityMyMsgBinding> implements PushMessageWrapper.View {
    PushMessagePresenter pushPresenter;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // This runs after super.initWidget, so the base class's rootView, titleBar and viewDivider
        // already exist when they are styled.
        rootView.setBackgroundColor(Color.WHITE);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(com.dravator.basic.me.R.string.me_my_msg));
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewDivider.setVisibility(View.VISIBLE);
        // The height 2 is in pixels, because LayoutParams takes raw pixel sizes.
        viewDivider.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemDivider.Builder(PushListActivity.this)
                .colorResId(R.color.color_ef)
                .sizeResId(R.dimen.size_0_5)
                .showLastDivider()
                .build();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new PushMessageAdapter();
    }

    @Override
    public void handleError(boolean hasCache, String tag, int code, String msg) {
        ToastUtils.showShort(msg);
        // Every error calls showNoDataView, whatever the list already holds; hasCache, tag and
        // code are not used.
        emptyLoad.showNoDataView();
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created here only if setPresenter has not already supplied one.
        if (pushPresenter == null) pushPresenter = new PushMessagePresenter(this, this);
        pushPresenter.getPushList(pageIndex);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The cast assumes every adapter item is a PushMsgChildEntity.
        PushMsgChildEntity pushMsgChildEntity = (PushMsgChildEntity) adapter.getItem(pos);
        // Only type "1" opens the detail screen, and the "PUSH_DETAIL" key must match the one
        // PushDetailActivity reads. A null type or any other type takes the news path, which
        // builds a NewsItemBean from the content id, content type, title and url.
        if ("1".equals(pushMsgChildEntity.getType())) {//文本
            ARouter.getInstance().build("/me/PushDetailActivity").withParcelable("PUSH_DETAIL", pushMsgChildEntity)
                    .navigation();
        } else {
            NewsItemBean newsItemBean = new NewsItemBean(pushMsgChildEntity.getContentId(), pushMsgChildEntity.getContentType());
            newsItemBean.setTitle(pushMsgChildEntity.getTitle());
            newsItemBean.setUrl(pushMsgChildEntity.getUrl());
            NewsRouter.openNewsItem(this, newsItemBean);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // super runs first, so the request reads pageIndex as the base class leaves it.
        super.onLoadMore(refreshLayout);
        // Needs pushPresenter, which initData or setPresenter provides.
        pushPresenter.getPushList(pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pushPresenter.getPushList(pageIndex);
    }

    @Override
    public void setPresenter(PushMessageWrapper.Presenter p) {
        pushPresenter = (PushMessagePresenter) p;
    }

    @Override
    public void showPushMessageList(List<PushMsgChildEntity> data, boolean canLoadMore) {
        // Paging state is updated from canLoadMore even when the page comes back empty.
        noMoreData(canLoadMore);
        if (data != null && data.size() != 0) {
            // While refreshing, the list is replaced; otherwise the page is appended. For example,
            // a load more that returns 10 items onto a list of 20 gives 30.
            if (refreshing) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
        } else if (refreshing && adapter.getItemCount() == 0) {
            emptyLoad.showNoDataView();
        }
    }

}
