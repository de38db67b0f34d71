/*
 * Binds AdWebViewFragment's views with ButterKnife. The constructor finds each required view in
 * the fragment's layout, writes it into the matching fragment field, and attaches debouncing click
 * listeners to the left, right and share buttons, all of which forward to the fragment's click
 * method. unbind undoes this by clearing the fields and listeners, and it may only run once per
 * binding.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class AdWebViewFragment_ViewBinding implements Unbinder {
  private AdWebViewFragment fragment;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View leftClickView;

  private View rightClickView;

  private View shareClickView;

  @UiThread
  public AdWebViewFragment_ViewBinding(final AdWebViewFragment target, View source) {
    fragment = target;

    // A missing view or a view of the wrong type makes the lookup throw, and the description
    // string names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    int viewId = R.id.left_btn;
    View view = Utils.findRequiredView(source, viewId, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, viewId, "field 'leftBtn'", ImageButton.class);
    leftClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewId = R.id.right_btn;
    view = Utils.findRequiredView(source, viewId, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, viewId, "field 'rightBtn'", ImageButton.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    viewId = R.id.share_btn;
    view = Utils.findRequiredView(source, viewId, "field 'shareBtn' and method 'click'");
    target.shareBtn = Utils.castView(view, viewId, "field 'shareBtn'", ImageButton.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebViewFragment target = fragment;
    // The first unbind nulls fragment, so a second call throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.emptyLayout = null;
    target.mProgressBar = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.webView = null;
    target.shareBtn = null;
    target.tvTitle = null;

    // Listeners are removed so the buttons no longer hold references to the fragment.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
