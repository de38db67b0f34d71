/*
 * Stores the fragment's required progress bar view on its field, and unbind clears that field
 * again.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class WebLiveDetailFragment_ViewBinding implements Unbinder {
  private WebLiveDetailFragment target;

  @UiThread
  public WebLiveDetailFragment_ViewBinding(WebLiveDetailFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLiveDetailFragment target = this.target;
    // After the first unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
