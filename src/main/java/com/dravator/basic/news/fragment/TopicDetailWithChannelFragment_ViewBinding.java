/*
 * Connects the fragment's view fields to views in its inflated layout by id, and clears them again
 * on unbind. The constructor resolves each required view with its expected type. A missing view or
 * a wrong type throws, and the error names the field. After unbind every view field is null, which
 * code still running in the fragment, such as delayed runnables, must allow for.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailWithChannelFragment_ViewBinding implements Unbinder {
  private TopicDetailWithChannelFragment target;

  /**
   * Must run on the UI thread. Binding order does not matter because each lookup is independent.
   */
  @UiThread
  public TopicDetailWithChannelFragment_ViewBinding(TopicDetailWithChannelFragment target,
      View source) {
    this.target = target;

    target.topicIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'topicIv'", ImageView.class);
    target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.end_tv_desc, "field 'endTVDesc'", EndTextView.class);
    target.magicIndicatorTopic = Utils.findRequiredViewAsType(source, R.id.magic_indicator_topic, "field 'magicIndicatorTopic'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonCarouselView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.ll_header_view, "field 'headerView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailWithChannelFragment target = this.target;
    // Unbinding is allowed once: target is nulled right away, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIv = null;
    target.endTVDesc = null;
    target.magicIndicatorTopic = null;
    target.banner = null;
    target.scrollView = null;
    target.container = null;
    target.headerView = null;
    target.emptyView = null;
    target.mRefreshLayout = null;
  }
}
