/*
 * Connects RFTFragment's view fields to the views of its layout and later releases them. The
 * constructor looks up each id in the given root view and casts the view to the field's type, and
 * unbind nulls the same fields. RFTFragment gets an instance from ButterKnife.bind in onCreateView
 * and calls unbind from onDestroyView.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RFTFragment_ViewBinding implements Unbinder {
    private RFTFragment target;

    @UiThread
    public RFTFragment_ViewBinding(RFTFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.vodEmptyView = Utils.findRequiredViewAsType(source, R.id.vod_empty_view, "field 'vodEmptyView'", EmptyLayout.class);
        target.liveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerView'", RecyclerView.class);
        target.vodRecyclerView = Utils.findRequiredViewAsType(source, R.id.vod_recyclerview, "field 'vodRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvTitle'", TextView.class);
        target.ll_vod = Utils.findRequiredViewAsType(source, R.id.ll_vod_foot_view, "field 'll_vod'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.vod_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RFTFragment target = this.target;
        // Clearing target before the fields makes any second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here until the next bind, the fragment's view fields are null.
        target.emptyView = null;
        target.vodEmptyView = null;
        target.liveRecyclerView = null;
        target.vodRecyclerView = null;
        target.mRefreshLayout = null;
        target.tvTitle = null;
        target.ll_vod = null;
        target.scrollView = null;
        target.mTvMore = null;
    }
}
