/*
 * Binds the views of TopicDetailBActivity's layout to its fields and clears them again. The
 * constructor finds each view by id in source and assigns it. It throws if an id is missing or,
 * where a type is given, the view has the wrong type. unbind nulls every field and can run only
 * once.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public class TopicDetailBActivity_ViewBinding implements Unbinder {
    private TopicDetailBActivity target;

    @UiThread
    public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target) {
        // Searches the activity's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_fix, "field 'toolbar'", Toolbar.class);
        // Bound as a plain View, so no type check is done; the same holds for contentDividerView.
        target.vTitleBarBg = Utils.findRequiredView(source, R.id.v_title_bar_bg, "field 'vTitleBarBg'");
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // Only the raw class is given, so the NewsItemBean element type is not checked.
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carousel_view_theme_detail, "field 'carouselView'", CommonCarouselView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EndTextView.class);
        target.contentDividerView = Utils.findRequiredView(source, R.id.v_divider, "field 'contentDividerView'");
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailBActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.titleBar = null;
        target.emptyView = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.vTitleBarBg = null;
        target.ivTop = null;
        target.carouselView = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.contentDividerView = null;
        target.flContent = null;
    }
}
